/*
 * When the calculate button is tapped, reads the three numeric fields and the male button,
 * computes the figure through dailyCalories and writes it, rounded to a whole number, into
 * calorieView. The widgets are looked up once in the constructor from the inflated layout, so that
 * layout must contain every id used here. setup only stores the activity and code; calculate reads
 * neither of them.
 */
package com.raldator.calorie.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.calorie.view.EXSYTextView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.lib.core.common.util.ToastUtil;

/**
 * Takes sex, age, height and weight and shows the daily calorie need; a field that is empty or
 * not a number is refused with a message.
 */
public class CalculationCalorieView extends ConstraintLayout {

    public BFYBaseActivity activity;
    public String securityCode;
    public RadioButton maleButton;
    public EditText ageInput, heightInput, weightInput;
    public EXSYTextView calorieView;

    public CalculationCalorieView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_calculation_calorie, this);
        maleButton = findViewById(R.id.rb_male);
        ageInput = findViewById(R.id.et_age);
        heightInput = findViewById(R.id.et_height);
        weightInput = findViewById(R.id.et_weight);
        calorieView = findViewById(R.id.tv_calorie);
        findViewById(R.id.btn_calculate).setOnClickListener(view -> calculate());
    }

    /**
     * Mifflin–St Jeor resting energy in kcal a day: 10 × weight + 6.25 × height − 5 × age, plus 5
     * for men, less 161 for women.
     */
    public static double dailyCalories(boolean male, double age, double height, double weight) {
        // For a man of 30, 175 cm and 70 kg: 700 + 1093.75 − 150 + 5 = 1648.75.
        return 10 * weight + 6.25 * height - 5 * age + (male ? 5 : -161);
    }

    public void calculate() {
        double age, height, weight;
        try {
            // Each value is trimmed first, so surrounding spaces are accepted; an empty field
            // fails parsing just as text that is not a number does, and one bad field stops all
            // three.
            age = Double.parseDouble(ageInput.getText().toString().trim());
            height = Double.parseDouble(heightInput.getText().toString().trim());
            weight = Double.parseDouble(weightInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Clearing the old figure keeps an earlier result from standing beside the error
            // message.
            calorieView.setText("");
            ToastUtil.show(getContext(), "请正确填写年龄、身高和体重");
            return;
        }
        // Math.round gives the nearest whole number, so 1648.75 shows as 1649 and 1482.75 as 1483.
        long calories = Math.round(dailyCalories(maleButton.isChecked(), age, height, weight));
        calorieView.setText("每日所需热量：" + calories + " 千卡");
    }

    public void setup(BFYBaseActivity activity, String securityCode) {
        this.activity = activity;
        this.securityCode = securityCode;
    }
}
