// Stand-in for the com.zcx.helper app framework: NavigationManager switches between registered
// fragments in one container, showing one and hiding the rest.
package com.zcx.helper.fragment.navigation;

public interface NavigationManager<T> {

    /**
     * Registers fragment classes; each is created the first time it is shown.
     */
    NavigationManager<T> addFragment(Class<?>... fragmentClasses);

    /**
     * Shows the fragment of the given registered class and hides the others.
     */
    void show(Class<?> fragmentClass);
}
