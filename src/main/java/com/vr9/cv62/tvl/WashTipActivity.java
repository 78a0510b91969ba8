package com.vr9.cv62.tvl;

import com.vr9.cv62.tvl.base.BaseListActivity;

/**
 * Tips for washing fruit, vegetables and the like.
 */
public class WashTipActivity extends BaseListActivity {
    /**
     * The list screen itself lives in BaseListActivity; this supplies resources.
     */
    public WashTipActivity() {
        super(R.string.wash_tip, R.array.wash_tip_entries);
    }
}
