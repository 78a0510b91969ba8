/*
 * Shared body of the list screens: each subclass passes a title string and a string-array resource
 * to the constructor, and initBaseView shows that title with one plain row per array entry. Both
 * ids are fixed at construction, before BFYBaseActivity's onCreate reads them.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;

/**
 * A screen showing a title and the entries of one string-array, with a back button.
 */
public abstract class BaseListActivity extends BFYBaseActivity {
    private final int titleRes;
    private final int entriesRes;

    protected BaseListActivity(int titleRes, int entriesRes) {
        this.titleRes = titleRes;
        this.entriesRes = entriesRes;
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_entry_list;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setBarForBlack();
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        ListView entries = findViewById(R.id.lv_entries);
        // simple_list_item_1 shows each entry as a single text row, in array order.
        entries.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(entriesRes)));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initAnylayerShow() {
    }
}
