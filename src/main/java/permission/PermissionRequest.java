/*
 * Builds a runtime-permission request in a fluent chain: with wraps the activity, then requestCode
 * and permissions fill the fields, and request must come last because it reads both. request asks
 * the system only for permissions the activity does not hold yet, and handleResult only logs the
 * denials in the reply. The defaults are request code 0 and an empty permission array.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for those of the given permissions that are not granted yet. The answer reaches
 * the activity's onRequestPermissionsResult, which hands it to handleResult.
 */
public class PermissionRequest {
    private static final String TAG = "PermissionRequest";
    private final Activity activity;
    private int requestCode;
    /**
     * Starts empty so that calling request without permissions asks for nothing; a null passed to
     * permissions would make the loop in request throw.
     */
    private String[] permissions = new String[0];

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Below API 23 permissions are granted at install time, so there is nothing to ask.
     */
    public void request() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : this.permissions) {
            if (this.activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already held, requestPermissions is skipped entirely, so no
        // result callback follows; MainActivityTest checks this as a null last request.
        if (!missing.isEmpty()) {
            this.activity.requestPermissions(missing.toArray(new String[0]), this.requestCode);
        }
    }

    /**
     * Logs each permission that was denied; the caller goes on either way.
     */
    public static void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Bounded by both arrays so that mismatched lengths never index past either array; with
        // empty grantResults nothing is logged.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Log.w(TAG, "request " + requestCode + ": " + permissions[i] + " denied");
            }
        }
    }
}
