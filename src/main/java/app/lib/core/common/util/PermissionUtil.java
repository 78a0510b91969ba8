package app.lib.core.common.util;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * Asks for permissions and answers through a callback: at once when all are granted, else once
 * BFYBaseActivity hands back the system's result for the request code.
 */
public class PermissionUtil {

    /**
     * isOpen is true only when every requested permission ended up granted.
     */
    public interface PermissionCallback {
        void onResult(boolean isOpen);
    }

    /**
     * Keyed by request code: a second request with the same code replaces the earlier callback,
     * which then never fires.
     */
    private static final SparseArray<PermissionCallback> pendingCallbacks = new SparseArray<>();

    public static void request(BFYBaseActivity activity, String key, int requestCode, String message, String[] permissions, PermissionCallback callback) {
        // When everything is already granted, the answer comes at once, with no message and no
        // system dialog.
        if (app.flashlight.PermissionUtil.hasPermissions(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        ToastUtil.show(activity, message);
        // Stored before asking, so the result that BFYBaseActivity forwards finds it.
        pendingCallbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** A result counts as granted only when every permission in it was granted. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionCallback callback = pendingCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        // Removed before calling back, so each callback runs at most once.
        pendingCallbacks.remove(requestCode);
        // An empty result counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted);
    }
}
