/*
 * Displays a web page in an AgentWeb view under a toolbar title. The title and URL arrive as
 * intent extras written by startWebActivity. The resume, pause and destroy callbacks are passed on
 * to AgentWeb so the embedded web view follows the activity lifecycle.
 */
package com.zb.shean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.just.agentweb.AgentWeb;
import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.databinding.ActivityWebviewBinding;

public class WebActivity extends BaseActivity {
    ActivityWebviewBinding binding;
    private AgentWeb mAgentWeb;

    /**
     * Stores the title and URL under the "title" and "url" keys that initView reads back.
     */
    public static void startWebActivity(FragmentActivity context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        binding.toolbar.ivBack.setOnClickListener((view) -> {
            finish();
        });
        binding.toolbar.tvTitle.setText(title);
        // Attaches the web view to binding.webview filling it in both directions (-1 is
        // MATCH_PARENT), with the default progress indicator, and starts loading url.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webview, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        // LOAD_NO_CACHE makes loads skip the HTTP cache and fetch from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Invokes the page's JavaScript function callByAndroid with no arguments.
        mAgentWeb.getJsAccessEntrace().callJs("callByAndroid");
    }

    @Override
    public void onResume() {
        // mAgentWeb is built in onCreate, so it exists by the time the activity reaches this and
        // the later lifecycle callbacks.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();

    }
}
