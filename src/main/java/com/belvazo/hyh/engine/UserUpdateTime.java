/*
 * Holds bossCertifyTime and userBossInfoTime in one shared instance, persisted through ObjectCache
 * under CacheKeys.PREFIX plus TAG. getInstance loads the cached object on first use, or creates
 * and caches a zeroed one. The setters change only memory, so callers must call save to persist;
 * reset zeroes both values and saves.
 */
package com.belvazo.hyh.engine;

import com.belvazo.hyhcore.CacheKeys;
import com.belvazo.hyhlibrary.util.ObjectCache;

import java.io.ObjectStreamException;
import java.io.Serializable;

public class UserUpdateTime implements Serializable,Cloneable {
    public static final long serialVersionUID = 1;
    public static final String TAG = "UserUpdateTime";

    private static UserUpdateTime instance;

    private int bossCertifyTime;
    private int userBossInfoTime;

    public static UserUpdateTime getInstance() {
        if (instance == null) {
            instance = ((UserUpdateTime) ObjectCache
                    .get(CacheKeys.PREFIX + TAG));
            if (instance == null) {
                instance = new UserUpdateTime();
                ObjectCache.put(CacheKeys.PREFIX + TAG, instance);
            }
        }
        return instance;
    }

    public void reset() {
        bossCertifyTime = 0;
        userBossInfoTime = 0;
        save();
    }

    public void save() {
        ObjectCache.put(CacheKeys.PREFIX + TAG, this);
    }

    public int getBossCertifyTime() {
        return bossCertifyTime;
    }

    public void setBossCertifyTime(int bossCertifyTime) {
        this.bossCertifyTime = bossCertifyTime;
    }

    public int getUserBossInfoTime() {
        return userBossInfoTime;
    }

    public void setUserBossInfoTime(int userBossInfoTime) {
        this.userBossInfoTime = userBossInfoTime;
    }
    
    /**
     * Makes a shallow clone, which is allowed because the class implements Cloneable, and installs
     * it as the shared instance, so getInstance then returns the clone.
     */
    public UserUpdateTime readResolve() throws ObjectStreamException, CloneNotSupportedException {
        instance = (UserUpdateTime)clone();
        return instance;
    }

}
