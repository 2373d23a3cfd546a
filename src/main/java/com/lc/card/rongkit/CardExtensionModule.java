/*
 * Builds the input-panel plugin list for a conversation by taking the RongIM default list,
 * dropping its file and image plugins, and appending four custom plugins.
 */
package com.lc.card.rongkit;

import com.lc.card.rongkit.card.RongCardPlugin;
import com.lc.card.rongkit.image.RongImagePlugin;
import com.lc.card.rongkit.red.RongRedPacketPlugin;
import com.lc.card.rongkit.video.RongVideoPlugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class CardExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        //这里可以移除和替换已有的RongIMClient自带的Plugin；
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        // Removal goes through the ListIterator because calling pluginModules.remove inside this
        // loop would make the next iterator step throw ConcurrentModificationException on the
        // standard list types.
        while (iterator.hasNext()) {
            IPluginModule pluginModule = iterator.next();
            if (pluginModule instanceof FilePlugin) {
                iterator.remove();
            } else if (pluginModule instanceof ImagePlugin) {
                iterator.remove();
            }
        }
        // The custom plugins go after whichever defaults remain, in this order; RongImagePlugin
        // fills the slot left by the removed ImagePlugin.
        pluginModules.add(new RongRedPacketPlugin());
        pluginModules.add(new RongImagePlugin());
        pluginModules.add(new RongCardPlugin());
        pluginModules.add(new RongVideoPlugin());
        return pluginModules;
    }
}
