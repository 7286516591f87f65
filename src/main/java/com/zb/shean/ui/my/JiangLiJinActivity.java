/*
 * Shows the user's reward total and the list of reward records, with links to withdrawal and its
 * history. On create, getMoney requests the total, and once that request finishes, whether it
 * succeeded or failed, it calls getYongJin to load the list. When offline, neither request is
 * made. Pull-to-refresh calls only getYongJin, so the total is not reloaded on refresh. Both
 * requests send the user id saved under USER_USER_ID and are tagged with this activity.
 */
package com.zb.shean.ui.my;

import android.annotation.SuppressLint;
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
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.JiangLiJin;
import com.zb.shean.bean.KeTiXian;
import com.zb.shean.databinding.ActivityYongjinBinding;
import com.zb.shean.ui.home.adapter.JiangLiJinAdapter;

/**
 * Suppresses the lint warning about building text by concatenation inside setText, as done for the
 * total.
 */
@SuppressLint("SetTextI18n")
public class JiangLiJinActivity extends BaseActivity {
    ActivityYongjinBinding binding;
    private JiangLiJinAdapter mAdapter;
    /**
     * Page number for getYongJin. It is only ever set to 1 here and load-more is disabled, so each
     * successful response replaces the whole list.
     */
    private int page=1;
    /**
     * Last parsed reward response; it is reset to null on refresh and replaced by each getYongJin
     * response.
     */
    private JiangLiJin yongJinData;


    public static void startAt(FragmentActivity activity) {
        Intent intent = new Intent(activity, JiangLiJinActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_yongjin);
        initView();
    }

    private void initView() {
        binding.tvTitle.setText("奖励金明细");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvRight.setOnClickListener(v ->{
            TxjlActivity.startAt(this);
        });
        ClassicsHeader classicsHeader=new ClassicsHeader(this);
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh starts again from page 1 and discards the previous response before reloading
            // the list.
            page=1;
            yongJinData = null;
            getYongJin(page);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.reclerview.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; rows arrive in getYongJin.
        mAdapter = new JiangLiJinAdapter(R.layout.item_jianglijin,null);
        binding.reclerview.setAdapter(mAdapter);
        binding.tvTixian.setOnClickListener(v ->{
            TiXianActivity.startAt(JiangLiJinActivity.this);
        });
        // Only the total is requested here; the list request is chained from its callbacks.
        getMoney();
    }

    private void getMoney(){
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")//
                    .tag(this)//
                    .params("method", "tixian")//
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Called before parsing, so the list still loads when this body cannot
                            // be parsed or reports a code other than "100".
                            getYongJin(page);
                            try {
                                KLog.d("Zuo",response.body());
                                Gson gson = new Gson();
                                 KeTiXian keTiXian = gson.fromJson(response.body(), KeTiXian.class);
                                if(keTiXian.getCode().equals("100")){
                                    // Shows the total as the data value after the yuan sign; for
                                    // example, data 12.5 gives ¥12.5.
                                    binding.tvZonge.setText("¥"+keTiXian.getData());
                                }else {
                                    ToastUtils.showShort(keTiXian.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // The list still loads when the total request fails.
                            getYongJin(page);
                            ToastUtils.showShort("服务器异常");
                        }
                    });
        }else{
            ToastUtils.showShort("网络开小差了...");
        }
    }
    /**
     * The page argument shadows the field and is not sent with the request; it only decides
     * between replacing and appending rows.
     */
    private void getYongJin(int page){
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")//
                    .tag(this)//
                    .params("method", "rewardXq")//
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Both indicators are stopped first on every path, including parse
                            // failure and the offline branch, so the header does not stay
                            // spinning.
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            try {
                                KLog.d("Zuo",response.body());
                                Gson gson = new Gson();
                                yongJinData = gson.fromJson(response.body(), JiangLiJin.class);
                                if(yongJinData.getCode().equals("100")){
                                    // Page 1 replaces the adapter contents, and any other page
                                    // appends to them.
                                    if(page==1){
                                        mAdapter.setNewData(yongJinData.getData());
                                    }else {
                                        mAdapter.addData(yongJinData.getData());
                                    }
                                }else {
                                    ToastUtils.showShort(yongJinData.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                        }
                    });
        }else{
            ToastUtils.showShort("网络开小差了...");
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }
}
