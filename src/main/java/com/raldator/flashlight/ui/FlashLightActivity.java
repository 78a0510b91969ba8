/*
 * Hosts a FlashLightView on a full screen that stays on. Callers open it through startActivity,
 * which stores the permission callback in a static field and puts the security string in the
 * intent. initBaseView hands both to the view's setup. onStop stops the flashlight whenever the
 * activity leaves the foreground.
 */
package com.raldator.flashlight.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.callback.ActivityAction;
import app.callback.ClickThrottle;

public class FlashLightActivity extends BFYBaseActivity {
    /**
     * Static and shared by every instance, so the action from the most recent startActivity call
     * is the one used. It stays null if the activity is launched another way.
     */
    public static ActivityAction permissionCallback;

    public FlashLightView flashLightView;

    private void onBackClicked(View view) {
        if (ClickThrottle.isFastClick())
            return;
        finish();
    }

    public static void startActivity(Context context, String string, ActivityAction action) {
        permissionCallback = action;
        Intent intent = new Intent(context, FlashLightActivity.class);
        intent.putExtra("security", string);
        context.startActivity(intent);
    }


    @Override
    public int getBaseLayout() {
        return R.layout.activity_flash_light;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ClickThrottle.adaptViewHeight(this, findViewById(R.id.ivNotch));
        flashLightView = findViewById(R.id.flashLightView);
        // setup creates the view's controller. Before this runs, the flash buttons only log and
        // return.
        flashLightView.setup(this, getIntent().getStringExtra("security"), permissionCallback);
        findViewById(R.id.ivBack).setOnClickListener(view -> onBackClicked(view));
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Relies on setup having run in initBaseView, because the view's stop calls the controller
        // without a null check.
        flashLightView.stop();
    }

    @Override
    public void initAnylayerShow() {

    }
}
