/*
 * Runs the calorie calculator under Robolectric, both inside the home tab and as its own screen
 * opened from the assistant tab. The helper fills the form and reads the result text back, so each
 * test checks what the user would see. The asserted figures follow dailyCalories for a 30-year-old
 * of 175 cm and 70 kg.
 */
package com.raldator.calorie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vr9.cv62.tvl.Tabs;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.LoseWeightAssistantFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculationCalorieTest {

    private static String calculate(CalculationCalorieView view, boolean male, String age, String height, String weight) {
        // Clicking a radio button checks it, which sets the sex that calculate reads from
        // maleButton.
        view.findViewById(male ? R.id.rb_male : R.id.rb_female).performClick();
        view.ageInput.setText(age);
        view.heightInput.setText(height);
        view.weightInput.setText(weight);
        view.findViewById(R.id.btn_calculate).performClick();
        return view.calorieView.getText().toString();
    }

    @Test
    public void homeTabShowsMifflinStJeorFigure() {
        CalculationCalorieView view = Tabs.<HomeFragment>open(com.vr9.cv62.tvl.R.id.tv_tab_home).calculationCalorieView;
        // Male: 700 + 1093.75 − 150 + 5 = 1648.75, shown as 1649; female: 1643.75 − 161 = 1482.75,
        // shown as 1483.
        assertTrue(calculate(view, true, "30", "175", "70").contains("1649"));
        assertTrue(calculate(view, false, "30", "175", "70").contains("1483"));
    }

    @Test
    public void emptyOrNonNumericFieldIsRefused() {
        CalculationCalorieView view = Tabs.<HomeFragment>open(com.vr9.cv62.tvl.R.id.tv_tab_home).calculationCalorieView;
        assertEquals("", calculate(view, true, "30", "", "70"));
        assertEquals("请正确填写年龄、身高和体重", ShadowToast.getTextOfLatestToast());
        // A valid run first puts a figure in place, so the next assertion shows that a bad age
        // clears it.
        calculate(view, true, "30", "175", "70");
        assertEquals("", calculate(view, true, "abc", "175", "70"));
    }

    @Test
    public void assistantEntryOpensCalculationScreen() {
        LoseWeightAssistantFragment fragment = Tabs.open(com.vr9.cv62.tvl.R.id.tv_tab_assistant);
        fragment.requireView().findViewById(com.vr9.cv62.tvl.R.id.iv_everyday_calorie).performClick();
        // Idling the main looper runs any pending main-thread work before the next started
        // activity is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        CalculationCalorieActivity activity = Robolectric.buildActivity(CalculationCalorieActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(calculate(activity.calculationCalorieView, true, "30", "175", "70").contains("1649"));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
