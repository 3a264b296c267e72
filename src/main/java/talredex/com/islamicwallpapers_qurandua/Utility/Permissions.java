/*
 * Reports whether the app may use external storage, deciding by Android version. From API 29 (Q)
 * it returns true without any check. On API 23 to 28 it needs both the read and the write storage
 * permissions granted at runtime. Below 23 it returns true, because permissions there are granted
 * at install time.
 */
package talredex.com.islamicwallpapers_qurandua.Utility;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class Permissions {

    public static boolean isStoragePermissionGranted(Context context) {
        // No check is made here, so callers get true even if no permission was ever requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int read = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                int write = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Returns false if either permission is missing; this method only checks and never
                // asks the user.
                if (read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    return false;
                }
            } else {
                //permission is automatically granted on sdk<23 upon installation
                Log.v(TAG, "Permission is granted");
                return true;
            }
        }
    }
}
