/*
 * Lets the user pay for one order whose id arrives in the launching intent. On start it fetches
 * the order number and amount to show. The pay button submits the order with the chosen method to
 * the same endpoint. On the Alipay path, the returned string goes to AuthTask.authV2 on a worker
 * thread once a runtime permission is granted, and the result map is posted to mHandler. On the
 * WeChat path, the returned fields build a PayReq sent through wxApi, and the outcome later comes
 * back as a WxPayEvent over EventBus. Both paths end in getPayStatus, which asks the server to
 * confirm, and on success swaps this screen for PaySuccessActivity.
 */
package com.zb.shean.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.AliPayResult;
import com.zb.shean.bean.AlipayData;
import com.zb.shean.bean.PayOrderData;
import com.zb.shean.bean.PayStatus;
import com.zb.shean.bean.WxPayData;
import com.zb.shean.databinding.ActivityPayBinding;
import com.zb.shean.event.CurrentTab;
import com.zb.shean.event.WxPayEvent;
import com.zb.shean.utils.NumberUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {

    ActivityPayBinding binding;
    /**
     * Created and registered in initView, then used by the getWxPay callback to launch WeChat, so
     * it must exist before the pay button can be tapped.
     */
    private IWXAPI wxApi;
    /**
     * Read from the "OrderId" extra; sent as orderid by the order and submit requests and as id by
     * getPayStatus.
     */
    private String mOrderId;

    public static void startPayActivity(FragmentActivity activity, String oid) {
        Intent intent = new Intent(activity, PayActivity.class);
        // The "OrderId" key must match the one initView reads back.
        intent.putExtra("OrderId", oid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts, so a WxPayEvent posted after WeChat returns
        // reaches onWeiXinEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        // The binding must exist before initView, which wires listeners and text on its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        initView();
    }

    private void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
        wxApi.registerApp("YOUR_WX_APP_ID"); //注册appid

        mOrderId = getIntent().getStringExtra("OrderId");
        binding.toolbar.tvTitle.setText("支付");
        binding.toolbar.ivBack.setOnClickListener(v -> {
            finish();
        });
        // The two check boxes act as a radio pair. Each click forces the tapped box on and the
        // other off, so tapping an already checked box cannot leave neither one checked.
        binding.ckAlipay.setOnClickListener(v -> {
            binding.ckAlipay.setChecked(true);
            binding.ckWeixin.setChecked(false);
        });

        binding.ckWeixin.setOnClickListener(v -> {
            binding.ckAlipay.setChecked(false);
            binding.ckWeixin.setChecked(true);
        });

        binding.tvPay.setOnClickListener(v -> {
            // Only ckAlipay is tested, so every state where it is unchecked takes the WeChat path.
            if (binding.ckAlipay.isChecked()) {
                getAliPay();
            } else {
                getWxPay();
            }
        });

        // Runs once per creation; the pay button does not wait for this request to return.
        getOrderInfo();
    }

    /**
     * Sends a GET with method AddOrder_dzf. A code of "100" fills the order number and the
     * "¥"-prefixed amount; any other code shows the server's explain text. A parse failure or a
     * null code or data throws inside the try, is only printed, and leaves the views unchanged.
     */
    private void getOrderInfo() {
        // With no connection, only a toast is shown and no request is made; the same guard opens
        // every request method here.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("https://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "AddOrder_dzf")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("orderid", mOrderId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                PayOrderData payOrderData = gson.fromJson(response.body(), PayOrderData.class);
                                if (payOrderData.getCode().equals("100")) {
                                    binding.tvOrderNumber.setText(payOrderData.getData().getOrder_no());
                                    binding.tvMoneyNumber.setText("¥" + NumberUtils.formatNumber(payOrderData.getData().getJine()));
                                } else {
                                    ToastUtils.showShort(payOrderData.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Called for network or HTTP failures; the user sees a generic
                            // server-error toast and nothing else changes.
                            ToastUtils.showShort("服务器异常");
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
        }
    }

    /**
     * Submits the order with payment_id "支付宝". On code "100", the data field is a string that
     * getPermission passes unchanged to authV2.
     */
    private void getAliPay() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("https://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "SubmitOrder")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("orderid", mOrderId)
                    .params("payment_id", "支付宝")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                AlipayData alipayData = gson.fromJson(response.body(), AlipayData.class);
                                if (alipayData.getCode().equals("100")) {
                                    // The Alipay call starts only after the storage permission is
                                    // granted; a denial ends at the settings dialog instead.
                                    getPermission(alipayData.getData(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                } else {
                                    ToastUtils.showShort(alipayData.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
     * Submits the order with payment_id "微信". On code "100", the data fields are copied into a
     * PayReq for the WeChat SDK.
     */
    private void getWxPay() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("https://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "SubmitOrder")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("orderid", mOrderId)
                    .params("payment_id", "微信")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                WxPayData wxPayData = gson.fromJson(response.body(), WxPayData.class);
                                if (wxPayData.getCode().equals("100")) {
                                    PayReq request = new PayReq(); //构造微信支付请求

                                    // This appId must be the same id registered with wxApi in
                                    // initView.
                                    request.appId = "YOUR_WX_APP_ID";
                                    request.partnerId = wxPayData.getData().getPartnerid();
                                    request.prepayId = wxPayData.getData().getPrepayid();
                                    request.packageValue = wxPayData.getData().getPackage1();

                                    request.nonceStr = wxPayData.getData().getNoncestr();
                                    request.timeStamp = wxPayData.getData().getTimestamp();
                                    request.sign = wxPayData.getData().getSign();

                                    // sendReq only hands the request to WeChat. The payment
                                    // outcome does not come back here; it arrives later as a
                                    // WxPayEvent handled by onWeiXinEvent.
                                    wxApi.sendReq(request);
                                } else {
                                    ToastUtils.showShort(wxPayData.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
     * Receives the map that authV2 returns on the worker thread. It is created on the main thread
     * when the activity is built, so handleMessage runs there and may show toasts or start network
     * calls.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            // Only resultStatus decides the branch: "9000" leads to the server check, and any
            // other value, including null, shows a failure toast.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                getPayStatus();
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Shared by the Alipay handler and onWeiXinEvent. It sends method successOrder with the order
     * id as the parameter id, not orderid. Code "100" closes this screen and opens the success
     * page; any other code shows explain with a retry hint.
     */
    public void getPayStatus() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("https://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "successOrder")
                    .params("id", mOrderId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                PayStatus payStatus = gson.fromJson(response.body(), PayStatus.class);
                                if (payStatus.getCode().equals("100")) {
                                    // finish only schedules destruction, so the next line can
                                    // still start PaySuccessActivity; back from that page then
                                    // skips this screen.
                                    finish();
                                    PaySuccessActivity.startAt(PayActivity.this, mOrderId);
                                } else {
                                    ToastUtils.showShort(payStatus.getExplain() + ",请稍后重试");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
     * Asks for the given runtime permissions through AndPermission. authV2 is synchronous and
     * returns only when the Alipay flow ends, so it runs on a new thread, and its result map goes
     * to mHandler for the main-thread follow-up.
     */
    private void getPermission(String alipaySign, String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(permissionsList -> {
                    Runnable authRunnable = () -> {
                        // 构造AuthTask 对象
                        AuthTask authTask = new AuthTask(this);
                        // 调用授权接口，获取授权结果
                        KLog.d(alipaySign);
                        Map<String, String> result = authTask.authV2(alipaySign, true);
                        KLog.d("Result:" + result);
                        // No what code is set; mHandler treats every message it gets as an authV2
                        // result map.
                        Message msg = new Message();
                        msg.obj = result;
                        mHandler.sendMessage(msg);

                    };
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                })
                .onDenied(permissionsList -> showSettingDialog(PayActivity.this, permissionsList))
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so EventBus keeps no reference to this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 微信支付结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeiXinEvent(WxPayEvent event) {
        // The event's contents are not read. Every WxPayEvent, successful or not, triggers the
        // server check, and that check decides whether to move on.
        getPayStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentEvent(CurrentTab event) {
        // Any CurrentTab event closes this screen, whatever tab index it carries; it is delivered
        // on the main thread.
        finish();
    }
}
