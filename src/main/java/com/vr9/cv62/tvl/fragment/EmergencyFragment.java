/*
 * Hosts a FlashLightView on the emergency screen. Once the layout is bound, finishCreateView pads
 * the status-bar area and hands the view a permission handler that routes its requests through
 * PermissionUtil. onStop then stops the view whenever the fragment leaves the foreground.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.raldator.flashlight.ui.FlashLightView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.lib.core.common.util.PermissionUtil;
import app.lib.core.common.util.ToastUtil;

@SuppressLint("NonConstantResourceId")
public class EmergencyFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.flashLightView)
    public FlashLightView flashLightView;

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        // The cast requires the host to be a BFYBaseActivity, or it throws ClassCastException. The
        // lambda runs each time the view asks for permissions. Only a granted result reaches
        // callback.onSuccess; on refusal the view is never called back, and a toast points the
        // user to the system settings for camera permission.
        flashLightView.setup((BFYBaseActivity) requireActivity(), "YOUR_APP_KEY", (activity, key, message, permissions, callback) -> PermissionUtil.request(activity, key, 1034, message, permissions, success -> {
            if (success)
                callback.onSuccess();
            else {
                ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启相机权限");
            }
        }));

    }

    @Override
    public void onStop() {
        super.onStop();
        // This runs after the base class's own onStop, so the view's work ends each time the
        // fragment stops being visible.
        flashLightView.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emergency;
    }
}
