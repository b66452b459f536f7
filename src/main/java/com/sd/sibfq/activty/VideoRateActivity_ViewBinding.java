/*
 * Connects VideoRateActivity's bound fields and its click handler to views under a root view. Each
 * required lookup throws if the id is missing or has the wrong type. The play view is kept so
 * unbind can detach its listener; a second unbind throws because that reference is then null.
 */
package com.sd.sibfq.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class VideoRateActivity_ViewBinding implements Unbinder {
    private View playClickView;

    public VideoRateActivity_ViewBinding(VideoRateActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFlVideo'", FrameLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
        // The play button backs both a field and a click handler, so it is looked up once as a
        // plain View and then cast.
        View view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
        target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        this.playClickView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        if (playClickView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        playClickView.setOnClickListener(null);
        playClickView = null;
    }
}
