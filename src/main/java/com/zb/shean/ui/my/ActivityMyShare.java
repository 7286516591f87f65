/*
 * Shows the recommendation text and, when the share button is tapped, sends that text as plain
 * text to whichever app the user picks.
 */
package com.zb.shean.ui.my;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.databinding.ActivityShareBinding;

/**
 * 推荐给好友: shares the app's text through the system's share sheet.
 */
public class ActivityMyShare extends BaseActivity {
    ActivityShareBinding binding;

    public static void startAt(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, ActivityMyShare.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        binding.toolbar.tvTitle.setText("推荐给好友");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        binding.tvShare.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Reads the text on screen at tap time, so what the layout shows is exactly what gets
            // shared.
            intent.putExtra(Intent.EXTRA_TEXT, binding.tvContent.getText().toString());
            // createChooser makes the picker appear every time, titled 分享到, even if the user has
            // set a default app for sharing text.
            startActivity(Intent.createChooser(intent, "分享到"));
        });
    }
}
