/*
 * Shows a CalculationCalorieView on the home screen. The view is set up once the layout is bound,
 * using the host activity and an app key string.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.raldator.calorie.ui.CalculationCalorieView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.calculationCalorieView)
    public CalculationCalorieView calculationCalorieView;


    @Override
    public void finishCreateView(Bundle state) {

        // The cast requires the host activity to be a BFYBaseActivity; any other host throws
        // ClassCastException here.
        calculationCalorieView.setup((BFYBaseActivity) requireActivity(), "YOUR_APP_KEY");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
