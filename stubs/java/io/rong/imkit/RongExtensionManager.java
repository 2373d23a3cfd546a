// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RongCloud IM SDK: keeps the extension modules whose plugins the conversation's
 * input area shows. It starts with one DefaultExtensionModule.
 */
public class RongExtensionManager {

    private static RongExtensionManager instance;

    private final List<IExtensionModule> modules = new ArrayList<>();

    private RongExtensionManager() {
        modules.add(new DefaultExtensionModule());
    }

    public static RongExtensionManager getInstance() {
        if (instance == null) {
            instance = new RongExtensionManager();
        }
        return instance;
    }

    /**
     * Called by RongIM.init: a new process starts with the default module only.
     */
    static void init() {
        instance = new RongExtensionManager();
    }

    /**
     * A copy of the modules, in the order they were registered.
     */
    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (!modules.contains(module)) {
            modules.add(module);
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
