package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.lib.core.common.util.PermissionUtil;

/**
 * Base of every screen: onCreate runs onPrepareCreate, sets getBaseLayout as content, then
 * initBaseView and initAnylayerShow.
 */
public abstract class BFYBaseActivity extends AppCompatActivity {

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void onPrepareCreate();

    public abstract void initAnylayerShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are ready before any subclass hook runs, so onPrepareCreate may read them.
        PreferenceUtil.init(this);
        // Runs before the content view exists, so it must not look up views.
        onPrepareCreate();
        setContentView(getBaseLayout());
        // Runs after setContentView, so findViewById works here.
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    /** Dark status-bar icons, for a light background. */
    public void setBarForBlack() {
        View decor = getWindow().getDecorView();
        // Other system-UI flags are kept; only the light-status-bar bit changes.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status-bar icons, for a dark background. */
    public void setBarForWhite() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** These screens have no swipe-back gesture, so there is nothing to switch. */
    public void setSwipeBackEnable(boolean enable) {
    }

    /**
     * Every screen forwards permission results, so PermissionUtil callbacks fire whichever screen
     * asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, grantResults);
    }
}
