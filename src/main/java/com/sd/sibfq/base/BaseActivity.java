/*
 * Base for the app's activities. onCreate sets the layout from getLayoutId, binds views with
 * ButterKnife, then calls initViews and initData in that order, so both can use the bound views.
 * It also keeps at most one loading dialog, shows tip dialogs that close themselves, and routes
 * back presses through an overridable hook. onDestroy releases the dialog and the bindings.
 */
package com.sd.sibfq.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity mActivity;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    public void showLoading(String message) {
        // Dismisses any dialog still showing, so only one loading dialog exists and none is left
        // open without a reference.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showErrorTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }

    static void showTip(View view, int iconType, String message) {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(view.getContext())
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        dialog.show();
        // The tip closes itself after 1500 ms through the view's message queue; the method is
        // static and package-visible so that BaseFragment can use it too.
        view.postDelayed(dialog::dismiss, 1500);
    }

    protected void handleBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Subclasses override handleBackPressed; its default falls through to the normal back
        // behaviour.
        handleBackPressed();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
