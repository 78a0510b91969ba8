// Stand-in for the outside notch-screen library (package g.j.a): a singleton that lets a window
// draw into the cutout area and reports the cutout from the platform's DisplayCutout. Written for
// this project, not the library's own code.
package g.j.a;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;

public final class b {
    private static final b INSTANCE = new b();

    public static b b() {
        return INSTANCE;
    }

    /** Lets the activity's window use the cutout area, where the platform has one. */
    public void a(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }

    /** Reports the cutout once the window is attached and its insets are known. */
    public void a(Activity activity, a.c callback) {
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            a.b result = new a.b();
            result.b = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets insets = decor.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                if (cutout != null) {
                    result.b.addAll(cutout.getBoundingRects());
                }
            }
            result.a = !result.b.isEmpty();
            callback.a(result);
        });
    }
}
