/*
 * Shows a splash screen with a three-second countdown, then opens the login screen when the
 * countdown ends or when the skip view is tapped. Both paths finish this activity, so pressing
 * back from login does not return here.
 */
package com.zb.shean.ui;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.DataBindingUtil;

import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity {
    ActivitySplashBinding binding;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        initView();
    }

    private void initView() {
        binding.viewTiaoguo.setOnClickListener((view) -> {
            LoginActivity.startAt(this);
            finish();
        });
        // Runs for 3000 ms with a tick every 1000 ms; onFinish fires once at the end unless cancel
        // is called first.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so adding 1 shows the seconds left rounded
                // up: a tick at 2990 ms shows 3, and 1990 ms shows 2.
                binding.tvCount.setText("" + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                LoginActivity.startAt(SplashActivity.this);
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from opening the login screen after this activity is
        // gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}
