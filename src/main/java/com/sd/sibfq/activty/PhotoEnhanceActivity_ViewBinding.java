/*
 * Binds topBar and mCropView of PhotoEnhanceActivity from the given root view.
 * findRequiredViewAsType fails, naming the field from its string, if an id is absent or of another
 * type. unbind does nothing, so the fields stay set.
 */
package com.sd.sibfq.activty;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class PhotoEnhanceActivity_ViewBinding implements Unbinder {
  public PhotoEnhanceActivity_ViewBinding(PhotoEnhanceActivity target, View source) {

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.mCropView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropView'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
