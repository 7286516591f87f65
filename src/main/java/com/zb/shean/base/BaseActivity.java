/*
 * showLoading and dismissLoading share the one loadingDialog field, and showLoading first
 * dismisses any dialog still shown, so at most one spinner of this activity is on screen.
 * showSettingDialog keeps no reference to its dialog.
 */
package com.zb.shean.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: a loading dialog, and the dialog that sends the user to the app's settings
 * when a permission was denied.
 */
public class BaseActivity extends SupportActivity {
    private MaterialDialog loadingDialog;

    public void showLoading(String content) {
        // Without this call a second showLoading would overwrite the field and leave the first
        // dialog showing, with nothing left able to dismiss it.
        dismissLoading();
        loadingDialog = new MaterialDialog.Builder(this)
                .content(content)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    public void dismissLoading() {
        // The field is never cleared, so the null check matters only for calls made before the
        // first showLoading.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showSettingDialog(Context context, List<String> permissions) {
        new MaterialDialog.Builder(context)
                .title("权限申请")
                .content("请在设置中开启以下权限：\n" + TextUtils.join("\n", permissions))
                .positiveText("去设置")
                .negativeText("取消")
                .onPositive((dialog, which) -> context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null))))
                .show();
    }
}
