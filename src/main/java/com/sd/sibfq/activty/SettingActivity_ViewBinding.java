/*
 * Binds topBar and gives each of the four setting entries a click listener that forwards to
 * SettingActivity.funcClick, which branches on the view id. The entry views are kept in fields
 * only so unbind can detach the listeners and drop the references.
 */
package com.sd.sibfq.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private View viewAbout;

  private View viewUserurle;

  private View viewSuggest;

  private View viewPrivatePolicy;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.suggest, "method 'funcClick'");
    viewSuggest = view;
    // DebouncingOnClickListener drops taps that follow one another too quickly and passes the rest
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'funcClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_policy, "method 'funcClick'");
    viewPrivatePolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userurle, "method 'funcClick'");
    viewUserurle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
  }

  /**
   * Call at most once: it nulls each field after clearing its listener, so a second call would
   * dereference null.
   */
  @Override
  public void unbind() {
    viewSuggest.setOnClickListener(null);
    viewSuggest = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewPrivatePolicy.setOnClickListener(null);
    viewPrivatePolicy = null;
    viewUserurle.setOnClickListener(null);
    viewUserurle = null;
  }
}
