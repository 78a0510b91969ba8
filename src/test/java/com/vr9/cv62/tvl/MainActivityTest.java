/*
 * Robolectric tests for the main activity's tab bar and for preference storage. Each tab click,
 * followed by a looper idle, must leave the matching fragment in the container with its bound
 * views set. A second test checks that a stored preference survives a new activity instance.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.fragment.EmergencyFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.LoseWeightAssistantFragment;
import com.vr9.cv62.tvl.fragment.PhishingSiteFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragmentWithBoundViews() {
        MainActivity activity = Tabs.start();
        // The launch intent comes from the manifest's launcher entry, so this checks that the
        // entry names MainActivity.
        assertEquals(MainActivity.class.getName(), activity.getIntent().getComponent().getClassName());
        activity.findViewById(R.id.tv_tab_home).performClick();
        // Idling lets the fragment transaction commit before the container is read; the cast fails
        // if the wrong fragment was shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((HomeFragment) current(activity)).calculationCalorieView);

        activity.findViewById(R.id.tv_tab_assistant).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((LoseWeightAssistantFragment) current(activity)).iv_screen);
        // The selected state is checked only for the assistant tab.
        assertTrue(activity.findViewById(R.id.tv_tab_assistant).isSelected());

        activity.findViewById(R.id.tv_tab_emergency).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((EmergencyFragment) current(activity)).flashLightView.flashController);

        activity.findViewById(R.id.tv_tab_phishing).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((PhishingSiteFragment) current(activity)).wifi_pig);

        activity.findViewById(R.id.tv_tab_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((SettingFragment) current(activity)).settingView);
    }

    @Test
    public void preferenceKeepsValueAcrossActivities() {
        Robolectric.setupActivity(MainActivity.class);
        // Written between two activity setups; reading it after the second shows the value is kept
        // in the application, not in one activity.
        PreferenceUtil.put("kept", true);
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(PreferenceUtil.getBoolean("kept", false));
    }

    private static Fragment current(MainActivity activity) {
        // Returns whatever fragment currently fills the shared container, or null if none does.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
