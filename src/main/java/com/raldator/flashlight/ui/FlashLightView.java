/*
 * Layout with four flash-mode buttons: steady, fast, slow and SOS. Each click passes through the
 * same gates: a click throttle, a package-name check against securityCode, and a null check on the
 * controller that only setup creates. It then asks permissionHandler for camera permission,
 * passing a callback that starts the matching FlashlightController mode. setup must be called
 * after inflation; it also shows tvSecurity when the package check fails.
 */
package com.raldator.flashlight.ui;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.flashlight.FlashlightController;
import app.callback.ActivityAction;
import app.callback.ClickThrottle;

public class FlashLightView extends ConstraintLayout {

    /**
     * Null until setup runs. The click handlers log and return while it is null, and stop()
     * requires setup to have run first.
     */
    public FlashlightController flashController;
    public BFYBaseActivity activity;
    public ActivityAction permissionHandler;
    public String securityCode;

    public FlashLightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_flash_light, this);
        // The constructor's context is captured by each listener and supplies the package name for
        // the security check.
        findViewById(R.id.iv_general_flash).setOnClickListener(view -> onGeneralFlashClick(context, view));
        findViewById(R.id.iv_fast_flash).setOnClickListener(view -> onFastFlashClick(context, view));
        findViewById(R.id.iv_slow_flash).setOnClickListener(view -> onSlowFlashClick(context, view));
        findViewById(R.id.iv_sos_flash).setOnClickListener(view -> onSosFlashClick(context, view));
    }

    private void onGeneralFlashClick(Context context, View view) {
        if (ClickThrottle.isFastClick())
            return;
        // A failed check drops the click silently. The tvSecurity notice shown by setup is the
        // only visible sign.
        if(!SecurityVerify.securityPackageName(context.getPackageName(),securityCode)){
            return;
        }
        if (flashController == null) {
            Log.i("FlashLightView", "FlashLightView: " + "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****");
            return;
        }
        // Each mode uses its own request key. startGeneral runs only if the ActivityAction
        // implementation invokes the callback, so whether and when it fires is decided there.
        permissionHandler.request(activity, "flashlight_camera_general", "相机权限:用于使用手电筒功能", new String[]{Manifest.permission.CAMERA}, () -> startGeneral());
    }

    private void onFastFlashClick(Context context, View view) {
        if (ClickThrottle.isFastClick())
            return;
        // Same gates as the steady mode; only the request key and the started mode differ.
        if(!SecurityVerify.securityPackageName(context.getPackageName(),securityCode)){
            return;
        }
        if (flashController == null) {
            Log.i("FlashLightView", "FlashLightView: " + "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****");
            return;
        }
        permissionHandler.request(activity, "flashlight_camera_fast", "相机权限:用于使用手电筒功能", new String[]{Manifest.permission.CAMERA}, () -> startFast());
    }

    private void onSlowFlashClick(Context context, View view) {
        if (ClickThrottle.isFastClick())
            return;
        // Same gates as the steady mode; only the request key and the started mode differ.
        if(!SecurityVerify.securityPackageName(context.getPackageName(),securityCode)){
            return;
        }
        if (flashController == null) {
            Log.i("FlashLightView", "FlashLightView: " + "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****");
            return;
        }
        permissionHandler.request(activity, "flashlight_camera_slow", "相机权限:用于使用手电筒功能", new String[]{Manifest.permission.CAMERA}, () -> startSlow());
    }

    private void onSosFlashClick(Context context, View view) {
        if (ClickThrottle.isFastClick())
            return;
        // Same gates as the steady mode; only the request key and the started mode differ.
        if(!SecurityVerify.securityPackageName(context.getPackageName(),securityCode)){
            return;
        }
        if (flashController == null) {
            Log.i("FlashLightView", "FlashLightView: " + "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****\n" +
                    "******自定义view需要初始化*****");
            return;
        }
        permissionHandler.request(activity, "flashlight_camera_sos", "相机权限:用于使用手电筒功能", new String[]{Manifest.permission.CAMERA}, () -> startSos());

    }

    /**
     * These starters are only reached through permission callbacks, after the null check on
     * flashController has passed.
     */
    private void startSos() {
        flashController.startSos();
    }

    private void startGeneral() {
        flashController.startGeneral();
    }

    private void startFast() {
        flashController.startFast();
    }

    private void startSlow() {

        flashController.startSlow();
    }

    /**
     * Stores the code, activity and handler that the click handlers read, then builds a controller
     * from the same activity and code.
     */
    public void setup(BFYBaseActivity activity, String securityCode, ActivityAction action) {
        this.securityCode = securityCode;
        this.activity = activity;
        this.permissionHandler = action;
        flashController = new FlashlightController(activity,securityCode);
        // tvSecurity is GONE when the package check passes and VISIBLE otherwise.
        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(activity.getPackageName(), securityCode) ? GONE : VISIBLE);
    }

    public void stop() {
        flashController.stop();
    }
}
