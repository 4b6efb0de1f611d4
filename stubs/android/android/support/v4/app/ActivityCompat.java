// Small stand-in for the Android support library's ActivityCompat (com.android.support, not served by
// Maven Central), which grantor 2.5 calls: it hands on to androidx's ActivityCompat.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
