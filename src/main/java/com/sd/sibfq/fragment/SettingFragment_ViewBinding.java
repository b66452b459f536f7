/*
 * Connects SettingFragment to its layout. The constructor puts the top bar into the fragment's
 * topBar field and gives suggest, about, private_policy and userurle each a debouncing click
 * listener. Every listener forwards the view to funcClick, whose switch on the view id picks the
 * destination screen.
 */
package com.sd.sibfq.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private View suggestView;

  private View aboutView;

  private View privatePolicyView;

  private View userUrlView;

  /**
   * If any of the five ids is missing from the layout, the matching required lookup throws with
   * the description string in its message. Listeners attached before that point stay in place.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.suggest, "method 'funcClick'");
    suggestView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'funcClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_policy, "method 'funcClick'");
    privatePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userurle, "method 'funcClick'");
    userUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
