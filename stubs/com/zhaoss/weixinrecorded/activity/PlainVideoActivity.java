// Stand-in base of the video editor library's screens (plain): plays the video from "intent_path".
package com.zhaoss.weixinrecorded.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.VideoView;

public class PlainVideoActivity extends Activity {
    protected LinearLayout root;
    protected String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra("intent_path");
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        VideoView video = new VideoView(this);
        root.addView(video, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        video.setVideoPath(path);
        video.start();
    }
}
