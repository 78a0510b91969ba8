/*
 * Fills PhishingSiteFragment's two view fields from the inflated layout and nulls them in unbind.
 * A missing or mistyped view throws during construction, and a second unbind throws
 * IllegalStateException.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.wifi_phishing_websites.ui.WIFIPhishingWebsitesGuideView;
import com.vr9.cv62.tvl.R;

public class PhishingSiteFragment_ViewBinding implements Unbinder {
    public PhishingSiteFragment target;

    @UiThread
    public PhishingSiteFragment_ViewBinding(PhishingSiteFragment target, View source) {
        this.target = target;

        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // The quoted field name goes into the error text, so a failure here names the fragment
        // field wifi_pig and not only the resource id.
        target.wifi_pig = Utils.findRequiredViewAsType(source, R.id.wifi_pig, "field 'wifi_pig'", WIFIPhishingWebsitesGuideView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhishingSiteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.wifi_pig = null;
    }
}
