/*
 * Opens the recipe screen from the assistant tab under Robolectric and checks both the stored
 * recipes and the shown list. stored gathers every category in TYPES through DBHelp.searchType, so
 * a recipe whose type is not listed would be left out of the count. The tests cover the load, the
 * flags and count ranges, a repeat opening, the dialog and the back button.
 */
package com.raldator.cookbook.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.raldator.cookbook.bean.DBHelp;
import com.raldator.cookbook.bean.PicBean;
import com.vr9.cv62.tvl.Tabs;
import com.vr9.cv62.tvl.fragment.LoseWeightAssistantFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import lib.module.cookbook.common.CookbookAdapter;

@RunWith(RobolectricTestRunner.class)
public class CookbookTest {
    private static final String[] TYPES = {"家常菜", "燃烧卡路里", "甜品", "粤菜", "下午茶", "宴客聚会"};

    private static CookbookItemActivity openFromAssistantTab() {
        LoseWeightAssistantFragment fragment = Tabs.open(com.vr9.cv62.tvl.R.id.tv_tab_assistant);
        fragment.requireView().findViewById(com.vr9.cv62.tvl.R.id.iv_diet_recipe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent started by the click is replayed into a newly built activity, so the screen
        // gets the same extras it would get in the app.
        return Robolectric.buildActivity(CookbookItemActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    private static List<PicBean> stored() {
        List<PicBean> beans = new ArrayList<>();
        for (String type : TYPES) {
            beans.addAll(DBHelp.searchType(type));
        }
        return beans;
    }

    @Test
    public void recipesAreLoadedFlaggedAndShownOnce() {
        // The static flag is cleared before the first opening, and the later second opening must
        // still leave the table at 15 rows.
        CookbookItemActivity.dataInitialized = false;
        CookbookItemActivity activity = openFromAssistantTab();
        List<PicBean> beans = stored();
        assertEquals(15, beans.size());
        assertEquals(15, activity.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < beans.size(); i++) {
            PicBean bean = beans.get(i);
            // In the combined category order, positions 0 and 8 must be new and 1 and 9 hot, while
            // every other recipe has neither flag.
            assertEquals(i % 8 == 0, bean.isNew());
            assertEquals(i % 8 == 1, bean.isHot());
            assertTrue(bean.getCollectNum() >= 5000 && bean.getCollectNum() < 15000);
            assertTrue(bean.getLookNum() >= 10000 && bean.getLookNum() < 40000);
        }

        // A second opening must add no rows, so the stored count stays at 15.
        openFromAssistantTab();
        assertEquals(15, stored().size());
    }

    @Test
    public void tapShowsRecipeAndBackFinishes() {
        CookbookItemActivity activity = openFromAssistantTab();
        PicBean first = ((CookbookAdapter) activity.recyclerView.getAdapter()).picBeans.get(0);
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(first.getContent(), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
