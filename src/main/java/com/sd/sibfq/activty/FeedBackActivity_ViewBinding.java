/*
 * Binds the feedback screen: assigns its top bar field and forwards taps on the submit view to the
 * activity's onClick.
 */
package com.sd.sibfq.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private View submitView;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    submitView = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled, so a quick double tap normally reaches onClick once.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
