/*
 * Base for the app's fragments. onCreateView inflates getLayoutResId, binds views to that layout,
 * runs initViews, initData and loadData in that order and returns the view. onDestroyView unbinds
 * before the view is torn down.
 */
package com.sd.sibfq.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        loadData();
        return view;
    }

    public void showMessage(View view, String message) {
        BaseActivity.showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
