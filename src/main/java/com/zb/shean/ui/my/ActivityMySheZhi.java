/*
 * Settings screen with a toolbar whose back arrow closes it and one entry that opens
 * UserInfoActivity. It keeps no state of its own beyond the binding.
 */
package com.zb.shean.ui.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.databinding.ActivityShezhiBinding;

/**
 * 设置: the way to the user's information.
 */
public class ActivityMySheZhi extends BaseActivity {
    ActivityShezhiBinding binding;

    public static void startAt(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, ActivityMySheZhi.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shezhi);
        binding.toolbar.tvTitle.setText("设置");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        // Passes this activity as the FragmentActivity that UserInfoActivity.startAt launches
        // from.
        binding.tvUserInfo.setOnClickListener(v -> UserInfoActivity.startAt(this));
    }
}
