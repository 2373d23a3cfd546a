// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Stand-in for the RongCloud IM SDK: a module that adds buttons (plugins) to the conversation's
 * input area. The modules are kept by RongExtensionManager.
 */
public interface IExtensionModule {

    /**
     * The plugins for a conversation of this type, in the order they are shown.
     */
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
