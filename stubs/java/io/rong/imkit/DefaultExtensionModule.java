// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RongCloud IM SDK: the module RongExtensionManager holds at start, with the
 * image and file plugins. Subclasses change the list it returns.
 */
public class DefaultExtensionModule implements IExtensionModule {

    /**
     * A new modifiable list on each call.
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new ImagePlugin());
        plugins.add(new FilePlugin());
        return plugins;
    }
}
