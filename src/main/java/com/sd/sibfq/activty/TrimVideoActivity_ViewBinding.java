/*
 * ButterKnife binding for TrimVideoActivity: it finds the top bar and the frame strip by id, casts
 * each to its declared type and assigns them to the activity's fields. It throws, naming the
 * quoted field, if a view is missing. unbind does nothing.
 */
package com.sd.sibfq.activty;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class TrimVideoActivity_ViewBinding implements Unbinder {
    public TrimVideoActivity_ViewBinding(TrimVideoActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.frames = Utils.findRequiredViewAsType(source, R.id.frames, "field 'frames'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
