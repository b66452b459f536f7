/*
 * ButterKnife binding for DemoActivity: it finds the top bar and the movie ImageView by id and
 * stores them in topBar and screen; unbind leaves both set.
 */
package com.sd.sibfq.photomovie;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class DemoActivity_ViewBinding implements Unbinder {
    public DemoActivity_ViewBinding(DemoActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.screen = Utils.findRequiredViewAsType(source, R.id.movie, "field 'screen'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
