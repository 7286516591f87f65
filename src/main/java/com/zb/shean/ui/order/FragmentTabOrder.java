/*
 * Builds the order screen: a toolbar with a fixed title, a tab strip, and a ViewPager with four
 * FragmentOrderAll pages for status "0" to "3". initView fills the shared mFragments list,
 * MyPagerAdapter serves pages from it, and the tab strip is linked to the pager. Tab titles come
 * from mTitles at the same index as the pages, so the two must stay in step.
 */
package com.zb.shean.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zb.shean.R;
import com.zb.shean.base.BaseMainFragment;
import com.zb.shean.databinding.FragmentTabOrderBinding;

import java.util.ArrayList;

public class FragmentTabOrder extends BaseMainFragment {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Entry i labels page i; there must be at least as many titles as pages, or getPageTitle
     * throws ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles = {"全部", "待付款", "待收货", "已收货"};
    FragmentTabOrderBinding binding;

    public FragmentTabOrder() {

    }

    public static FragmentTabOrder newInstance() {
        return new FragmentTabOrder();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_order, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // INVISIBLE hides the back button but keeps its space, so the title stays where it is.
        binding.toolbar.ivBack.setVisibility(View.INVISIBLE);
        binding.toolbar.tvTitle.setText("我的订单");

        // Cleared first so that the four pages are not added again on top of those from an earlier
        // view.
        mFragments.clear();   // a view made anew (back from the back stack) starts its four pages afresh
        mFragments.add(FragmentOrderAll.newInstance("0"));
        mFragments.add(FragmentOrderAll.newInstance("1"));
        mFragments.add(FragmentOrderAll.newInstance("2"));
        mFragments.add(FragmentOrderAll.newInstance("3"));
        // A limit equal to the page count keeps every page's fragment alive while swiping, instead
        // of destroying and recreating it.
        binding.vp.setOffscreenPageLimit(mFragments.size());
        // The child fragment manager makes the pages children of this fragment.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        binding.vp.setAdapter(adapter);
        // Linked after the adapter is set, so the tab strip can read the page count and titles.
        binding.tabLayout.setViewPager(binding.vp);

        // All three callbacks are empty; selecting a page triggers nothing here.
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Reads mFragments and mTitles each time it is called, so it reflects the list that initView
     * built.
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
