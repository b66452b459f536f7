/*
 * Plays a video full-screen in one of three modes chosen by the "type" extra: 0 plays the given
 * file as is, 1 first builds a reversed copy with EpEditor, and 2 first joins a list of files into
 * one. open and openMerge build the launching intents, and initData reads the extras before
 * initView wires up the top bar, the player listeners and the start for each mode. Modes 1 and 2
 * write to outputPath. The EpEditor success callback plays that file, and the save button later
 * copies it into the album, while mode 0 saves sourcePath directly. Playback is paused in onPause
 * and stopped in onDestroy.
 */
package com.sd.sibfq.activty;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.sd.sibfq.App;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.media.AlbumSaver;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import java.io.File;
import java.util.ArrayList;

public class VideoPreviewActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl)
    FrameLayout mFlVideo;
    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.iv_thumb)
    ImageView mIvThumb;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    /**
     * Input file for modes 0 and 1. openMerge sets no "path" extra, so it is null in mode 2.
     */
    private String sourcePath;
    /**
     * Target of the reverse or merge job, reassigned on every attempt including retries. It stays
     * null in mode 0, where saving uses sourcePath instead.
     */
    private String outputPath;
    /**
     * Image shown over the player after playback ends; only open supplies it, so it is null in
     * merge mode.
     */
    private String thumbPath;
    /**
     * Mode selector: 0 preview, 1 reverse, 2 merge. A missing extra reads as 0, and any other
     * value leaves the player with no title and no video.
     */
    private int type;

    /**
     * Starts the screen for a single file. videoPath is either previewed or reversed depending on
     * type, and thumbPath is the image shown once playback completes.
     */
    public static void open(Context context, String videoPath, String thumbPath, int type) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("path", videoPath);
        intent.putExtra("thumb", thumbPath);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Starts merge mode with type fixed at 2. No path or thumbnail extras are set, so the list of
     * files alone drives this mode.
     */
    public static void openMerge(Context context, ArrayList<String> pathArray) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putStringArrayListExtra("videos", pathArray);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    /**
     * Reads the launch extras before calling initView, because initView branches on type and uses
     * sourcePath and thumbPath.
     */
    @Override
    protected void initData() {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        sourcePath = getIntent().getStringExtra("path");
        thumbPath = getIntent().getStringExtra("thumb");
        type = getIntent().getIntExtra("type", 0);

        initView();
    }


    //释放播放器
    public void releasePlayer() {
        if (mVideoView != null) {
            // stopPlayback releases the media player held by the VideoView; it is called from
            // onDestroy.
            mVideoView.stopPlayback();
        }
    }

    //暂停播放器
    public void pausePlayer() {
        // The isPlaying check means pause is only sent to a player that is actually playing, not
        // one that is idle, finished or still preparing.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    //开始播放器
    public void startPlayer() {
        // Unlike the rate screen's version, this does not hide the play icon; onClick hides it
        // before calling here.
        mVideoView.start();
    }

    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        // Mode 0 saves the source file as is. Other modes save outputPath, but only after checking
        // that the job's output file exists, since a failed or unfinished job leaves nothing
        // there. The toast and finish come right after the save call.
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> {
            if (type == 0) {
                AlbumSaver.saveToAlbum(this, sourcePath);
            } else {
                File file = new File(outputPath);
                if (!file.exists()) {
                    showErrorTip(topBar, "视频不存在");
                    return;
                }
                AlbumSaver.saveToAlbum(this, outputPath);
            }
            Toast.makeText(VideoPreviewActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        });

        // Fits the video inside the container while keeping its aspect ratio. For a 1920x1080
        // video in a 1080x1920 container, videoRatio is about 1.78 and containerRatio 0.56, so the
        // width is 1080 and the height 607.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
                int videoWidth = mp.getVideoWidth();
                int videoHeight = mp.getVideoHeight();
                // A zero video height, as for an audio-only file, makes videoRatio infinite or NaN.
                float videoRatio = (float)videoWidth/videoHeight; //视频的宽高比
                int containerWidth = mFlVideo.getWidth(); //容器的宽高
                int containerHeight = mFlVideo.getHeight();
                float containerRatio = (float)containerWidth/containerHeight;
                // A video wider than the container fills the width and leaves bars above and
                // below; otherwise it fills the height and leaves bars at the sides.
                if (videoRatio > containerRatio){
                    lp.width = containerWidth;
                    lp.height = (int) (containerWidth / videoRatio);
                }else {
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
                // When playback ends, the play button and thumbnail reappear over the player;
                // tapping the button reaches onClick, which hides them and starts the player
                // again.
                mIvPlay.setVisibility(View.VISIBLE);
                mIvThumb.setVisibility(View.VISIBLE);
                Glide.with(App.getContext()).load(thumbPath).into(mIvThumb);
            }
        });

        // Modes 1 and 2 set no video path here; playback begins only in the EpEditor success
        // callback.
        if (type == 0) {
            //预览
            topBar.setTitle("效果预览");
            mVideoView.setVideoPath(sourcePath);
            startPlayer();
        } else if (type == 1) {
            //倒放
            topBar.setTitle("视频倒放");
            reverseVideo();
        }else if (type == 2){
            //拼接
            topBar.setTitle("视频拼接");
            // videoList must be filled before mergeVideos, which iterates it to build the EpVideo
            // list.
            videoList = getIntent().getStringArrayListExtra("videos");
            mergeVideos();
        }
    }

    @OnClick({R.id.iv_play})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_play) {
            mIvThumb.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.GONE);
            startPlayer();
        }
    }

    /**
     * Files to join in mode 2, kept in the order passed to openMerge, which is also the order
     * handed to EpEditor.merge.
     */
    private ArrayList<String> videoList;

    //合并视频
    private void mergeVideos() {
        // outputPath is reassigned on each call, including retries from the failure dialog. An
        // empty result returns before any loading indicator appears.
        outputPath = AlbumSaver.createOutputPath();
        if (TextUtils.isEmpty(outputPath)) {
            showErrorTip(topBar, "视频输出路径创建失败");
            return;
        }

        showLoading("正在合并视频，请稍后...");

        ArrayList<EpVideo> videos = new ArrayList<>();
        for (String s : videoList) {
            videos.add(new EpVideo(s));
        }

        // The output is fixed at 720x1280 and 30 frames per second, and bitRate is passed through
        // as set.
        EpEditor.OutputOption params = new EpEditor.OutputOption(outputPath);
        params.setWidth(720);
        params.setHeight(1280);
        params.frameRate = 30;
        params.bitRate = 10;

        // Each callback is wrapped in runOnUiThread because it touches views and the player, which
        // must be done on the main thread, and EpEditor may call back from its own worker.
        EpEditor.merge(videos, params, new OnEditorListener() {

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // In the failure dialog, cancel closes the screen and retry runs
                        // mergeVideos again from the start, with a fresh output path and loading
                        // indicator.
                        new QMUIDialog.MessageDialogBuilder(VideoPreviewActivity.this)
                                .setTitle("提示")
                                .setMessage("合并视频失败")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .addAction(0, "重试", 0, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        mergeVideos();
                                    }
                                })
                                .create(R.style.QMUI_Dialog)
                                .show();
                    }
                });

            }

            @Override
            public void onSuccess() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Only now is the player given a source; the prepared listener above then
                        // resizes it to fit.
                        mVideoView.setVideoPath(outputPath);
                        startPlayer();
                    }
                });
            }

            // Progress updates are ignored, so the loading indicator shows no percentage.
            @Override
            public void onProgress(float progress) {

            }
        });


    }

    //倒放视频
    private void reverseVideo() {
        // Follows the same steps as mergeVideos: create an output path, show the loading
        // indicator, then run an EpEditor job. Its callbacks return to the main thread to play the
        // result, or to offer cancel and retry.
        outputPath = AlbumSaver.createOutputPath();
        if (TextUtils.isEmpty(outputPath)) {
            showErrorTip(topBar, "视频输出路径创建失败");
            return;
        }

        showLoading("正在创建倒放视频，请稍后...");

        EpEditor.reverse(sourcePath, outputPath, true, true, new OnEditorListener() {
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

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        new QMUIDialog.MessageDialogBuilder(VideoPreviewActivity.this)
                                .setTitle("提示")
                                .setMessage("倒放视频创建失败")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .addAction(0, "重试", 0, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        reverseVideo();
                                    }
                                })
                                .create(R.style.QMUI_Dialog)
                                .show();
                    }
                });
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the player on destroy releases its media resources along with the screen.
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps the position. onResume only calls super, so playback does not restart on
        // its own after returning.
        pausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
