/*
 * Confirms an order for the selected goods before payment. It loads a preview from the server
 * using the goods string from the intent, then fills in shipping cost, total, default address,
 * coupon choices and the goods list. The user can change the address or coupon and then submit.
 * The confirm response kept in confirmOrder is used later by the coupon picker to recompute the
 * total, and the addressId and youhuiId chosen on screen are what commitOrder sends. A successful
 * submit opens the payment screen, posts ClearCartEvent when flag is non-zero, and finishes.
 */
package com.zb.shean.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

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
import com.zb.shean.adapter.OrderConfirmAdapter;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.ConfirmOrder;
import com.zb.shean.bean.CreateOrder;
import com.zb.shean.databinding.ActivityCreateOrderBinding;
import com.zb.shean.event.ClearCartEvent;
import com.zb.shean.ui.home.address.AddressChooseActivity;
import com.zb.shean.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class CreateOrderActivity extends BaseActivity {
    ActivityCreateOrderBinding binding;
    /**
     * Request code for the address chooser, used both by the address row and by the no-address
     * dialog.
     */
    private static final int ADDRESSMANAGE = 1;
    private StatusLayoutManager statusLayoutManager;
    private OrderConfirmAdapter mAdapter;
    /**
     * Passed unchanged as the Blurb parameter of both the confirm and the submit request.
     */
    private String goodsInfo;
    /**
     * Defaults to 0 when the extra is missing; any non-zero value makes a successful submit post
     * ClearCartEvent.
     */
    private int flag;
    private ConfirmOrder confirmOrder;//确认订单接口
    /**
     * Empty means no address is known yet; onActivityResult uses this to decide whether to close
     * the screen.
     */
    private String addressId = "";
    private ConfirmOrder.DataBeanX.DzBean addressInfo;
    /**
     * Dialog labels in the same order as couponInfo, plus one trailing no-coupon label, so label i
     * matches coupon i and the last index lies past the end of couponInfo.
     */
    private List<String> youhuiString = new ArrayList<>();//优惠信息集合
    private List<ConfirmOrder.DataBeanX.YhqBean.DataBean> couponInfo = new ArrayList<>();
    /**
     * Empty means no coupon; it is sent as coupon_id.
     */
    private String youhuiId = "";

    public static void startAt(FragmentActivity context, String goodsInfo, int flag) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("goodsInfo", goodsInfo);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_order);
        initView();
    }

    private void initView() {
        statusLayoutManager = new StatusLayoutManager.Builder(binding.container)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // Retry from the error layout shows the loading layout and reruns the
                        // confirm request.
                        statusLayoutManager.showLoadingLayout();
                        getConfirmOrderInfo();
                    }
                })
                .build();
        statusLayoutManager.showLoadingLayout();
        goodsInfo = getIntent().getStringExtra("goodsInfo");
        flag = getIntent().getIntExtra("flag", 0);
        KLog.json("选中的商品：" + goodsInfo);
        getConfirmOrderInfo();//获取确认订单接口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding.toolbar.tvTitle.setText("订单确认");
        binding.toolbar.ivBack.setOnClickListener((view) -> {
            finish();
        });
        // This layout manager refuses vertical scrolling, so the goods list never scrolls on its
        // own.
        binding.reclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        binding.reclerview.setNestedScrollingEnabled(false);
        binding.reclerview.setHasFixedSize(true);
        binding.reclerview.setFocusable(false);
        binding.viewAddress.setOnClickListener((view) -> startActivityForResult(new Intent(this, AddressChooseActivity.class), ADDRESSMANAGE));
        binding.tvYouhui.setOnClickListener((view) -> {
            // couponInfo is filled only when the response carries a coupon list, so an empty list
            // shows a toast instead of the picker.
            if (couponInfo.size() > 0) {
                new MaterialDialog.Builder(this)
                        .title("店铺优惠")
                        .items(youhuiString)
                        .itemsCallback((dialog, itemView, which, text) -> {
                            try {
                                binding.tvYouhui.setText(text);
                                // An index equal to couponInfo.size() is the trailing no-coupon
                                // label. For example, with two coupons, indices 0 and 1 pick a
                                // coupon, and index 2 clears youhuiId and restores the
                                // undiscounted total.
                                if (couponInfo.size() > which) {
                                    youhuiId = couponInfo.get(which).getId() + "";
                                    String allQianshu = confirmOrder.getData().getYhq().getOrder_amount();//总额
                                    String couponQianshu = couponInfo.get(which).getCutamount();//优惠券抵扣的额度
                                    // Both amounts arrive as strings and are parsed before
                                    // subtracting: an order amount of 120.00 with a cut of 20
                                    // gives 100.0, which NumberUtils formats for display.
                                    double disPrice = Double.parseDouble(allQianshu) - Double.parseDouble(couponQianshu);
                                    binding.tvTotalPrice.setText("¥" + NumberUtils.formatNumber(disPrice));
                                } else {
                                    youhuiId = "";
                                    binding.tvTotalPrice.setText("¥" + NumberUtils.formatNumber(confirmOrder.getData().getYhq().getOrder_amount()));
                                }
                                KLog.d(youhuiId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .show();
            } else {
                ToastUtils.showShort("暂无可用优惠");
            }
        });
        binding.tvCommit.setOnClickListener((view) -> {
            commitOrder();
        });
    }

    private void getConfirmOrderInfo() {
        // Without a connection no request is sent and the error layout is shown, and its retry
        // calls this method again.
        if (NetworkUtils.isConnected()) {
            // Sends method SelectOrder with the stored user id and the goods string; tag(this)
            // ties the request to this activity.
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "SelectOrder")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("Blurb", goodsInfo)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The success layout is shown before parsing; any exception in
                                // parsing or in the field reads below switches to the error
                                // layout.
                                statusLayoutManager.showSuccessLayout();
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                confirmOrder = gson.fromJson(response.body(), ConfirmOrder.class);
                                // Code "100" marks success; any other code shows the server's
                                // explain text as a toast.
                                if (confirmOrder.getCode().equals("100")) {
                                    //优惠信息
                                    if (confirmOrder.getData().getYhq().getData() != null) {
                                        //优惠券列表
                                        couponInfo = confirmOrder.getData().getYhq().getData();
                                        // Labels are appended in couponInfo order, which keeps
                                        // dialog indices aligned with coupon indices in the
                                        // picker.
                                        for (int i = 0; i < couponInfo.size(); i++) {
                                            youhuiString.add(couponInfo.get(i).getNeirong());
                                        }
                                        youhuiString.add("不使用优惠");
                                    }
                                    binding.tvYunfei.setText(confirmOrder.getData().getYhq().getYunfei());
                                    binding.tvTotalPrice.setText("¥" + NumberUtils.formatNumber(confirmOrder.getData().getYhq().getOrder_amount()));
                                    addressInfo = confirmOrder.getData().getDz();
                                    // With no default address, a dialog that cannot be dismissed
                                    // forces a choice: confirm opens the address chooser, cancel
                                    // closes this screen.
                                    if (addressInfo == null) {
                                        new MaterialDialog.Builder(CreateOrderActivity.this)
                                                .content("您还没有添加收货地址，现在添加？")
                                                .cancelable(false)
                                                .positiveText("确认")
                                                .negativeText("取消")
                                                .onPositive((dialog, which) -> startActivityForResult(new Intent(CreateOrderActivity.this, AddressChooseActivity.class), ADDRESSMANAGE))
                                                .onNegative(((dialog, which) -> finish()))
                                                .show();
                                    } else {
                                        // The default address's id is what commitOrder sends
                                        // unless the user picks another address.
                                        addressId = addressInfo.getId();
                                        binding.tvName.setText(addressInfo.getName() + "    " + addressInfo.getMobile());
                                        binding.tvAddress.setText(addressInfo.getArea() + "  " + addressInfo.getAddress());
                                    }
                                    // A new adapter is built from each successful response's goods
                                    // list.
                                    mAdapter = new OrderConfirmAdapter(R.layout.item_createorder_goods, confirmOrder.getData().getDdsp());
                                    binding.reclerview.setAdapter(mAdapter);
                                } else {
                                    ToastUtils.showShort(confirmOrder.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                statusLayoutManager.showErrorLayout();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Reached when the request itself fails; the error layout offers a
                            // retry.
                            ToastUtils.showShort("服务器异常");
                            statusLayoutManager.showErrorLayout();
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
            statusLayoutManager.showErrorLayout();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Coming back without result data while no address is known yet closes the screen, as
            // there is no address to send.
            if (data == null && addressId.equals("")) {
                finish();
            } else {
                // The chosen address replaces addressId, and the labels use the same layout as the
                // default address: name and phone, then region and address.
                addressId = data.getExtras().getString("id");
                String name = data.getExtras().getString("name");
                String phone = data.getExtras().getString("phone");
                String region = data.getExtras().getString("region");
                String address = data.getExtras().getString("address");
                binding.tvName.setText(name + "    " + phone);
                binding.tvAddress.setText(region + "  " + address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void commitOrder() {
        // The loading indicator is shown before the connectivity check, so every path below,
        // including the offline one, dismisses it.
        showLoading("提交中...");
        if (NetworkUtils.isConnected()) {
            // Sends method AddOrder with the same user id and goods string as the confirm request,
            // plus the address id, the trimmed remark and the coupon id, which is empty when none
            // is chosen.
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "AddOrder")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("Blurb", goodsInfo)
                    .params("dizhiid", addressId)
                    .params("message", binding.etBeizhu.getText().toString().trim())
                    .params("coupon_id", youhuiId)//优惠卷id 无则为空
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                dismissLoading();
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                CreateOrder createOrder = gson.fromJson(response.body(), CreateOrder.class);
                                if (createOrder.getCode().equals("100")) {
                                    // The payment screen is opened with the new order id before
                                    // this activity finishes, so back from payment does not return
                                    // here.
                                    PayActivity.startPayActivity(CreateOrderActivity.this, createOrder.getData().getOrder_id());
                                    // A non-zero flag makes subscribers to ClearCartEvent clear
                                    // the cart.
                                    if (flag != 0) {
                                        EventBus.getDefault().post(new ClearCartEvent());
                                    }
                                    finish();
                                } else {
                                    ToastUtils.showShort(createOrder.getExplain());
                                }
                            } catch (Exception e) {
                                // A response that fails to parse, or lacks the expected fields, is
                                // reported as a server error.
                                e.printStackTrace();
                                ToastUtils.showShort("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                            dismissLoading();
                        }
                    });
        } else {
            dismissLoading();
            ToastUtils.showShort("网络开小差了...");
        }
    }
}
