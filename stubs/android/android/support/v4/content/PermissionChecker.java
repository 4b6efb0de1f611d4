// Small stand-in for the Android support library's PermissionChecker (com.android.support, not served by
// Maven Central), which grantor 2.5 calls: it hands on to androidx's PermissionChecker.
package android.support.v4.content;

import android.content.Context;

public final class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
