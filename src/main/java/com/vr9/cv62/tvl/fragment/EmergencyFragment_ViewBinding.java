/*
 * Connects EmergencyFragment's two view fields to an inflated layout in the constructor and
 * disconnects them in unbind. Each binding must be unbound exactly once.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.flashlight.ui.FlashLightView;
import com.vr9.cv62.tvl.R;

public class EmergencyFragment_ViewBinding implements Unbinder {
    public EmergencyFragment target;

    @UiThread
    public EmergencyFragment_ViewBinding(EmergencyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view with this id exists under source or if it is
        // not of the given class, so a layout that lacks either id fails at bind time.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.flashLightView = Utils.findRequiredViewAsType(source, R.id.flashLightView, "field 'flashLightView'", FlashLightView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmergencyFragment target = this.target;
        // Because target is cleared below, a second unbind throws this message rather than writing
        // to a null reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.flashLightView = null;
    }
}
