package app.lib.core.common;

import android.content.Context;
import android.content.Intent;

/**
 * The app's handler for the settings screen's actions.
 */
public class SettingsCallback {
    /**
     * Holds no state, so one shared instance serves every settings screen.
     */
    public static final SettingsCallback INSTANCE = new SettingsCallback();

    /** Shares a text naming the app through the system chooser. */
    public void onShare(Context context, String appName) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "推荐你使用「" + appName + "」，计算卡路里，轻松减肥！");
        // The chooser shows the app list each time rather than using a remembered default.
        context.startActivity(Intent.createChooser(send, "分享应用"));
    }
}
