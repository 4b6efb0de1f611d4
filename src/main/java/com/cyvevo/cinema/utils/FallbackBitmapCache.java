/*
 * LruCache that BitmapCache.put builds after clear; like BitmapLruCache, it sizes entries by
 * bitmap byte count, so cacheSize is a limit in bytes.
 */
package com.cyvevo.cinema.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 高速缓存
 */
class FallbackBitmapCache extends LruCache<String, Bitmap> {
    final BitmapCache owner;
    FallbackBitmapCache(BitmapCache owner, int cacheSize) {
        super(cacheSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
