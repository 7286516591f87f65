/*
 * Confirms a completed payment and offers two ways out. Each one closes the screen and posts a
 * CurrentTab event over EventBus: index 1 from the order button and 0 from the home button. The
 * order id arrives in the "Oid" extra.
 */
package com.zb.shean.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.databinding.ActivityPaySuccessBinding;
import com.zb.shean.event.CurrentTab;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {

    ActivityPaySuccessBinding binding;
    private String oidText;

    public static void startAt(FragmentActivity activity, String oid) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        // The "Oid" key must match the one initView reads.
        intent.putExtra("Oid", oid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_success);
        initView();
    }

    private void initView() {
        oidText = getIntent().getStringExtra("Oid");
        binding.toolbar.tvTitle.setText("付款成功");
        binding.toolbar.ivBack.setOnClickListener(v -> {
            finish();
        });

        binding.tvOrder.setOnClickListener(v -> {
            finish();
            // Posting after finish works because finish only schedules destruction. Subscribers
            // such as PayActivity.onCurrentEvent close themselves when they receive it.
            EventBus.getDefault().post(new CurrentTab(1));
        });

        binding.tvShouye.setOnClickListener(v -> {
            finish();
            EventBus.getDefault().post(new CurrentTab(0));
        });
    }
}
