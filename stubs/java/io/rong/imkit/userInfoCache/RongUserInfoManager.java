// Stand-in for RongCloud IMKit 2.x io.rong.imkit.userInfoCache.RongUserInfoManager (the SDK is not
// served here): the process-wide cache of users' names and portraits, keyed by user id.
package io.rong.imkit.userInfoCache;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The cached info of a user, or null when none is known. */
    public synchronized UserInfo getUserInfo(String userId) {
        return cache.get(userId);
    }

    public synchronized void setUserInfo(UserInfo userInfo) {
        cache.put(userInfo.getUserId(), userInfo);
    }
}
