package com.sd.sibfq.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private View submitView;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    submitView = c.b(source, R.id.submit, "method 'onClick'");
    submitView.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
