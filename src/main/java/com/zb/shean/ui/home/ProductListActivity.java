/*
 * Shows the products of one category in a two-column, pull-to-refresh grid. The category id and
 * title arrive as intent extras. initView sets up the toolbar, refresh header, grid and click
 * handler, then loads once. Each pull repeats getList, which GETs method FenLei with the id. It
 * replaces the whole adapter list with the fhcp list of the first bbtz entry. Every outcome stops
 * the refresh indicator.
 */
package com.zb.shean.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.adapter.ProductListAdapter;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.ProductList;
import com.zb.shean.databinding.RecyclerRefreshToolbarBinding;
import com.zb.shean.utils.GridSpacingItemDecoration;

public class ProductListActivity extends BaseActivity {

    private RecyclerRefreshToolbarBinding binding;
    /**
     * mId is sent as the id request parameter; mName is used only as the toolbar title.
     */
    private String mId, mName;
    private ProductListAdapter mAdapter;
    /**
     * Holds the last parsed response and is overwritten by each load.
     */
    private ProductList productList;

    public static void startAt(Context context, String id, String name) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.recycler_refresh_toolbar);
        initView();
    }

    private void initView() {
        mId = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");
        binding.toolbar.tvTitle.setText(mName);
        binding.toolbar.ivBack.setOnClickListener(v -> {
            finish();
        });


        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setArrowResource(R.drawable.refresh_arrow);

        binding.refreshLayout.setRefreshHeader(mClassicsHeader);
        // Load-more is off because the request carries no page parameter; each load replaces the
        // whole list.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getList();
        });

        GridLayoutManager layoutManage = new GridLayoutManager(this, 2);
        // The spacing is in raw pixels, not dp, so the gap's visual size changes with screen
        // density.
        int spacingInPixels = 18;
        // The 2 repeats the grid's span count from the line above; change both together.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, spacingInPixels, true);
        binding.recyclerview.addItemDecoration(itemDecoration);
        layoutManage.setOrientation(GridLayoutManager.VERTICAL);
        binding.recyclerview.setLayoutManager(layoutManage);
        // The adapter starts with no data; setNewData fills it after the first successful
        // response.
        mAdapter = new ProductListAdapter(R.layout.item_home_xihuan, null);
        binding.recyclerview.setAdapter(mAdapter);
        // A tap opens the detail screen for the tapped product's id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // A stale position is caught and the click is ignored.
                ProductsDetialActivity.startAt(ProductListActivity.this, mAdapter.getData().get(position).getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The first load runs without a pull gesture; later loads come only from the refresh
        // listener.
        getList();
    }

    private void getList() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("https://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "FenLei")
                    .params("id", mId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The refresh is finished first, so the indicator stops even if
                                // the parsing below throws.
                                binding.refreshLayout.finishRefresh();
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                productList = gson.fromJson(response.body(), ProductList.class);
                                if (productList.getCode().equals("100")) {
                                    // An empty bbtz list makes get(0) throw. The catch below
                                    // swallows it, so the previously shown products stay on
                                    // screen.
                                    mAdapter.setNewData(productList.getData().getBbtz().get(0).getFhcp());
                                } else {
                                    ToastUtils.showShort(productList.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                            // The error path also stops the indicator, so a failed pull does not
                            // keep spinning.
                            binding.refreshLayout.finishRefresh();

                        }
                    });
        } else {
            // Stopping the refresh here keeps a pull made while offline from leaving the header
            // spinning, since no callback will come.
            binding.refreshLayout.finishRefresh();
            ToastUtils.showShort("网络开小差了...");
        }
    }
}
