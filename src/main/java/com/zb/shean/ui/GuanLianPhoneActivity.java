/*
 * Links a phone number to a WeChat login by taking an openid from the launching intent, letting
 * the user request an SMS code, and sending phone, code and openid to the API's Login method. The
 * code button and a 60-second CountDownTimer work together: the timer starts only after the server
 * accepts the send request, and it keeps the button disabled while it runs. On a successful login
 * the user fields are saved with SPStaticUtils and a FinishLoginEvent is posted, which
 * LoginActivity answers by finishing itself. The main screen is then started and this activity
 * finishes.
 */
package com.zb.shean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.zb.shean.MainActivity;
import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.DataBase;
import com.zb.shean.bean.Login;
import com.zb.shean.databinding.ActivityGuanlianPhoneBinding;
import com.zb.shean.event.FinishLoginEvent;
import com.zb.shean.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

public class GuanLianPhoneActivity extends BaseActivity {
    ActivityGuanlianPhoneBinding binding;
    private CountDownTimer countDownTimer; // 验证码计时
    /**
     * Read once in initView from the "opendid" extra; it is null when the activity was started
     * without that extra, and login() rejects that case.
     */
    private String openId;

    /**
     * The extra key "opendid" here must match the key read in initView, or openId arrives null and
     * every login attempt stops at the openid check.
     */
    public static void startAt(FragmentActivity activity, String openId) {
        Intent intent = new Intent(activity, GuanLianPhoneActivity.class);
        intent.putExtra("opendid", openId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guanlian_phone);
        // Called after the layout is bound because initView dereferences binding for every
        // listener.
        initView();
    }

    private void initView() {
        openId = getIntent().getStringExtra("opendid");
        binding.toolbar.tvTitle.setText("关联手机");
        binding.toolbar.ivBack.setOnClickListener(view -> finish());
        // { 获取验证码
        binding.tvYanzhengma.setOnClickListener(view -> {
            getYanZhengMa();
        });
        // }

        // { 验证码计时器
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 42300 ms remaining gives "42s".
                binding.tvYanzhengma.setText(millisUntilFinished/1000 + "s");
                binding.tvYanzhengma.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Disabling clicks while the countdown runs blocks repeat code requests until
                // onFinish re-enables the button.
                binding.tvYanzhengma.setClickable(false);
            }

            @Override
            public void onFinish() {
                binding.tvYanzhengma.setText("重新获取");
                binding.tvYanzhengma.setTextColor(getResources().getColor(R.color.colorTextG3));
                binding.tvYanzhengma.setClickable(true);
            }
        };
        // }

        // { 登录
        binding.tvLogin.setOnClickListener(view -> {
            login();
        });
        // }
    }

    // { 登录
    private void login() {
        // Checks run in order: openid, phone present, phone format, code present. Each failure
        // shows a toast and returns before any request is sent.
        String phone = binding.etPhone.getText().toString().trim();
        String code = binding.etYanzhengma.getText().toString().trim();
        if (TextUtils.isEmpty(openId)) {
            ToastUtils.showShort("微信登录异常");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }

        if (!TimeUtils.isMobile(phone)) {
            ToastUtils.showShort("请填写正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }

        // The loading indicator opens before the connectivity check, so the offline branch and
        // both callbacks must each dismiss it.
        showLoading("登录中...");

        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("https://api.app.example/api/index.aspx")
                    .tag(this)
                    .params("method", "Login")
                    .params("mobile", phone)
                    .params("strcode", code)
                    .params("openid", openId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Dismissed first so the indicator closes even when parsing below
                                // throws.
                                dismissLoading();
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                Login bean = gson.fromJson(response.body(), Login.class);
                                // Only the code "100" counts as success; any other code shows the
                                // server's explain text.
                                if (bean.getCode().equals("100")) {
                                    // The first data entry is taken as the user. USER_USER_ID is
                                    // the key LoginActivity reads to skip its screen on later
                                    // launches.
                                    SPStaticUtils.put("USER_USER_ID", bean.getData().get(0).getId());
                                    SPStaticUtils.put("USER_NICK_NAME", bean.getData().get(0).getNick_name());
                                    SPStaticUtils.put("USER_AVATAR", bean.getData().get(0).getAvatar());
                                    SPStaticUtils.put("USER_MOBILE", bean.getData().get(0).getMobile());
                                    // Posted before the main screen starts so LoginActivity, which
                                    // finishes on this event, does not stay behind it.
                                    EventBus.getDefault().post(new FinishLoginEvent());
                                    MainActivity.startAt(GuanLianPhoneActivity.this);
                                    finish();
                                } else {
                                    ToastUtils.showShort(bean.getExplain());
                                }
                            } catch (Exception e) {
                                // Malformed JSON, a null code or an empty data list all end here
                                // and show the generic server-error toast.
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
            ToastUtils.showShort("网络开小差了...");
            dismissLoading();
        }
    }
    // }

    // { 获取验证码
    private void getYanZhengMa() {
        // Unlike login(), no loading indicator is shown here, so none of the paths below has one
        // to dismiss.
        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("手机号不能为空");
            return;
        }

        if (!TimeUtils.isMobile(phone)) {
            ToastUtils.showShort("手机号码有误");
            return;
        }

        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("https://api.app.example/api/index.aspx")
                    .tag(this)
                    .params("method", "send_verify_sms_code")
                    .params("telphone", phone)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                DataBase dataBase = gson.fromJson(response.body(), DataBase.class);
                                if (dataBase.getCode().equals("100")) {
                                    ToastUtils.showShort("验证码发送成功");
                                    // The countdown starts only on a confirmed send, so after a
                                    // failed request the button stays clickable for an immediate
                                    // retry.
                                    countDownTimer.start();
                                } else {
                                    ToastUtils.showShort(dataBase.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Parse failures, such as malformed JSON or a null code, are
                                // reported with the same generic toast as a transport error.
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
    // }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops further ticks from touching the views of a destroyed activity.
            countDownTimer.cancel();
        }
    }
}
