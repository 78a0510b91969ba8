/*
 * Binds LoseWeightAssistantFragment's image field and attaches a click listener to each of five
 * required views, all forwarding to onViewClick. Each clickable view is kept in its own field so
 * that unbind can detach its listener and release it. Construction followed by a single unbind is
 * the whole lifecycle.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class LoseWeightAssistantFragment_ViewBinding implements Unbinder {
    public LoseWeightAssistantFragment target;

    /**
     * Held only so unbind can remove this view's listener; the fragment keeps no field for it.
     */
    public View viewEverydayCalorie;

    public View viewDietRecipe;

    public View viewFourSex;

    public View viewWash;

    public View viewHappy;

    @UiThread
    public LoseWeightAssistantFragment_ViewBinding(final LoseWeightAssistantFragment target, View source) {
        this.target = target;

        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // One local is reused for every lookup. Each result is copied into its own field before
        // the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_everyday_calorie, "method 'onViewClick'");
        viewEverydayCalorie = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through so that onViewClick can switch on its id; all
                // five listeners share that one method.
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_diet_recipe, "method 'onViewClick'");
        viewDietRecipe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.csl_four_sex, "method 'onViewClick'");
        viewFourSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.csl_wash, "method 'onViewClick'");
        viewWash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.csl_happy, "method 'onViewClick'");
        viewHappy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoseWeightAssistantFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;

        // Each anonymous listener captures target, so listeners are removed before the fields are
        // nulled. Otherwise the views would keep the fragment reachable.
        viewEverydayCalorie.setOnClickListener(null);
        viewEverydayCalorie = null;
        viewDietRecipe.setOnClickListener(null);
        viewDietRecipe = null;
        viewFourSex.setOnClickListener(null);
        viewFourSex = null;
        viewWash.setOnClickListener(null);
        viewWash = null;
        viewHappy.setOnClickListener(null);
        viewHappy = null;
    }
}
