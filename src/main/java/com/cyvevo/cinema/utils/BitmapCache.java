/*
 * Process-wide bitmap cache keyed by string, capped at CACHE_SIZE bytes as measured by each
 * bitmap's byte count. clear drops the LruCache entirely, so get returns null until the next put
 * rebuilds it as a FallbackBitmapCache.
 */
package com.cyvevo.cinema.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 自定义图片缓存，默认大小为 2M
 */
public class BitmapCache {
    private LruCache<String, Bitmap> cache;

    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes; one 512x512 ARGB_8888 bitmap (512*512*4 = 1,048,576
     * bytes) fills half of it.
     */
    private static final int CACHE_SIZE = 2 * 1024 * 1024;

    private BitmapCache() {
        cache = new BitmapLruCache(this, CACHE_SIZE);
    }

    public static BitmapCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized void put(String key, Bitmap bitmap) {
        if (cache == null) {
            cache = new FallbackBitmapCache(BitmapCache.this, CACHE_SIZE);
        }
        synchronized (cache) {
            // Existing keys win: a second put with the same key leaves the first bitmap in place.
            if (cache.get(key) == null) {
                cache.put(key, bitmap);
            }
        }
    }

    public synchronized Bitmap get(String key) {
        return (cache == null)?null:cache.get(key);
    }

    public synchronized void clear() {
        if (cache != null) {
            cache.evictAll();
            cache = null;
        }
    }

    // use lazy model to init cache instance
    private final static class InstanceHolder {
        private static final BitmapCache INSTANCE = new BitmapCache();
    }
}
