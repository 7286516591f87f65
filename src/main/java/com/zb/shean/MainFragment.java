/*
 * Hosts four bottom-tab pages and switches between them. onCreateView inflates the layout,
 * registers for bus events and builds the four-tab bottom bar. onActivityCreated runs afterwards
 * and fills mFragments either with new tab fragments or with the ones restored by the fragment
 * manager. Tab taps show the fragment at the new position and hide the one at the previous
 * position, and a CurrentTab event moves the bar to another tab.
 */
package com.zb.shean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zb.shean.event.CurrentTab;
import com.zb.shean.ui.home.FragmentTabHomeNew;
import com.zb.shean.ui.my.FragmentTabMyNew;
import com.zb.shean.ui.order.FragmentTabOrder;
import com.zb.shean.ui.zhishi.FragmentTabZhishi;
import com.zb.shean.view.BottomBar;
import com.zb.shean.view.BottomBarTab;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends SupportFragment{

    /**
     * Indices into mFragments, in the same order as the tabs added in initView, so a tab position
     * picks its fragment.
     */
    private static final int FIRST  = 0;
    private static final int SECOND = 1;
    private static final int THIRD  = 2;
    private static final int FORTH = 3;

    private BottomBar mBottomBar;

    /**
     * Filled in onActivityCreated at indices 0 to 3; the tab listener reads it by position.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];

    public static MainFragment newInstance() {

        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 已恢复的子Fragment直接取回引用, 否则新建并加载
        SupportFragment firstFragment = findChildFragment(FragmentTabHomeNew.class);
        // No restored home tab means a fresh start: all four fragments are created and loaded into
        // the container, with FIRST as the one shown.
        if (firstFragment == null) {
            mFragments[FIRST] = FragmentTabHomeNew.newInstance();
            mFragments[SECOND] = FragmentTabOrder.newInstance();
            mFragments[THIRD] = FragmentTabZhishi.newInstance();
            mFragments[FORTH] = FragmentTabMyNew.newInstance();

            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FORTH]);
        } else {
            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = firstFragment;
            // Restored case: the fragments the child fragment manager already holds are reused
            // instead of being added again.
            mFragments[SECOND] = findChildFragment(FragmentTabOrder.class);
            mFragments[THIRD] = findChildFragment(FragmentTabZhishi.class);
            mFragments[FORTH] = findChildFragment(FragmentTabMyNew.class);
        }
    }

    private void initView(View view) {
        mBottomBar = (BottomBar) view.findViewById(R.id.bottomBar);

        mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.tab_home, "首页"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.tab_fenlei, "订单"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.tab_knowledge, "知识"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.tab_my, "我的"));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // position and prePosition index mFragments directly. This relies on
                // onActivityCreated having filled the array before the first tap.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(CurrentTab currentTab) {
        // The event's status value is used directly as the tab index, 0 to 3.
        mBottomBar.setCurrentItem(currentTab.getStatus());
    }
}
