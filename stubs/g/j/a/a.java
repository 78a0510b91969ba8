// Stand-in for the outside notch-screen library (package g.j.a) that ClickThrottle and
// ViewHeightAdjuster call: the types of its cutout report. Written for this project, not the
// library's own code.
package g.j.a;

import android.graphics.Rect;

import java.util.List;

public final class a {

    /** A cutout report: a tells whether the screen has a cutout, b holds its rects. */
    public static class b {
        public boolean a;
        public List<Rect> b;
    }

    /** Receives the report. */
    public interface c {
        void a(b result);
    }
}
