/*
 * Opens the assistant tab and walks three entries in turn. Each entry's click must start the
 * matching list activity. Each list shows one row per item of its string array, and the back
 * button finishes it. The entries and screens arrays are paired by index.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.vr9.cv62.tvl.base.BaseListActivity;
import com.vr9.cv62.tvl.fragment.LoseWeightAssistantFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssistantTabTest {

    @Test
    public void entriesOpenTheirListsAndBackFinishes() {
        LoseWeightAssistantFragment fragment = Tabs.open(R.id.tv_tab_assistant);
        // Each pair is {entry view id, string array resource shown by that entry's list}.
        int[][] entries = {
                {R.id.csl_four_sex, R.array.food_four_sex_entries},
                {R.id.csl_wash, R.array.wash_tip_entries},
                {R.id.csl_happy, R.array.brain_teaser_entries}};
        Class<?>[] screens = {FoodFourSexActivity.class, WashTipActivity.class, BrainTeaserActivity.class};
        for (int i = 0; i < entries.length; i++) {
            fragment.requireView().findViewById(entries[i][0]).performClick();
            // Idling runs the click's posted work, so the start intent is recorded before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The cast is unchecked because screens is Class<?>[]; each class listed there must
            // extend BaseListActivity.
            @SuppressWarnings("unchecked")
            BaseListActivity activity = Robolectric.buildActivity((Class<BaseListActivity>) screens[i], started).setup().get();
            ListView list = activity.findViewById(R.id.lv_entries);
            // The adapter count must equal the array length, so a list that drops or adds rows
            // fails here.
            assertEquals(activity.getResources().getStringArray(entries[i][1]).length, list.getAdapter().getCount());
            activity.findViewById(R.id.iv_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
