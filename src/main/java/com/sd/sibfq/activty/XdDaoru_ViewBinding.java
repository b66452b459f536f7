/*
 * ButterKnife binding for XdDaoru: it finds the top bar and the RecyclerView by id, casts each to
 * its type and assigns them to the topBar and list fields; unbind leaves them set.
 */
package com.sd.sibfq.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class XdDaoru_ViewBinding implements Unbinder {
  public XdDaoru_ViewBinding(XdDaoru target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
