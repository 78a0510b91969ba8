/*
 * Two static helpers: a 500 ms click debounce shared by every caller, and a routine that sizes a
 * view to the depth of the display cutout, falling back to 10 dp when there is none.
 */
package app.callback;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

public class ClickThrottle {
    public static long lastClickTime;
    /**
     * Returns true for a click less than 500 ms after the last accepted one. Only accepted clicks
     * move lastClickTime: with a last time of 1000, a click at 1300 is fast and leaves it at 1000,
     * and a click at 1600 passes and becomes the new reference.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long deltaTime = Math.abs(time - lastClickTime);
        if (deltaTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void adaptViewHeight(Activity activity, final View view) {
        NotchScreenManager.getInstance().setDisplayInNotch(activity);
        NotchScreenManager.getInstance().getNotchInfo(activity, result -> applyHeight(view, result));
    }

    /**
     * Uses the bottom of the first reported rect when result.hasNotch holds and the list is
     * non-empty, else 10 dp; at density 3 that is (int)(30.5) = 30 px.
     */
    public static void applyHeight(View view, INotchScreen.NotchScreenInfo result) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (result.hasNotch && result.notchRects.size() > 0) {
            Rect rect = result.notchRects.get(0);
            params.height = rect.bottom;
        } else {
            float scale = Resources.getSystem().getDisplayMetrics().density;
            params.height = (int) (10.0f * scale + 0.5f);
        }
        view.setLayoutParams(params);
    }
}
