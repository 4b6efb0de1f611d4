/*
 * Closing helper for Closeable resources.
 */
package com.cyvevo.cinema.utils;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    /**
     * Closes, ignoring a null stream and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Runtime exceptions thrown by close still propagate; only IOException is caught.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
