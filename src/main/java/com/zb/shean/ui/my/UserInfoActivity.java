/*
 * Shows a read-only profile screen: a title, a back button that finishes the activity, and the
 * nickname and mobile number read from SPStaticUtils storage under "USER_NICK_NAME" and
 * "USER_MOBILE".
 */
package com.zb.shean.ui.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.databinding.ActivityUserInfoBinding;

public class UserInfoActivity extends BaseActivity {

    ActivityUserInfoBinding binding;

    public static void startAt(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        binding.toolbar.tvTitle.setText("个人信息");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        // The values are read once in onCreate, so changes saved while this screen is open show
        // only after it is reopened.
        binding.tvNickname.setText(SPStaticUtils.getString("USER_NICK_NAME"));
        binding.tvMobile.setText(SPStaticUtils.getString("USER_MOBILE"));
    }
}
