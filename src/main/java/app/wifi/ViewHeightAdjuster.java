/*
 * Sets a view's height from the notch reported for the activity, using the depth of the first
 * cutout or 20 dp when none is reported. The static lastClickTime field is not read or written by
 * the code here.
 */
package app.wifi;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

public class ViewHeightAdjuster {
    public static long lastClickTime;


    /**
     * Lets the window draw into the cutout first, then registers the callback that sets the height
     * from its result.
     */
    public static void adaptViewHeight(Activity activity, final View view) {
        NotchScreenManager.getInstance().setDisplayInNotch(activity);
        NotchScreenManager.getInstance().getNotchInfo(activity, result -> applyHeight(view, result));
    }

    /**
     * At density 3 the fallback is (int)(60.5) = 60 px; with a notch, the height is the bottom
     * edge of the first rect.
     */
    public static void applyHeight(View view, INotchScreen.NotchScreenInfo result) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (result.hasNotch && result.notchRects.size() > 0) {
            Rect rect = result.notchRects.get(0);
            params.height = rect.bottom;
        } else {
            float scale = Resources.getSystem().getDisplayMetrics().density;
            params.height = (int) (20.0f * scale + 0.5f);
        }
        view.setLayoutParams(params);
    }
}
