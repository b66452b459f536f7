/*
 * Fills a horizontal strip with thumbnails taken from the video at the path extra. A background
 * thread reads the duration and asks the frame extractor for frames. Each result comes back as a
 * message on a main-thread handler, which adds an ImageView and loads the frame file into it. The
 * first frame to arrive is remembered and handed to the preview screen when the next button is
 * tapped without the rate extra. onDestroy cancels the extractor.
 */
package com.sd.sibfq.activty;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.App;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.entity.VideoEditInfo;
import com.sd.sibfq.media.VideoFrameExtractor;

import java.io.File;

/**
 * Shows the frames of a video in a strip, then goes on to the reverse preview or, with "rate", to the
 * speed screen.
 */
public class TrimVideoActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.frames)
    LinearLayout frames;
    private String path;
    private String firstFrame;
    private VideoFrameExtractor extractor;

    /**
     * Both extras are read back later: path in initViews and rate only when the next button is
     * tapped.
     */
    public static void start(Context context, String path, boolean rate) {
        context.startActivity(new Intent(context, TrimVideoActivity.class).putExtra("path", path).putExtra("rate", rate));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trim_video;
    }

    @Override
    protected void initViews() {
        path = getIntent().getStringExtra("path");
        topBar.setTitle("视频截取");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("下一步", R.id.topbar_right_btn).setOnClickListener(v -> {
            if (getIntent().getBooleanExtra("rate", false)) {
                startActivity(new Intent(this, VideoRateActivity.class).putExtra("path", path));
            } else {
                VideoPreviewActivity.open(this, path, firstFrame, 1);
            }
        });
    }

    @Override
    protected void initData() {
        // Thumbnail side of 64 dp in pixels; at a density of 3.0 that is 192 px, used both for the
        // requested frame size and for each ImageView.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        // The handler runs on the main looper, so it may add views even though frames are produced
        // on another thread.
        extractor = new VideoFrameExtractor(size, size, new Handler(Looper.getMainLooper(), msg -> {
            VideoEditInfo info = (VideoEditInfo) msg.obj;
            if (firstFrame == null) {
                firstFrame = info.path;
            }
            ImageView frame = new ImageView(this);
            frames.addView(frame, new LinearLayout.LayoutParams(size, size));
            Glide.with(App.getContext()).load(info.path).centerCrop().into(frame);
            return true;
        }));
        String outDir = new File(getCacheDir(), "frames").getAbsolutePath();
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // METADATA_KEY_DURATION is in milliseconds, so frames are requested over the whole
                // clip from 0 to its end. If the duration is missing, parseLong throws, the catch
                // logs it, and the strip stays empty.
                long end = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                retriever.release();
                extractor.extractFrames(path, outDir, 0, end, 10);
            } catch (Exception e) {
                Log.e("TrimVideoActivity", "frames", e);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        extractor.cancel();
        super.onDestroy();
    }
}
