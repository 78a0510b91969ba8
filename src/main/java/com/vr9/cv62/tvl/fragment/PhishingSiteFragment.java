/*
 * Hosts a WIFIPhishingWebsitesGuideView and gives it the app key plus a permission handler. When
 * the view needs permissions, the handler asks PermissionUtil, reports only success back to the
 * view, and shows a toast otherwise.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.raldator.wifi_phishing_websites.ui.WIFIPhishingWebsitesGuideView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.lib.core.common.util.PermissionUtil;
import app.lib.core.common.util.ToastUtil;

@SuppressLint("NonConstantResourceId")
public class PhishingSiteFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.wifi_pig)
    public WIFIPhishingWebsitesGuideView wifi_pig;

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        // Unlike the flashlight and calorie views, this setup call receives no host activity. The
        // activity arrives as the lambda's first argument each time the view makes a request.
        wifi_pig.setup("YOUR_APP_KEY", (activity, key, message, permissions, callback) -> {
            PermissionUtil.request(activity, key, 130, message, permissions, new PermissionUtil.PermissionCallback() {
                @Override
                public void onResult(boolean isOpen) {
                    if (isOpen) callback.onSuccess();
                    else {
                        // On refusal the callback is never invoked. The toast directs the user to
                        // the system settings to enable location permission.
                        ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启定位权限");
                    }
                }
            });
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phishing_site;
    }
}
