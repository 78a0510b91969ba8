/*
 * Inflates the settings layout in the constructor; setup fills it later with the header colour,
 * icon, app name and the version name read from the package manager, then hooks the share row to
 * SettingsCallback.onShare with the same app name. Nothing is filled in until setup runs.
 */
package com.raldator.settings.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.lib.core.common.SettingsCallback;

/**
 * Shows the app's icon, name and version, with a share row handled by the callback.
 */
public class SettingsView extends ConstraintLayout {

    public SettingsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_settings, this);
    }

    /** The header takes the colour resource as its background; its text stays dark. */
    public void setup(String securityCode, int iconRes, int colorRes, String appName, SettingsCallback callback) {
        findViewById(R.id.ll_header).setBackgroundResource(colorRes);
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(iconRes);
        ((TextView) findViewById(R.id.tv_app_name)).setText(appName);
        try {
            // The version is looked up for this app's own package; if the lookup fails, the stack
            // trace is printed and the version text keeps whatever the layout gave it.
            String versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.tv_share).setOnClickListener(view -> callback.onShare(getContext(), appName));
    }
}
