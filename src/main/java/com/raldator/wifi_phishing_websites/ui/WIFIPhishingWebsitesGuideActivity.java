/*
 * Hosts the Wi-Fi guide view as a standalone screen. startActivity stores the permission callback
 * in a static field and puts the security string in the intent. initBaseView passes both to the
 * view's setup and shows its close button.
 */
package com.raldator.wifi_phishing_websites.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.callback.ActivityAction;

public class WIFIPhishingWebsitesGuideActivity extends BFYBaseActivity {

    /**
     * Static, so the most recent startActivity call wins for every instance.
     */
    public static ActivityAction permissionCallback;

    public WIFIPhishingWebsitesGuideView guideView;

    public static void startActivity(Context context, String string, ActivityAction permissionHelper) {
        permissionCallback = permissionHelper;
        Intent intent = new Intent(context, WIFIPhishingWebsitesGuideActivity.class);
        intent.putExtra("security", string);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_wifi_phishing_websites_guide;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setBarForWhite();
        setSwipeBackEnable(false);
        guideView = findViewById(R.id.wifi_pig);
        // setup copies the helper into the view's own static field and toggles its error layout.
        guideView.setup(getIntent().getStringExtra("security"), permissionCallback);
        // The view sets closeButton from iv_close when it is constructed. This check guards a
        // layout that lacks that id.
        if (guideView.closeButton != null) {
            guideView.closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initAnylayerShow() {

    }
}
