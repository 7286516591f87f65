/*
 * Coupon-claim screen that lists coupons from the server and lets the user claim one after a
 * confirmation dialog. getQuanList fills the list on create and on each pull-to-refresh. lingQuan
 * calls it again after a successful claim so the list reflects the change. Both requests send the
 * user id saved under USER_USER_ID and are tagged with this activity. Load-more is disabled, so
 * each list response replaces the adapter contents.
 */
package com.zb.shean.ui.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.adapter.QuanAdapter;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.DataBase;
import com.zb.shean.bean.Quan;
import com.zb.shean.databinding.RecyclerRefreshToolbarBinding;
import com.zb.shean.utils.SpacesItemDecoration;

/**
 * 领券中心
 */
public class LingQuanActivity extends BaseActivity {
    RecyclerRefreshToolbarBinding binding;
    private QuanAdapter mAdapter;
    /**
     * Last parsed list response, replaced by each getQuanList response.
     */
    private Quan quanData;

    public static void startAt(FragmentActivity activity) {
        Intent intent = new Intent(activity, LingQuanActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.recycler_refresh_toolbar);
        initView();
    }

    private void initView() {
        binding.toolbar.tvTitle.setText("领取优惠券");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        binding.refreshLayout.setEnableLoadMore(false);
        ClassicsHeader classicsHeader=new ClassicsHeader(this);
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        // Pull-to-refresh reloads the whole list, so there is no paging state to reset.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getQuanList());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.addItemDecoration(new SpacesItemDecoration(28));
        // The adapter starts empty; rows arrive from getQuanList.
        mAdapter = new QuanAdapter(R.layout.item_quan,null);
        binding.recyclerview.setAdapter(mAdapter);
        // Tapping a row opens a confirmation dialog, and only the positive button claims the
        // coupon.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            new MaterialDialog.Builder(LingQuanActivity.this)
                    .content("领取该优惠券？")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        // The coupon id is read from the adapter at confirm time, using the
                        // position captured when the row was tapped.
                        String coupon_id = mAdapter.getData().get(position).getCoupon_id();
                        lingQuan(coupon_id);
                    })
                    .onNegative((dialog, which) -> {

                    })
                    .show();
        });
        getQuanList();
    }
    //领取
    private void lingQuan(String id){
        // Claims the given coupon for the saved user. On code "100" it reloads the list and then
        // shows a success toast; otherwise it shows the server's explain text.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")//
                    .tag(this)//
                    .params("method", "AddCoupon")//
                    .params("user_id",SPStaticUtils.getString("USER_USER_ID"))//
                    .params("id",id)//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("Zuo",response.body());
                                Gson gson = new Gson();
                                DataBase dataBase = gson.fromJson(response.body(), DataBase.class);
                                if(dataBase.getCode().equals("100")){
                                   getQuanList();
                                    ToastUtils.showShort("领取成功");
                                }else {
                                    ToastUtils.showShort(dataBase.getExplain());
                                }
                            } catch (Exception e) {
                                // Any parse failure, such as a body that is not the expected JSON,
                                // shows the generic error toast.
                                e.printStackTrace();
                                ToastUtils.showShort("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                        }
                    });
        }else{
            ToastUtils.showShort("网络开小差了...");
        }
    }
    /**
     * Fetches the coupon list with fixed status "" and coupon "2" parameters, and replaces the
     * adapter data when the code is "100".
     */
    private void getQuanList(){
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")//
                    .tag(this)//
                    .params("method", "SelectCoupon")//
                    .params("user_id",SPStaticUtils.getString("USER_USER_ID"))//
                    .params("status","")//
                    .params("coupon","2")//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Stopped before parsing, so the refresh header also ends when the
                                // body cannot be parsed.
                                binding.refreshLayout.finishRefresh();
                                KLog.d("Zuo",response.body());
                                Gson gson = new Gson();
                                quanData = gson.fromJson(response.body(), Quan.class);
                                if(quanData.getCode().equals("100")){
                                    mAdapter.setNewData(quanData.getData());
                                }else {
                                    ToastUtils.showShort(quanData.getExplain());
                                }
                            } catch (Exception e) {
                                // Parse failures here are only printed, and no toast is shown.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                            binding.refreshLayout.finishRefresh();
                        }
                    });
        }else{
            // When offline, the refresh header is still stopped so it does not keep spinning.
            binding.refreshLayout.finishRefresh();
            ToastUtils.showShort("网络开小差了...");
        }
    }
}
