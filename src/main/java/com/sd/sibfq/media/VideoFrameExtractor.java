/*
 * Pulls a set number of frames from a video file between two times, saves each as a JPEG in an
 * output folder, and reports each one to a Handler as a VideoEditInfo in a message with what 0.
 * extractFrames walks evenly spaced times and calls saveFrame and then sendFrameMessage for each,
 * so messages arrive in time order. cancel sets a volatile flag that the loop checks before each
 * frame, so it can be called from another thread while extraction runs.
 */
package com.sd.sibfq.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sd.sibfq.entity.VideoEditInfo;

import java.io.IOException;

public class VideoFrameExtractor {
    private Handler handler;
    private volatile boolean cancelled;

    public VideoFrameExtractor(int width, int height, Handler handler) {
        this.handler = handler;
    }

    private String saveFrame(MediaMetadataRetriever retriever, long timeMs, String outDir) {
        // Milliseconds are turned into microseconds; OPTION_CLOSEST_SYNC returns the nearest sync
        // frame, so the image may come from a slightly different time than the one asked for.
        Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        if (frame != null) {
            // The name joins the current wall-clock time with the frame time, so repeated runs
            // over the same times write new files rather than reuse old ones.
            String saved = BitmapSaver.saveBitmap(frame, outDir, System.currentTimeMillis() + "_" + timeMs + ".jpeg");
            // The bitmap is recycled once saved, so callers only get the file path.
            if (!frame.isRecycled()) {
                frame.recycle();
            }
            return saved;
        }
        // When no frame is decoded, null is returned and the message still goes out, with a null
        // path.
        return null;
    }

    private void sendFrameMessage(String path, long timeMs) {
        VideoEditInfo info = new VideoEditInfo();
        info.path = path;
        info.time = timeMs;
        Message msg = handler.obtainMessage(0);
        msg.obj = info;
        handler.sendMessage(msg);
    }

    /**
     * 抽几帧
     */
    public void extractFrames(String videoPath, String outDir, long startTimeMs, long endTimeMs, int frameCount) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // 0 to 10000 ms with 5 frames gives a 2500 ms step. A count of 1 takes the whole span as
            // its step.
            long intervalTimeMs = (endTimeMs - startTimeMs) / Math.max(frameCount - 1, 1);
            // With frameCount 0 or less no frame is taken and the retriever is simply released.
            for (int i = 0; i < frameCount; i++) {
                // On cancel the loop stops and the retriever is released below.
                if (cancelled) {
                    Log.d("ExtractFrame", "-------ok-stop-stop-->>>>>>>>>");
                    break;
                }
                final long time = startTimeMs + (i * intervalTimeMs);
                if (i == frameCount - 1) {
                    // 最后一帧：间隔超过1秒时取结束前800毫秒的帧
                    if (intervalTimeMs > 1000) {
                        // With 0 to 10000 ms and 5 frames the step is 2500, so the last frame is
                        // taken at 9200 ms instead of 10000.
                        long newTimeMs = endTimeMs - 800;
                        String frame = saveFrame(retriever, newTimeMs, outDir);
                        sendFrameMessage(frame, newTimeMs);
                    } else {
                        // Steps of 1000 ms or less take the last frame right at endTimeMs, e.g. 0
                        // to 3000 ms with 4 frames gives a 1000 ms step and a last frame at 3000.
                        String frame = saveFrame(retriever, endTimeMs, outDir);
                        sendFrameMessage(frame, endTimeMs);
                    }
                } else {
                    String frame = saveFrame(retriever, time, outDir);
                    sendFrameMessage(frame, time);
                }
            }
        } finally {
            // Runs whether the loop finishes, is cancelled, or setDataSource throws.
            retriever.release();
        }
    }

    public void cancel() {
        this.cancelled = true;
    }
}
