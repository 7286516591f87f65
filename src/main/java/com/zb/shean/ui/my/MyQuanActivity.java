/*
 * Shows two FragmentQuan pages in a swipeable pager with a tab strip above it, one page created
 * with argument "0" and one with "1". startAt puts a starting page index into the Intent, and
 * initView reads it after the adapter is attached so the pager opens on that tab. The adapter
 * serves the pre-built fragment list and takes each tab label from a fixed title array by index.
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

import java.util.ArrayList;

public class MyQuanActivity extends BaseActivity {

    LayoutTabViewpagerBinding binding;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels are looked up by page index, so this array needs at least as many entries as
     * mFragments, or getPageTitle throws for the extra pages.
     */
    private final String[] mTitles = {"未使用", "已失效"};

    private MyPagerAdapter mAdapter;

    /**
     * position selects the tab the pager opens on; title is also stored in the Intent.
     */
    public static void startAt(FragmentActivity activity, String title, int position) {
        Intent intent = new Intent(activity, MyQuanActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_tab_viewpager);
        initView();
    }

    private void initView() {
        binding.toolbar.tvTitle.setText("我的优惠券");
        binding.toolbar.ivBack.setOnClickListener((v -> finish()));
        /**
         * 添加fragment
         */
        mFragments.add(FragmentQuan.newInstance("0"));
        // The order of these adds fixes which page sits at each index, and that order must line up
        // with mTitles.
        mFragments.add(FragmentQuan.newInstance("1"));

        // 配置适配器
        mAdapter = new MyQuanActivity.MyPagerAdapter(getSupportFragmentManager());
        binding.vp.setAdapter(mAdapter);
        binding.tabLayout.setViewPager(binding.vp);
        // This runs after setAdapter so the index points at an existing page; with no "position"
        // extra the pager starts on page 0.
        binding.vp.setCurrentItem(getIntent().getIntExtra("position", 0));

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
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
