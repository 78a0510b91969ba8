/*
 * Shows recipes from the local database in a shuffled two-column grid. On first launch it seeds
 * the database from bundled JSON, then merges six categories into one list. On the first pass in
 * each process, gated by the static dataInitialized flag, it assigns new and hot flags and raises
 * collect and view counts. It writes the list back through DBHelp.updateList and then hands the
 * same list to CookbookAdapter.
 */
package com.raldator.cookbook.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.cookbook.bean.DBHelp;
import com.raldator.cookbook.bean.GreenDaoManager;
import com.raldator.cookbook.bean.PicBean;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import lib.module.cookbook.common.CookbookAdapter;
import lib.module.cookbook.common.ItemClickListener;
import app.wifi.ViewHeightAdjuster;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CookbookItemActivity extends BFYBaseActivity {

    public ImageView screenImage;
    public RecyclerView recyclerView;
    public List<PicBean> picBeans;
    /**
     * Static, so it survives activity recreation but resets when the process restarts. Each new
     * process therefore adjusts the counts once more.
     */
    public static boolean dataInitialized = false;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_cookbook_item;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        screenImage = findViewById(R.id.iv_screen);
        recyclerView = findViewById(R.id.rc_all);
        ViewHeightAdjuster.adaptViewHeight(this, screenImage);
        setBarForBlack();
        GreenDaoManager.getInstance().init(this);
        // The preference defaults to true, so a fresh install loads the JSON exactly once. Storing
        // false afterwards makes later launches skip the reload.
        if (PreferenceUtil.getBoolean("cookbookFirstInto", true)) {
            DBHelp.loadJson(this);
            PreferenceUtil.put("cookbookFirstInto", false);
        }
        // The first category's list becomes the accumulator and the others are appended in this
        // fixed order. The index-based new and hot marking below therefore depends on this order,
        // not on the shuffle.
        picBeans = DBHelp.searchType("家常菜");
        Log.e("asafas","picBeansAA"+picBeans.size());
        picBeans.addAll(DBHelp.searchType("燃烧卡路里"));
        picBeans.addAll(DBHelp.searchType("甜品"));
        picBeans.addAll(DBHelp.searchType("粤菜"));
        picBeans.addAll(DBHelp.searchType("下午茶"));
        picBeans.addAll(DBHelp.searchType("宴客聚会"));

//打乱之前都设置过了，不再操作数据库
        if (!dataInitialized){
            dataInitialized = true;
            //遍历所有菜谱，设置是否是新品菜谱，热门菜谱
            Random random = new Random();
            for (int i = 0; i < picBeans.size(); i++) {
                // AddNew defaults to true and is stored false at the end of the first pass. New
                // and hot flags are therefore assigned only on the very first initialization, and
                // later passes leave them as stored.
                if (PreferenceUtil.getBoolean("AddNew", true)) {
                    // Indices 0, 8 and 16 become new and indices 1, 9 and 17 become hot. Every
                    // other index has both flags cleared.
                    if (i % 8 == 0) {
                        picBeans.get(i).setNew(true);
                    } else {
                        picBeans.get(i).setNew(false);
                    }
                    if (i % 8 == 1) {
                        picBeans.get(i).setHot(true);
                    } else {
                        picBeans.get(i).setHot(false);
                    }
                }
                // A zero collect count seeds both counters: collect becomes 5000 to 14999 and look
                // becomes 10000 to 39999, because nextInt(n) returns 0 to n-1. Nonzero counts
                // instead grow by 0 to 999 and by 0 to 2999.
                if (picBeans.get(i).getCollectNum() == 0) {
                    picBeans.get(i).setCollectNum(random.nextInt(10000)+5000);
                    picBeans.get(i).setLookNum(random.nextInt(30000)+10000);
                }else {
                    picBeans.get(i).setCollectNum(picBeans.get(i).getCollectNum()+ random.nextInt(1000));
                    picBeans.get(i).setLookNum(picBeans.get(i).getLookNum()+ random.nextInt(3000));
                }
            }
            PreferenceUtil.put("AddNew", false);
            // The write happens before the shuffle, so the stored data matches the flags computed
            // from the category order.
            DBHelp.updateList(picBeans);
        }
        //打乱顺序
        Collections.shuffle(picBeans);
        Log.e("asafas","picBeansY"+picBeans.size());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        CookbookAdapter cookbookAdapter = new CookbookAdapter(this, picBeans, new ItemClickListener(this));
        recyclerView.setAdapter(cookbookAdapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initAnylayerShow() {

    }
}
