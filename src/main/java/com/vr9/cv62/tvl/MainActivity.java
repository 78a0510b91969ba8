/*
 * Builds the five tab fragments once in initBaseView, binds each tab view to selectTab with its
 * index, then shows the first tab. TAB_IDS and fragments share their order, so position i of one
 * belongs to position i of the other.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.fragment.EmergencyFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.LoseWeightAssistantFragment;
import com.vr9.cv62.tvl.fragment.PhishingSiteFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;

/**
 * The start: a bottom bar of five tabs, each showing its fragment in one container.
 */
public class MainActivity extends BFYBaseActivity {
    public static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_assistant, R.id.tv_tab_emergency, R.id.tv_tab_phishing, R.id.tv_tab_setting};

    public Fragment[] fragments;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setBarForBlack();
        fragments = new Fragment[]{new HomeFragment(), new LoseWeightAssistantFragment(), new EmergencyFragment(), new PhishingSiteFragment(), new SettingFragment()};
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The copy is needed because a lambda can capture only an effectively final variable,
            // not the loop counter.
            int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    public void selectTab(int index) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // replace swaps out whatever fragment the container held, and the same fragment objects
        // are reused on every switch.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments[index]).commit();
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initAnylayerShow() {
    }
}
