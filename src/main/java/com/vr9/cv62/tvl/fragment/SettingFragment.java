/*
 * Shows the app's settings screen. After the layout is bound, it pads the status-bar area and
 * passes SettingsView the app key, the round launcher icon, a color resource, the app's display
 * name and the shared SettingsCallback instance.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.raldator.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.lib.core.common.SettingsCallback;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {

    @BindView(R.id.settingView)
    public SettingsView settingView;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        settingView.setup("YOUR_APP_KEY", R.mipmap.ic_launcher_round, R.color.color_ffffff_100, "卡路里减肥助手", SettingsCallback.INSTANCE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }
}
