/*
 * Fills WebActivity's top bar and web view fields from a root view, throwing if either id is
 * missing or has the wrong type. No listeners are attached, so unbind has nothing to undo.
 */
package com.sd.sibfq.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.view.ProgressWebView;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity_ViewBinding(WebActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
    }
}
