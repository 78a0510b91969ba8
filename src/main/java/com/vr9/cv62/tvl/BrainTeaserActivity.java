package com.vr9.cv62.tvl;

import com.vr9.cv62.tvl.base.BaseListActivity;

/**
 * Brain teasers, each with its answer.
 */
public class BrainTeaserActivity extends BaseListActivity {
    /**
     * Title and entries come from resources; all behaviour is in BaseListActivity.
     */
    public BrainTeaserActivity() {
        super(R.string.brain_teaser, R.array.brain_teaser_entries);
    }
}
