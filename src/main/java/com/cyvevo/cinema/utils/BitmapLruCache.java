/*
 * LruCache that weighs each bitmap by its byte count, so maxSize is a byte budget rather than an
 * entry count.
 */
package com.cyvevo.cinema.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
    final BitmapCache owner;
    BitmapLruCache(BitmapCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
