/*
 * Connects HomeFragment's single view field to the inflated layout in the constructor and nulls it
 * in unbind. unbind may run only once per binding.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.calorie.ui.CalculationCalorieView;
import com.vr9.cv62.tvl.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Throws during binding if the layout has no view with this id or if that view is not a
        // CalculationCalorieView.
        target.calculationCalorieView = Utils.findRequiredViewAsType(source, R.id.calculationCalorieView, "field 'calculationCalorieView'", CalculationCalorieView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing the field is what lets the null check above catch
        // a repeated unbind.
        this.target = null;

        target.calculationCalorieView = null;
    }
}
