/*
 * Opens a screen that holds the calorie calculator and hands the string given to startActivity,
 * carried under the "security" extra, on to the view's setup. BFYBaseActivity drives the calls,
 * and initBaseView looks up the view, passes it the extra and makes the back icon finish the
 * screen.
 */
package com.raldator.calorie.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * Hosts CalculationCalorieView in its own screen.
 */
public class CalculationCalorieActivity extends BFYBaseActivity {

    public CalculationCalorieView calculationCalorieView;

    public static void startActivity(Context context, String string) {
        Intent intent = new Intent(context, CalculationCalorieActivity.class);
        intent.putExtra("security", string);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_calculation_calorie;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setBarForBlack();
        calculationCalorieView = findViewById(R.id.calculationCalorieView);
        // getStringExtra returns null when the starting intent carried no such extra, and that
        // null is passed straight to setup.
        calculationCalorieView.setup(this, getIntent().getStringExtra("security"));
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initAnylayerShow() {
    }
}
