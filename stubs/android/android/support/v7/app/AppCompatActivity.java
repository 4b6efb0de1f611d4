// Small stand-in for the Android support library's AppCompatActivity (com.android.support, not served by
// Maven Central), which grantor 2.5's PermissionActivity extends: androidx's AppCompatActivity.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
