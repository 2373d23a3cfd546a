// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imkit.userInfoCache;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the RongCloud IM SDK: the cache of user info by user id. RongIM fills it from
 * setCurrentUserInfo, refreshUserInfoCache and the user info that received messages carry; the
 * conversation list takes the names it shows from it.
 */
public class RongUserInfoManager {

    private static RongUserInfoManager instance;

    private final Map<String, UserInfo> users = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        if (instance == null) {
            instance = new RongUserInfoManager();
        }
        return instance;
    }

    /**
     * Called by RongIM.init: a new process starts with an empty cache.
     */
    public static void init() {
        instance = new RongUserInfoManager();
    }

    /**
     * The cached info, or null when the user is not in the cache.
     */
    public synchronized UserInfo getUserInfo(String userId) {
        return users.get(userId);
    }

    public synchronized void setUserInfo(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
    }
}
