/*
 * Implements a withdrawal form. On open it asks the server (method "tixian") for the user's
 * withdrawable amount, stores it in mMoney and shows it. The "all" action copies that amount into
 * the amount field. Submitting runs tixian, which checks the inputs locally and then sends method
 * "TiXian" with the user id, account, name and amount. Both requests treat response code "100" as
 * success and show the server's explain text for any other code. A parse failure or network error
 * shows a generic server-error toast, and a successful submit opens a dialog that closes the
 * screen.
 */
package com.zb.shean.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.KeTiXian;
import com.zb.shean.databinding.ActivityTixianBinding;
import com.zb.shean.utils.NumberUtils;

/**
 * 说明:提现
 */
public class TiXianActivity extends BaseActivity {

    ActivityTixianBinding binding;

    public static void startAt(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, TiXianActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tixian);
        initView();
    }

    private void initView() {
        binding.toolbar.tvTitle.setText("提现至支付宝");
        binding.toolbar.ivBack.setOnClickListener((v -> finish()));

        getMoney();
        // Copies the last fetched balance, which is only set once getMoney has succeeded.
        binding.tvQuanbu.setOnClickListener((v -> binding.etTixian.setText(mMoney)));
        binding.tvTixian.setOnClickListener((v -> tixian()));
        NumberUtils.setPricePoint(binding.etTixian);
    }

    /**
     * Holds the balance string exactly as the server returned it. It stays null until getMoney
     * gets code "100", and tixian compares the entered amount against it.
     */
    private String mMoney;

    /**
     * The request is tagged with this activity so OkGo can find it by tag. The callback writes
     * both mMoney and the balance label.
     */
    private void getMoney() {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.service.example/api/index.aspx")        // 请求方式和请求url
                    .tag(this)
                    .params("method", "tixian")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            try {
                                KLog.d("Zuo", response.body());

                                Gson gson = new Gson();
                                KeTiXian data = gson.fromJson(response.body(), KeTiXian.class);
                                // getCode() is called on the parsed object directly, so a null
                                // body or a missing code field throws here and ends in the catch
                                // below.
                                if (data.getCode().equals("100")) {
                                    mMoney = data.getData();
                                    binding.tvKetixian.setText("¥" + mMoney);
                                } else {
                                    ToastUtils.showShort(data.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("服务器异常");
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
        }
    }

    /**
     * Checks run in a fixed order: amount present, amount not above the balance, account present,
     * name present. The first failure shows a toast and returns without any network call.
     */
    private void tixian() {
        String money = binding.etTixian.getText().toString().trim();
        String mAlipay = binding.etAlipay.getText().toString().trim();
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShort("请填写提现金额");
            return;
        }
        // The field must hold text that parseDouble accepts, such as "12.5".
        Double ETMoney = Double.parseDouble(money);
        Double TXMoney = mMoney == null ? 0 : Double.parseDouble(mMoney);   // no balance came: nothing to withdraw
        // For example, a balance of "50.00" with an entry of "60" compares 60.0 > 50.0, so the
        // toast appears and nothing is sent. An entry of "50" passes, because an equal amount is
        // allowed.
        if (ETMoney > TXMoney) {
            ToastUtils.showShort("输入金额不能超过可提现余额");
            return;
        }
        if (TextUtils.isEmpty(mAlipay)) {
            ToastUtils.showShort("请填写支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写真实姓名");
            return;
        }


        if (NetworkUtils.isConnected()) {
            // The amount parameter carries the trimmed text the user typed, not the parsed double.
            OkGo.<String>get("https://api.service.example/api/index.aspx")        // 请求方式和请求url
                    .tag(this)
                    .params("method", "TiXian")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID", ""))
                    .params("card", mAlipay)
                    .params("name", name)
                    .params("amount", money)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            try {
                                Gson gson = new Gson();

                                KLog.d(response.body());

                                KeTiXian data = gson.fromJson(response.body(), KeTiXian.class);
                                // The dialog appears only on code "100". Otherwise the form stays
                                // open so the user can correct it and submit again.
                                if (data.getCode().equals("100")) {
                                    tips();
                                } else {
                                    ToastUtils.showShort(data.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort("服务器异常");
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
        }
    }

    /**
     * cancelable(false) stops the back key or an outside tap from dismissing the dialog, so the
     * only way out is the button, which finishes the activity.
     */
    private void tips() {
        new MaterialDialog.Builder(this)
                .cancelable(false)
                .content("提现申请已提交，等待到账")
                .positiveText("确认")
                .onPositive(((dialog, which) -> {
                    finish();
                }))
                .show();
    }

}
