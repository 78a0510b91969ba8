/*
 * Acts as a menu screen: five tappable views each open another screen. onViewClick maps the
 * clicked view's id either to a library activity started with an app key or to one of the app's
 * own activities started by an explicit Intent. finishCreateView only pads the status-bar area.
 * The click wiring comes from the ids listed in @OnClick, which the companion binding attaches.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.calorie.ui.CalculationCalorieActivity;
import com.raldator.cookbook.ui.CookbookActivity;
import com.vr9.cv62.tvl.BrainTeaserActivity;
import com.vr9.cv62.tvl.FoodFourSexActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.WashTipActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class LoseWeightAssistantFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
    }

    @OnClick({R.id.csl_wash, R.id.csl_four_sex, R.id.csl_happy, R.id.iv_diet_recipe, R.id.iv_everyday_calorie})
    public void onViewClick(View v) {
        // The NonConstantResourceId suppression on the class covers these resource ids used as
        // case labels. An id not listed here falls through and does nothing.
        switch (v.getId()) {
            case R.id.iv_diet_recipe:
                // The library screens are opened through a static startActivity taking a context
                // and key, while the app's own screens below use Intents built from
                // requireActivity.
                CookbookActivity.startActivity(requireContext(), "YOUR_APP_KEY");
                break;
            case R.id.iv_everyday_calorie:
                CalculationCalorieActivity.startActivity(requireContext(), "YOUR_APP_KEY");
                break;
            case R.id.csl_four_sex:
                startActivity(new Intent(requireActivity(), FoodFourSexActivity.class));
                break;
            case R.id.csl_wash:
                startActivity(new Intent(requireActivity(), WashTipActivity.class));
                break;
            case R.id.csl_happy:
                startActivity(new Intent(requireActivity(), BrainTeaserActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lose_weight_assistant;
    }
}
