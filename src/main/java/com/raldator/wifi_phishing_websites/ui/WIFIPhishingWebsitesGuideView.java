/*
 * Guide layout whose detail button leads to WIFIPhishingWebsitesActivity. A click is debounced
 * through a timestamp stored in ViewHeightAdjuster. If fine location is granted, or the prompt was
 * already offered once, the click goes straight to startWifiPhishing. Otherwise it records the
 * offer and asks permissionHelper, continuing only through its callback. startWifiPhishing opens
 * the check screen only when Wi-Fi is enabled and otherwise shows a toast.
 */
package com.raldator.wifi_phishing_websites.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.lib.core.common.util.ToastUtil;
import app.wifi.ViewHeightAdjuster;
import app.callback.ActivityAction;

public class WIFIPhishingWebsitesGuideView extends ConstraintLayout {

    public ImageView screenImage;
    public ImageView closeButton;
    public TextView detailView;
    /**
     * Must be an Activity, because the constructor casts it for finish and the height adjustment.
     * onDetailClick also casts it to BFYBaseActivity, and any other type throws
     * ClassCastException.
     */
    public Context context;
    public ConstraintLayout errorLayout;
    /**
     * Static and shared by all instances, so the last setup call wins. If it is still null, the
     * first click without permission only sets the preference and opens nothing.
     */
    public static ActivityAction permissionHelper;
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public WIFIPhishingWebsitesGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_wifi_phishing_websites_guide, this);
        closeButton = findViewById(R.id.iv_close);
        screenImage = findViewById(R.id.iv_screen);
        detailView = findViewById(R.id.tv_to_see_detail);
        errorLayout = findViewById(R.id.csl_error);
        closeButton.setOnClickListener(v -> ((Activity) context).finish());
        ViewHeightAdjuster.adaptViewHeight((Activity) context, screenImage);
        detailView.setOnClickListener(v -> onDetailClick(context, v));
    }

    public final void onDetailClick(Context context, View v) {
        // Ignore clicks arriving within 500 ms of the previous one
        boolean fastClick;
        // The lock is on the class because lastClickTime is static and shared with other users of
        // ViewHeightAdjuster. For clicks at 1000 and 1300 ms, the second is ignored and the stored
        // time stays 1000, while a click at 1600 ms is accepted.
        synchronized (ViewHeightAdjuster.class) {
            long currentTimeMillis = System.currentTimeMillis();
            if (Math.abs(currentTimeMillis - ViewHeightAdjuster.lastClickTime) < 500L) {
                fastClick = true;
            } else {
                ViewHeightAdjuster.lastClickTime = currentTimeMillis;
                fastClick = false;
            }
        }
        if (fastClick) return;
        // Only fine location is tested.
        if (ContextCompat.checkSelfPermission(context, LOCATION_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            startWifiPhishing();
            return;
        }
        // The preference defaults to false and is set true before the request, so the prompt path
        // runs at most once per install. Later clicks without permission go straight to
        // startWifiPhishing.
        if (!PreferenceUtil.getBoolean("wifi_phishing_websites_location_first", false)) {
            PreferenceUtil.put("wifi_phishing_websites_location_first", true);
            if (permissionHelper != null) {
                permissionHelper.request((BFYBaseActivity) context, "wifi_phishing_websites_location", "定位:获取WIFI详细信息！", LOCATION_PERMISSIONS, this::startWifiPhishing);
            }
        } else {
            startWifiPhishing();
        }
    }

    public void setup(String securityCode, ActivityAction permissionHelper) {
        WIFIPhishingWebsitesGuideView.permissionHelper = permissionHelper;
        // errorLayout is GONE when the package check passes and VISIBLE otherwise.
        errorLayout.setVisibility(SecurityVerify.securityPackageName(context.getPackageName(), securityCode) ? GONE : VISIBLE);

    }

    public final void startWifiPhishing() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // isWifiEnabled reports whether the Wi-Fi radio is on, not whether a network is connected.
        if (wifiManager.isWifiEnabled()) {
            context.startActivity(new Intent(context, WIFIPhishingWebsitesActivity.class));
        } else {
            ToastUtil.show(context, "请连接WIFI！");
        }
    }
}
