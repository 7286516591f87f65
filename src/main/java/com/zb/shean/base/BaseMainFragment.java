/*
 * Lets a tab open its host's permission-settings dialog; if _mActivity is not a BaseActivity the
 * cast throws ClassCastException.
 */
package com.zb.shean.base;

import android.content.Context;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the main screen's tabs.
 */
public class BaseMainFragment extends SupportFragment {

    public void showSettingDialog(Context context, List<String> permissions) {
        ((BaseActivity) _mActivity).showSettingDialog(context, permissions);
    }
}
