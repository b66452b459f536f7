/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the integer "type" extra that
 * start puts in the intent. After each page finishes loading, it runs two JavaScript functions in
 * the page to insert the company name and app name taken from string resources. The top bar title
 * follows the chosen page, and its back button finishes the screen.
 */
package com.sd.sibfq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.private_ui;
    }

    @BindView(R.id.web)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClicked(View view) {
        finish();
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type",0);
        // JavaScript must be enabled for the evaluateJavascript calls made after each load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 调用JavaScript设置默认值
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // 可以在这里处理JavaScript执行后的回调
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // 可以在这里处理JavaScript执行后的回调
                    }
                });
            }
        });
        // 0 gives the privacy policy, 2 the purchase notes, and any other value, including the 1
        // that SettingActivity passes, the user agreement.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == 2) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener((v)->{
            onBackClicked(v);
        });
    }

}
