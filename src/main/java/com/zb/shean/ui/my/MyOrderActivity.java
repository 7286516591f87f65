/*
 * Hosts four FragmentOrderAll pages in a ViewPager driven by a tab strip, opening on the tab index
 * passed to startAt. The activity is registered with EventBus from onCreate to onDestroy and
 * closes itself when a CurrentTab event arrives.
 */
package com.zb.shean.ui.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.databinding.LayoutTabViewpagerBinding;
import com.zb.shean.event.CurrentTab;
import com.zb.shean.ui.order.FragmentOrderAll;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {
    LayoutTabViewpagerBinding binding;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles match mFragments by index, so both must keep the same length and order.
     */
    private final String[] mTitles = {"全部", "待付款", "待收货", "已收货"};

    /**
     * position is the tab to select first, from 0 to 3 for the four titles.
     */
    public static void startAt(FragmentActivity activity,int position) {
        Intent intent = new Intent(activity, MyOrderActivity.class);
        intent.putExtra("position",position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onCurrentEvent can arrive at any point
        // in between.
        EventBus.getDefault().register(this);
        binding= DataBindingUtil.setContentView(this,R.layout.layout_tab_viewpager);
        initView();
    }

    private void initView() {
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        binding.toolbar.tvTitle.setText("我的订单");
        mFragments.add(FragmentOrderAll.newInstance("0"));
        mFragments.add(FragmentOrderAll.newInstance("1"));
        mFragments.add(FragmentOrderAll.newInstance("2"));
        mFragments.add(FragmentOrderAll.newInstance("3"));
        // Keeps all four pages alive off screen instead of the default single neighbour, so
        // switching tabs does not rebuild them.
        binding.vp.setOffscreenPageLimit(mFragments.size());
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vp.setAdapter(mAdapter);
        // The tab strip is attached after the adapter is set and then moved to the requested tab;
        // a missing extra falls back to 0, the first tab.
        binding.tabLayout.setViewPager(binding.vp);
        //设置成默认选项
        binding.tabLayout.setCurrentTab(getIntent().getIntExtra("position",0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentEvent(CurrentTab currentTab){
        // Any CurrentTab event closes this screen, and the event's contents are not read.
        finish();
    }
    /**
     * Serves the prebuilt fragments from mFragments instead of creating new ones in getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
