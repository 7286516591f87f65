/*
 * Lists the user's coupons of one status, which is given once through newInstance and read from
 * the arguments on every fetch. getQuanList sends the stored user id and that status to the shop
 * server and replaces the adapter's data with the answer. It runs each time the fragment becomes
 * visible and on each pull to refresh. Every path through it ends the refresh animation: success,
 * error, a parse failure or no network. Loading more is switched off, so one request returns the
 * whole list.
 */
package com.zb.shean.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zb.shean.R;
import com.zb.shean.adapter.QuanAdapter;
import com.zb.shean.base.BaseFragment;
import com.zb.shean.bean.Quan;
import com.zb.shean.databinding.RecyclerRefreshBinding;
import com.zb.shean.utils.SpacesItemDecoration;

/**
 * 我的优惠券: the user's coupons of one status (0 unused, 1 expired).
 */
public class FragmentQuan extends BaseFragment {
    /**
     * Argument key for the status. newInstance is the only place that writes it, so building the
     * fragment any other way leaves getArguments() null.
     */
    private static final String ARG_STATUS = "STATUS";
    RecyclerRefreshBinding binding;
    private QuanAdapter mAdapter;

    public static FragmentQuan newInstance(String status) {
        FragmentQuan fragment = new FragmentQuan();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);
        ClassicsHeader header = new ClassicsHeader(_mActivity);
        header.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getQuanList());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Puts 28 pixels on the left, right and top of every coupon row.
        binding.recyclerview.addItemDecoration(new SpacesItemDecoration(28));
        mAdapter = new QuanAdapter(R.layout.item_quan, null);
        binding.recyclerview.setAdapter(mAdapter);
        return binding.getRoot();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches again on every return to visibility, not only the first, so the list follows
        // changes made elsewhere.
        getQuanList();
    }

    private void getQuanList() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "SelectCoupon")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("status", getArguments().getString(ARG_STATUS))
                    .params("coupon", "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Ended first so the spinner stops even when parsing then throws.
                                binding.refreshLayout.finishRefresh();
                                Quan quan = new Gson().fromJson(response.body(), Quan.class);
                                // "100" is the success code. Otherwise the server's explanation is
                                // shown and the old list stays.
                                if (quan.getCode().equals("100")) {
                                    mAdapter.setNewData(quan.getData());
                                } else {
                                    ToastUtils.showShort(quan.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                            binding.refreshLayout.finishRefresh();
                        }
                    });
        } else {
            // Also ends a pull to refresh started while offline, which would otherwise keep
            // spinning.
            binding.refreshLayout.finishRefresh();
            ToastUtils.showShort("网络开小差了...");
        }
    }
}
