// Stand-in for the com.zcx.helper app framework: NavigationManagerFactory makes the NavigationManager
// for support fragments in a container of a FragmentActivity.
package com.zcx.helper.fragment.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NavigationManagerFactory {

    private NavigationManagerFactory() {
    }

    public static NavigationManager<Fragment> createV4(FragmentActivity activity, int containerId) {
        return new V4NavigationManager(activity.getSupportFragmentManager(), containerId);
    }

    private static class V4NavigationManager implements NavigationManager<Fragment> {

        private final FragmentManager fragmentManager;
        private final int containerId;
        private final List<Class<?>> classes = new ArrayList<>();
        private final Map<Class<?>, Fragment> fragments = new LinkedHashMap<>();

        V4NavigationManager(FragmentManager fragmentManager, int containerId) {
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        @Override
        public NavigationManager<Fragment> addFragment(Class<?>... fragmentClasses) {
            for (Class<?> c : fragmentClasses) {
                if (!classes.contains(c)) {
                    classes.add(c);
                }
            }
            return this;
        }

        @Override
        public void show(Class<?> fragmentClass) {
            if (!classes.contains(fragmentClass)) {
                throw new IllegalArgumentException(fragmentClass.getName() + " is not added");
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments.values()) {
                if (fragment.getClass() != fragmentClass) {
                    transaction.hide(fragment);
                }
            }
            Fragment fragment = fragments.get(fragmentClass);
            if (fragment == null) {
                try {
                    fragment = (Fragment) fragmentClass.newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalStateException("cannot create " + fragmentClass.getName(), e);
                }
                fragments.put(fragmentClass, fragment);
                transaction.add(containerId, fragment, fragmentClass.getName());
            } else {
                transaction.show(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }
}
