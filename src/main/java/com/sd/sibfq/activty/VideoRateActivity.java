/*
 * Plays one video and lets the user re-time it. Releasing the seek bar maps its position to a rate
 * and runs EpEditor.changePTS from the unchanged source into a new output file; on success the
 * player switches to that file. Every change starts again from sourcePath, so successive rates do
 * not build on one another. The save button copies only the latest output and refuses until that
 * file exists.
 */
package com.sd.sibfq.activty;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.media.AlbumSaver;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import java.io.File;

public class VideoRateActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl)
    FrameLayout mFlVideo;
    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.seekbar)
    SeekBar seekBar;

    /**
     * Input from the "path" extra. It is never reassigned, so every rate job reads the same
     * original.
     */
    private String sourcePath;
    /**
     * Null until the first rate change, then replaced by each later one.
     */
    private String outputPath;

    @Override
    protected void initData() {
        sourcePath = getIntent().getStringExtra("path");


        topBar.setTitle("视频变速");
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> {
            // A null path means no rate job was started, and a missing file means the last job
            // produced no output.
            if (outputPath == null || !new File(outputPath).exists()) {
                showErrorTip(topBar, "视频不存在");
                return;
            }
            AlbumSaver.saveToAlbum(this, outputPath);
            Toast.makeText(VideoRateActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        });

        // Uses the same fit-inside logic as the preview screen. For example, a 720x1280 video in a
        // 1080x1600 container has videoRatio 0.5625, below containerRatio 0.675, so the height
        // stays 1600 and the width becomes 0.5625*1600 = 900.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
                int videoWidth = mp.getVideoWidth();
                int videoHeight = mp.getVideoHeight();
                float videoRatio = (float) videoWidth / videoHeight; //视频的宽高比
                int containerWidth = mFlVideo.getWidth(); //容器的宽高
                int containerHeight = mFlVideo.getHeight();
                float containerRatio = (float) containerWidth / containerHeight;
                if (videoRatio > containerRatio) {
                    lp.width = containerWidth;
                    lp.height = (int) (containerWidth / videoRatio);
                } else {
                    lp.width = (int) (videoRatio * containerHeight);
                    lp.height = containerHeight;
                }
                mVideoView.setLayoutParams(lp);
                Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvPlay.setVisibility(View.VISIBLE);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // A job starts only when the drag ends, not on every progress change, so one drag runs
            // one job.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i("测试", seekBar.getProgress() + "");
                // Progress is divided by 100: 50 gives a rate of 0.5, 100 gives 1.0, and 0 gives
                // 0, which is passed on unchanged.
                applyRate(1.0f * seekBar.getProgress() / 100);
            }
        });

        mVideoView.setVideoPath(sourcePath);
        startPlayer();
    }


    //释放播放器
    public void releasePlayer() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    //暂停播放器
    public void pausePlayer() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    //开始播放器
    public void startPlayer() {
        // Hides the play icon on every start, including when a newly processed file begins
        // playing.
        mIvPlay.setVisibility(View.GONE);
        mVideoView.start();
    }


    //视频处理
    private void applyRate(float rate) {
        // The loading indicator is shown first, so the empty-path branch must hide it again before
        // reporting the error.
        showLoading("正在处理视频，请稍后...");
        outputPath = AlbumSaver.createOutputPath();
        if (TextUtils.isEmpty(outputPath)) {
            hideLoading();
            showErrorTip(topBar, "视频输出路径创建失败");
            return;
        }

        // Pauses the current clip while the job runs. Any old file at the new path is deleted so
        // the job writes to an empty target.
        pausePlayer();
        File file = new File(outputPath);
        if (file.exists()) {
            file.delete();
        }
        // Callbacks move to the main thread before touching the player. By the time a failure
        // arrives, outputPath already names the new, possibly missing file, and the save button's
        // existence check is what then stops a save.
        EpEditor.changePTS(sourcePath, outputPath, rate, EpEditor.PTS.ALL, new OnEditorListener() {
            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showErrorTip(topBar, "视频变速失败，请重试");
                    }
                });

            }

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        mVideoView.setVideoPath(outputPath);
                        startPlayer();
                    }
                });
            }

            @Override
            public void onProgress(float progress) {

            }
        });

    }

    @OnClick({R.id.iv_play})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_play) {
            mIvPlay.setVisibility(View.GONE);
            startPlayer();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_rate_ui;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume only calls super, so playback does not restart on its own.
        pausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
