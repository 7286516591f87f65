/*
 * Shows one order's details and lets the user act on it according to its status. The order id
 * comes in through the intent, and every resume fetches the details again with the AllOrderxXq
 * request. That fills the labels and the item list and stores the parsed response in orderData.
 * Both bottom buttons read the status from orderData: status 1 allows paying or cancelling, status
 * 2 allows confirming receipt, and statuses 2 and 3 allow viewing logistics. After a successful
 * confirm or cancel, the details are fetched again so the screen matches the new status. Any
 * CurrentTab event on the EventBus closes the screen.
 */
package com.zb.shean.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.adapter.OrderDetailAdapter;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.HandleOrder;
import com.zb.shean.bean.OrderDetail;
import com.zb.shean.databinding.ActivityOrderDetailBinding;
import com.zb.shean.event.CurrentTab;
import com.zb.shean.ui.home.PayActivity;
import com.zb.shean.ui.home.ProductsDetialActivity;
import com.zb.shean.utils.NumberUtils;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Read from the "orderid" extra in initView. It is sent as "orderid" by receiveOrder and
     * cancleOrder, as "id" by getOrderInfo, and is passed on to WuLiuActivity.
     */
    private String mOrderId;
    private    StatusLayoutManager statusLayoutManager;
    ActivityOrderDetailBinding binding;
    private OrderDetailAdapter mAdapter;
    /**
     * Last parsed detail response. It stays null until the first successful load, and the button
     * handlers do nothing while it or its data is null.
     */
    private OrderDetail orderData;

    /**
     * The extra key "orderid" must match the one read in initView, or mOrderId ends up null.
     */
    public static void startAt(FragmentActivity activity, String mOrderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderid", mOrderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onCurrentEvent only runs while this
        // activity exists.
        EventBus. getDefault().register(this);
        binding   =  DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return, for example from PayActivity or WuLiuActivity,
        // so a status changed elsewhere is shown again.
        getOrderInfo();
    }

    private void initView() {
        mOrderId = getIntent().getStringExtra("orderid");
        binding.toolbar.tvTitle.setText("订单详情");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());

        statusLayoutManager = new StatusLayoutManager.Builder(binding.container).setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {

            }

            @Override
            public void onErrorChildClick(View view) {

            }
        }).build();
        // The loading view stays up until getOrderInfo shows the success or error view.
        statusLayoutManager.showLoadingLayout();

        // The list never scrolls itself and has nested scrolling turned off, so it does not take
        // vertical scroll gestures.
        binding.reclerview.setLayoutManager(new LinearLayoutManager(this)  {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.reclerview.setNestedScrollingEnabled(false);
        binding. reclerview.setHasFixedSize(true);
        binding. reclerview.setFocusable(false);

        // The main button acts only for status 1, which opens payment, and status 2, which asks
        // before confirming receipt. Taps on received or cancelled orders do nothing.
        binding. tvCommit.setOnClickListener(v -> {
            // order details not loaded yet
            if (orderData == null || orderData.getData() == null) {
                return;
            }
            OrderDetail.DataBean data = orderData.getData();

            // For example, status "2" shows "确认收货" here; the positive answer calls receiveOrder,
            // and the reload then switches the screen to status "3".
            if (data.getStatus().equals("1")) {
                PayActivity.startPayActivity(OrderDetailActivity.this, data.getOrderid());
            }
            else if (data.getStatus().equals("2")) {
                new MaterialDialog.Builder(this)
                        .content("务必确保已收到货再确认？")
                        .positiveText("确定收到")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> receiveOrder())
                        .onNegative((dialog, which) -> {
                        })
                        .show();
            }
        });

        // The secondary button cancels after a confirm dialog for status 1 and opens the logistics
        // screen for status 2 or 3.
        binding. tvHandler.setOnClickListener(v -> {
            // order details not loaded yet
            if (orderData == null || orderData.getData() == null) {
                return;
            }
            OrderDetail.DataBean data = orderData.getData();
            if (data.getStatus().equals("1")) {
                new MaterialDialog.Builder(this)
                        .content("取消该订单？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> cancleOrder())
                        .onNegative((dialog, which) -> {
                        })
                        .show();
            } else if (data.getStatus().equals("2") ||  data.getStatus().equals("3")) {
                WuLiuActivity.startAt(this,mOrderId);
            }
        });
    }

    /**
     * Marks the order as received by sending ConfirmReceipt with status "3". Offline, it sends
     * nothing and only shows a toast.
     */
    private void receiveOrder() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "ConfirmReceipt")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("status", "3")
                    .params("orderid", mOrderId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                HandleOrder res = gson.fromJson(response.body(), HandleOrder.class);
                                // Code "100" means success. The details are then fetched again, so
                                // the labels and buttons change to the received state. Any other
                                // code shows the server's explain text.
                                if (res.getCode().equals("100")) {
                                    ToastUtils.showShort("收货成功");
                                    getOrderInfo();
                                } else {
                                    ToastUtils.showShort(res.getExplain());
                                }
                            } catch (Exception e) {
                                // An unparsable or empty body, or a response without a code,
                                // throws inside the try and ends here with the generic
                                // server-error toast.
                                e.printStackTrace();
                                ToastUtils.showShort("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
        }
    }


    /**
     * Cancels the order through the same ConfirmReceipt method, but with status "4". Only a code
     * of "100" counts as success, and it triggers a reload.
     */
    private void cancleOrder() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "ConfirmReceipt")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("status", "4")
                    .params("orderid", mOrderId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                HandleOrder res = gson.fromJson(response.body(), HandleOrder.class);
                                if (res.getCode().equals("100")) {
                                    ToastUtils.showShort("取消成功");
                                    getOrderInfo();
                                } else {
                                    // Unlike receiveOrder, a refusal shows a fixed retry message
                                    // instead of the server's explain text.
                                    ToastUtils.showShort("取消失败，请稍后重试");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
        }
    }


    /**
     * Fetches the order details and fills the whole screen from them. It also sets orderData,
     * which the button handlers depend on. Offline, or on a request error, it shows the error
     * view. Because it runs on every resume, each call rebuilds the list adapter.
     */
    private void getOrderInfo() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "AllOrderxXq")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("id", mOrderId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The success view is shown before parsing. If parsing or binding
                                // then throws, the catch below replaces it with the error view.
                                statusLayoutManager.showSuccessLayout();
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                orderData = gson.fromJson(response.body(), OrderDetail.class);

                                OrderDetail.DataBean data = orderData.getData();
                                binding.tvName.setText(data.getAccept_name() + "  " + data.getMobile());
                                binding. tvAddress.setText(data.getArea() + "  " + data.getAddress());
                                binding. superTvOsn.setRightString(data.getOrder_no());
                                binding. superTvTime.setRightString(data.getAdd_time());
                                binding. tvBeizhu.setText(data.getMessage());
                                binding. superTvYouhui.setRightString("-¥" + NumberUtils.formatNumber(data.getCoupon_amount()));
                                binding. superTvPrice.setRightString("¥" + NumberUtils.formatNumber(data.getReal_amount()));

                                //待付款：1  待收货:2  已收货:3  已取消：4
                                switch (data.getStatus()) {
                                    // The status sets the status label and both button texts.
                                    // Statuses 1 to 3 keep the action row; for example, "1" gives
                                    // the texts "取消订单" and "去付款".
                                    case "1":
                                        binding.  superTvStatus.setRightString("待付款");
                                        binding. tvHandler.setText("取消订单");
                                        binding.tvCommit.setText("去付款");
                                        break;
                                    case "2":
                                        binding.  superTvStatus.setRightString("待收货");
                                        binding. tvHandler.setText("查看物流");
                                        binding.tvCommit.setText("确认收货");
                                        break;
                                    case "3":
                                        binding.  superTvStatus.setRightString("已收货");
                                        binding. tvHandler.setText("查看物流");
                                        binding.tvCommit.setText("已收货");
                                        break;
                                    case "4":
                                        binding.  superTvStatus.setRightString("已取消");
                                        // Statuses "4" and any unknown value hide the action row.
                                        // Unknown values are labelled as received.
                                        binding.  viewHandle.setVisibility(View.GONE);
                                        binding. tvCommit.setText("已取消");
                                        break;
                                    default:
                                        binding. superTvStatus.setRightString("已收货");
                                        binding.  viewHandle.setVisibility(View.GONE);
                                        binding. tvCommit.setText("已收货");
                                        break;
                                }

                                // A new adapter is created on each load from the spxq goods list,
                                // replacing the previous one.
                                mAdapter = new OrderDetailAdapter(R.layout.item_orderdetail, orderData.getData().getSpxq());
                                binding.reclerview.setAdapter(mAdapter);
                                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                                    // The tapped goods entry is taken from the adapter's own data
                                    // at that position, and its goods_id opens the product page.
                                    OrderDetail.DataBean.SpxqBean item = (OrderDetail.DataBean.SpxqBean) adapter.getData().get(position);
                                    ProductsDetialActivity.startAt(OrderDetailActivity.this, item.getGoods_id());
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                                statusLayoutManager.showErrorLayout();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request leaves orderData as it was, so the buttons keep
                            // acting on the last loaded status.
                            ToastUtils.showShort("服务器异常");
                            statusLayoutManager.showErrorLayout();
                        }
                    });
        } else {
            // With no connection, nothing is requested and the error view replaces the loading or
            // content view.
            statusLayoutManager.showErrorLayout();
            ToastUtils.showShort("网络开小差了...");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus. getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; any CurrentTab event, whatever its content, closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentEvent(CurrentTab tab) {
        finish();
    }
}
