/*
 * Shared test helper that builds MainActivity from the launcher intent and opens a tab by clicking
 * its view.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from the manifest's launcher entry and opens one of its tabs. */
public class Tabs {

    public static MainActivity start() {
        Application application = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager, so a test built on it fails if the manifest
        // has no launcher entry for this package.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(int tabId) {
        MainActivity activity = start();
        activity.findViewById(tabId).performClick();
        // Idling commits the tab's fragment transaction; without it the container could still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast is unchecked: a caller that names the wrong fragment type gets a
        // ClassCastException at the assignment.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
