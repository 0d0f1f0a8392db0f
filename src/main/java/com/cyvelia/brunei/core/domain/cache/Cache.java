/*
 * Base for cached data that counts as fresh for five seconds after its timestamp, which both
 * creation and updateCache set to now.
 */
package com.cyvelia.brunei.core.domain.cache;

public abstract class Cache {
    public static final String TAG = "Cache";

    public long timestamp;

    //5 seconds
    private static final long STALE_MS = 5 * 1000;

    {
        timestamp = System.currentTimeMillis();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void updateCache() {
        this.timestamp = System.currentTimeMillis();
    }

    public boolean isCacheValid() {
        long currentTime = System.currentTimeMillis();
        // Strict comparison: stamped at 1000 ms, still valid at 5999, stale at 6000.
        return currentTime - timestamp < STALE_MS;
    }


}
