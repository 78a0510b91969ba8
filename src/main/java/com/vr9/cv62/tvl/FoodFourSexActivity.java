package com.vr9.cv62.tvl;

import com.vr9.cv62.tvl.base.BaseListActivity;

/**
 * The four natures of foods: cold, cool, warm and hot, with examples.
 */
public class FoodFourSexActivity extends BaseListActivity {
    /**
     * Only the resources differ; BaseListActivity builds the list screen.
     */
    public FoodFourSexActivity() {
        super(R.string.food_four_sex, R.array.food_four_sex_entries);
    }
}
