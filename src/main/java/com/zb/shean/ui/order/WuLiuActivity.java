/*
 * Shows the shipping progress of one order. The order id comes from the "OrderId" extra, and a
 * single SelectKd request runs when the screen is created. A code of "100" fills in the carrier
 * name and tracking number and lists the trace entries newest first. The status layout wraps the
 * list, and tapping its empty or error view runs the request again.
 */
package com.zb.shean.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.adapter.WuLiuAdapter;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.WuLiu;
import com.zb.shean.databinding.ActivityWuliuBinding;

import java.util.Collections;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class WuLiuActivity extends BaseActivity {

    private String mOrderId;
    private   StatusLayoutManager statusLayoutManager;
    /**
     * Trace entries from the last successful response, kept in reversed order.
     */
    private  List<WuLiu.DataBean.TracesBean> traceList;

    ActivityWuliuBinding binding;

    public static void startAt(FragmentActivity activity, String mOrderId) {
        Intent intent = new Intent(activity, WuLiuActivity.class);
        // The key "OrderId" differs in case from the one OrderDetailActivity uses; initView reads
        // this same key.
        intent.putExtra("OrderId", mOrderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wuliu);

        initView();
    }


    private void initView() {
        mOrderId = getIntent().getStringExtra("OrderId");
        binding.toolbar.tvTitle.setText("物流信息");
        binding. toolbar.ivBack.setOnClickListener(v -> finish());

        binding. reclerview.setLayoutManager(new LinearLayoutManager(this));
        // The status layout wraps the list itself. Tapping its empty or error view repeats the
        // request, which is the only retry path, since nothing reloads on resume.
        statusLayoutManager = new StatusLayoutManager.Builder(binding.reclerview).setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                getOrderInfo();
            }

            @Override
            public void onErrorChildClick(View view) {
                getOrderInfo();
            }
        }).build();
        statusLayoutManager.showLoadingLayout();

        // The only automatic load; it runs once per creation.
        getOrderInfo();
    }


    private void getOrderInfo() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "SelectKd")
                    .params("orderid", mOrderId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The success view appears before parsing. A non-"100" code keeps
                                // it showing with no adapter set, so the list stays empty apart
                                // from a toast.
                                statusLayoutManager.showSuccessLayout();
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                WuLiu res = gson.fromJson(response.body(), WuLiu.class);
                                if (res.getCode().equals("100")) {
                                    binding. tvName.setText( res.getData().getShipperName());
                                    binding.tvCode.setText("物流单号："+res.getData().getLogisticCode());
                                    // Collections.reverse changes the list in place. For example,
                                    // traces [A, B, C] arriving oldest first become [C, B, A], so
                                    // the newest entry is on top. A missing traces list throws,
                                    // and the catch then shows the error view.
                                    traceList =  res.getData().getTraces();
                                    //倒序 ，显示最新收货的
                                    Collections.reverse(traceList);
                                    WuLiuAdapter adapter = new WuLiuAdapter(R.layout.item_kuaidi,traceList);
                                    binding.  reclerview.setAdapter(adapter);
                                } else {
                                    // The server's refusal only shows as a toast, so the user
                                    // retries by leaving and reopening the screen.
                                    ToastUtils.showShort(res.getExplain());
                                }
                            } catch (Exception e) {
                                // Parse failures and missing data fields end here and switch to
                                // the error view, whose tap retries.
                                e.printStackTrace();
                                statusLayoutManager.showErrorLayout();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                            statusLayoutManager.showErrorLayout();
                        }
                    });
        } else {
            // Offline, nothing is requested, and the error view offers a retry by tap.
            ToastUtils.showShort("网络开小差了...");
            statusLayoutManager.showErrorLayout();
        }
    }


}
