package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

/** Starts the app as Robolectric's host does and opens one of its tabs. */
public class Tabs {

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(int tabId) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
