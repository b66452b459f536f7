/*
 * Shows a web page under the app's top bar. open passes the address as the "url" extra, and
 * initData closes the screen at once if it is null or empty; otherwise it sets the title and loads
 * the page.
 */
package com.sd.sibfq.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.view.ProgressWebView;

public class WebActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    private void onBackClick(View v) {
        finish();
    }

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // open sets no "title" extra, so screens started through it always get the default title;
        // only callers that build their own intent can supply one.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (title == null || title.isEmpty()) {
            title = "详情";
        }

        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }
}
