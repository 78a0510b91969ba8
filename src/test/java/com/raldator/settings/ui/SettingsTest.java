/*
 * Opens the settings tab and checks the app icon, name and a version containing "1.0". It then
 * presses share and reads the started chooser intent from the shadow application.
 */
package com.raldator.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.vr9.cv62.tvl.Tabs;
import com.vr9.cv62.tvl.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void showsAppAndSharesIt() {
        SettingsView view = Tabs.<SettingFragment>open(com.vr9.cv62.tvl.R.id.tv_tab_setting).settingView;
        assertNotNull(((ImageView) view.findViewById(R.id.iv_icon)).getDrawable());
        assertEquals("卡路里减肥助手", ((TextView) view.findViewById(R.id.tv_app_name)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.tv_version)).getText().toString().contains("1.0"));

        view.findViewById(R.id.tv_share).performClick();
        // The share click does not open a send screen directly: it starts a chooser whose
        // EXTRA_INTENT holds an ACTION_SEND intent.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must contain the same app name that the name view shows.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("卡路里减肥助手"));
    }
}
