/*
 * Home tab that shows a web page in a WebView under a title bar with no back arrow. onCreateView
 * builds the view. The page is requested in onLazyInitView, which the base fragment calls after
 * the view exists.
 */
package com.zb.shean.ui.zhishi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.zb.shean.R;
import com.zb.shean.base.BaseMainFragment;
import com.zb.shean.databinding.FragmentTabZhishiBinding;

/**
 * 知识: the server's fire-safety knowledge page, loaded when the tab is first shown.
 */
public class FragmentTabZhishi extends BaseMainFragment {
    FragmentTabZhishiBinding binding;

    public static FragmentTabZhishi newInstance() {
        return new FragmentTabZhishi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_zhishi, container, false);
        // INVISIBLE rather than GONE keeps the arrow's space, so the title's position does not
        // shift.
        binding.toolbar.ivBack.setVisibility(View.INVISIBLE);
        binding.toolbar.tvTitle.setText("消防知识");
        // With a WebViewClient set, links open inside this WebView instead of being handed to a
        // browser app.
        binding.webview.setWebViewClient(new WebViewClient());
        return binding.getRoot();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        binding.webview.loadUrl("http://www.app.example/zhishi.html");
    }
}
