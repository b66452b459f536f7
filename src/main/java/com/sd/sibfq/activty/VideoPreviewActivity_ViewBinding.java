/*
 * ButterKnife binding for VideoPreviewActivity: it assigns four views found by id to the
 * activity's fields and wires the play button's click to target.onClick through a debouncing
 * listener.
 */
package com.sd.sibfq.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class VideoPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can remove the listener from the same view it was set on.
     */
    private View playClickView;

    public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFlVideo'", FrameLayout.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
        target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mIvThumb'", ImageView.class);
        // Looked up as a plain View first because one view serves both the mIvPlay field and the
        // click listener; castView then checks its type.
        playClickView = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
        target.mIvPlay = Utils.castView(playClickView, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the
        // main thread has run, so a fast double tap calls onClick once.
        playClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        playClickView.setOnClickListener(null);
    }
}
