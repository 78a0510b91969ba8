// Stand-in for the outside notch-screen library (package com.smarx.notchlib) that ClickThrottle
// and ViewHeightAdjuster call: the types of its cutout report. Written for this project, not the
// library's own code.
package com.smarx.notchlib;

import android.graphics.Rect;

import java.util.List;

public interface INotchScreen {

    /** A cutout report: whether the screen has a cutout, and its rects. */
    class NotchScreenInfo {
        public boolean hasNotch;
        public List<Rect> notchRects;
    }

    /** Receives the report. */
    interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }
}
