/*
 * Runs phone-and-SMS-code login and starts WeChat authorization. onCreate checks the stored user
 * id and goes straight to the main screen if one exists. Otherwise it binds the layout, shows the
 * declaration dialog until the user agrees, and wires the code, login and WeChat buttons plus two
 * clickable policy links. Phone login calls the same Login API as GuanLianPhoneActivity but sends
 * an empty openid. The activity stays registered on EventBus for its whole life so that a
 * FinishLoginEvent can close it.
 */
package com.zb.shean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zb.shean.MainActivity;
import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.DataBase;
import com.zb.shean.bean.Login;
import com.zb.shean.databinding.ActivityLoginBinding;
import com.zb.shean.event.FinishLoginEvent;
import com.zb.shean.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    ActivityLoginBinding binding;
    private CountDownTimer countDownTimer; // 验证码计时
    /**
     * Created again on each WeChat login tap; nothing else in this class reads it.
     */
    private IWXAPI wxApi; // 微信api
    /**
     * Kept in a field so the button listeners inside showDialog can dismiss it.
     */
    private MaterialDialog dialog; // 声明

    public static void startAt(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the logged-in check, so the unregister in onDestroy matches on both
        // branches, including the one that finishes at once.
        EventBus.getDefault().register(this);
        // An empty stored USER_USER_ID means no user is logged in; both login success handlers
        // write this key.
        if (SPStaticUtils.getString("USER_USER_ID", "").equals("")) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
            initView();
        } else {
            // Already logged in: no layout is bound and initView never runs, so binding and
            // countDownTimer stay null through onDestroy.
            MainActivity.startAt(LoginActivity.this);
            finish();
        }
    }

    private void initView() {
        // 声明
        if (!SPStaticUtils.getBoolean("IS_SHENGMING", false)) {
            // The dialog appears on every start until the agree button stores IS_SHENGMING as
            // true; choosing exit stores nothing.
            showDialog();
        }

        // { 获取验证码
        binding.tvYanzhengma.setOnClickListener(view -> {
            getYanZhengMa();
        });
        // }

        // { 验证码计时器
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 9800 ms left gives "9s". The button stays
                // unclickable until onFinish restores it.
                binding.tvYanzhengma.setText(millisUntilFinished / 1000 + "s");
                binding.tvYanzhengma.setTextColor(getResources().getColor(R.color.colorPrimary));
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

        // { 微信登录
        binding.weixinLogin.setOnClickListener(view -> {
            weixinLogin();
        });
        // }

        // { 设置隐私声明点击事件
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The span offsets below are character indexes into this text, so any change to the
        // wording means recounting them.
        spannableStringBuilder.append("登录即代表您同意《社安应急用户协议》、《社安应急隐私政策》");

        // Indexes 8 to 18 (end exclusive) run from the 《 at 8 to the 》 at 17 of the agreement
        // title. The 、 at 18 stays plain, and 19 to 29 covers the privacy title.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.startWebActivity(LoginActivity.this, "社安应急用户协议", "http://www.app.example/yhxy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Recolours the link and removes the underline that the base ClickableSpan draws.
                ds.setColor(getResources().getColor(R.color.colorTextBlue));
                ds.setUnderlineText(false);
            }
        }, 8, 18, 0);

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.startWebActivity(LoginActivity.this, "社安应急隐私政策", "http://www.app.example/yinsi.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorTextBlue));
                ds.setUnderlineText(false);
            }
        }, 19, 29, 0);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        binding.tvShengming.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvShengming.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // }
    }

    // { 声明
    private void showDialog() {
        // The dialog cannot be cancelled or closed by an outside touch, so the user must press
        // exit, which closes this screen, or agree, which saves IS_SHENGMING.
        dialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .customView(R.layout.dialog_shengming, false)
                .show();
        View view = dialog.getCustomView();
        // Guarded because the text and both buttons are looked up inside the custom view.
        if (view != null) {
            TextView tv = view.findViewById(R.id.tv_shengming);
            TextView btn_tuichu = view.findViewById(R.id.btn_tuichu);
            TextView btn_tongyi = view.findViewById(R.id.btn_tongyi);

            btn_tuichu.setOnClickListener(v -> {
               dialog.dismiss();
               // Finishing without saving the flag means the dialog returns on the next start.
               finish();
            });

            btn_tongyi.setOnClickListener(v -> {
                dialog.dismiss();
                // Once this flag is stored, initView no longer calls showDialog.
                SPStaticUtils.put("IS_SHENGMING", true);
            });

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The link ranges below are fixed offsets near the end of this text. The escaped
            // quotes and the \n each count as one character, so editing anything before the titles
            // shifts the links.
            spannableStringBuilder.append("\"社安应急\"是用于购买消防器材，了解消防知识的软件。为了向您提供更好的服务，尊重和保护您的合法权益，保护您的个人信息，我们承诺严格遵守相关法律的规定，\n向您提供最新的用户协议、隐私声明并履行全部义务。您的个人信息仅会用于我们所声明的目的，感谢您的理解和支持，详情请查看《社安应急用户协议》、《社安应急隐私政策》。");

            // Each range is ten characters wide, the length of a bracketed title such as
            // 《社安应急用户协议》. Ranges 134 to 144 and 145 to 155 leave index 144 plain between them.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    WebActivity.startWebActivity(LoginActivity.this, "社安应急用户协议", "http://www.app.example/yhxy.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorTextBlue));
                    ds.setUnderlineText(false);
                }
            }, 134, 144, 0);

            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    WebActivity.startWebActivity(LoginActivity.this, "社安应急隐私政策", "http://www.app.example/yinsi.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.colorTextBlue));
                    ds.setUnderlineText(false);
                }
            }, 145, 155, 0);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        }
    }
    // }

    // { 微信登录
    private void weixinLogin() {
        // Builds a WeChat API handle, registers the app id and sends an authorization request with
        // the snsapi_userinfo scope. No response to that request is handled in this class.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }
    // }

    // { 登录
    private void login() {
        // Checks run in order: phone present, phone format, code present. Each failure shows a
        // toast and returns before any request is sent.
        String phone = binding.etPhone.getText().toString().trim();
        String code = binding.etYanzhengma.getText().toString().trim();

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

        // The indicator opens before the connectivity check, so the offline branch and both
        // callbacks each dismiss it.
        showLoading("登录中...");

        if (NetworkUtils.isConnected()) {
            // Same Login call as in GuanLianPhoneActivity, except the openid parameter is sent
            // empty.
            OkGo.<String>get("https://api.app.example/api/index.aspx")
                    .tag(this)
                    .params("method", "Login")
                    .params("mobile", phone)
                    .params("strcode", code)
                    .params("openid", "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Dismissed first so the indicator closes even if parsing below
                                // throws.
                                dismissLoading();
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                Login bean = gson.fromJson(response.body(), Login.class);
                                // Only the code "100" means success; any other code shows the
                                // server's explain text.
                                if (bean.getCode().equals("100")) {
                                    // Only the first data entry is read. Storing USER_USER_ID
                                    // makes onCreate skip this screen on later launches.
                                    SPStaticUtils.put("USER_USER_ID", bean.getData().get(0).getId());
                                    SPStaticUtils.put("USER_NICK_NAME", bean.getData().get(0).getNick_name());
                                    SPStaticUtils.put("USER_AVATAR", bean.getData().get(0).getAvatar());
                                    SPStaticUtils.put("USER_MOBILE", bean.getData().get(0).getMobile());
                                    // No FinishLoginEvent is posted here because this activity
                                    // finishes itself directly.
                                    MainActivity.startAt(LoginActivity.this);
                                    finish();
                                } else {
                                    ToastUtils.showShort(bean.getExplain());
                                }
                            } catch (Exception e) {
                                // Reached on malformed JSON, a null code or an empty data list;
                                // all of them show the generic server-error toast.
                                e.printStackTrace();
                                ToastUtils.showShort("服务器异常");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                            // Transport failures also dismiss the indicator, which otherwise would
                            // stay open.
                            dismissLoading();
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
            // No request was sent, so the indicator opened above is closed here.
            dismissLoading();
        }
    }
    // }

    // { 获取验证码
    private void getYanZhengMa() {
        // No loading indicator is used here; a successful send only shows a toast and starts the
        // countdown.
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
                                    // Starts the countdown only on a confirmed send, so after a
                                    // failure the button stays clickable.
                                    countDownTimer.start();
                                } else {
                                    ToastUtils.showShort(dataBase.getExplain());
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
    // }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, which happens on both the logged-in and
        // login-screen branches.
        EventBus.getDefault().unregister(this);
        // Null when onCreate went straight to the main screen and initView never built the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // { 关闭登录页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishLoginEvent event) {
        // Runs on the main thread when GuanLianPhoneActivity posts FinishLoginEvent after a
        // successful login, so this screen does not stay behind the main one.
        finish();
    }
    // }
}
