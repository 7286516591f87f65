/*
 * Lists the user's withdrawal records in a RecyclerView inside a pull-to-refresh layout, with
 * load-more turned off. The first load runs from initView. Each pull-down resets page to 1, clears
 * the cached response and loads again. getTxjl sends method "TiXianXq" with the user id and, on
 * code "100", replaces the adapter's whole data set with the returned list. Every outcome,
 * including having no connection, ends the refresh animation.
 */
package com.zb.shean.ui.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.adapter.TxjlAdapter;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.Txjl;
import com.zb.shean.databinding.RecyclerRefreshToolbarBinding;

/**
 * 说明:提现记录
 */
public class TxjlActivity extends BaseActivity {

    RecyclerRefreshToolbarBinding binding;
    private TxjlAdapter mAdapter;
    /**
     * Reset to 1 on each refresh; with load-more disabled nothing advances it.
     */
    private int page = 1;
    /**
     * Holds the last parsed response. It is replaced on each reply and cleared before a refresh.
     */
    private Txjl txjlData;

    public static void startAt(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, TxjlActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.recycler_refresh_toolbar);
        initView();
    }

    private void initView() {
        binding.toolbar.tvTitle.setText("提现记录");
        binding.toolbar.ivBack.setOnClickListener((v -> finish()));
        ClassicsHeader header = new ClassicsHeader(this);
        header.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(header);
        // 关闭加载更多
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // 下拉刷新返回到第一页
            page = 1;
            if (txjlData != null) txjlData = null;
            getTxjl(page);
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data, so the list stays empty until getTxjl receives code
        // "100".
        mAdapter = new TxjlAdapter(R.layout.item_txjl, null);
        binding.recyclerview.setAdapter(mAdapter);

        getTxjl(page);
    }

    private void getTxjl(int page) {
        if (NetworkUtils.isConnected()) {
            // 请求方式和请求url
            OkGo.<String>get("http://api.service.example/api/index.aspx")
                    .tag(this)
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("method", "TiXianXq")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                            // Both indicators are stopped before parsing, so the spinner ends even
                            // if reading the body goes wrong.
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();

                            KLog.d("Zuo", response.body());

                            Gson gson = new Gson();
                            txjlData = gson.fromJson(response.body(), Txjl.class);
                            if (txjlData.getCode().equals("100")) {
                                // setNewData swaps in the full list rather than appending to it,
                                // so each refresh shows exactly the latest reply.
                                mAdapter.setNewData(txjlData.getData());
                            } else {
                                ToastUtils.showShort(txjlData.getExplain());
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                        }
                    });
        } else {
            // No request is made while offline, so the refresh indicator is stopped here instead
            // of in a callback.
            ToastUtils.showShort("网络开小差了...");
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }

    }

}
