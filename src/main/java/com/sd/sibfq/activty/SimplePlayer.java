/*
 * Plays a video from a URL using the NiceVideoPlayer library, with the title and URL taken from
 * intent extras that start sets. initViews adds the back button, sets up and starts the player,
 * then hands this activity to the PlaybackManager singleton and starts it. onDestroy releases the
 * player through the library's global manager, and the back key leaves full screen before closing.
 */
package com.sd.sibfq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.manager.PlaybackManager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void setupPlayer() {
        // Both extras are null if the screen is opened without start.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        videoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        videoPlayer.setUp(url, null);
        // The controller gets the same title as the top bar and must be attached before start.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClicked(View view) {
        finish();
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener((v)->{
            onBackClicked(v);
        });
        setupPlayer();
        PlaybackManager playbackManager = PlaybackManager.getInstance();
        playbackManager.setActivity(this);
        playbackManager.start();
    }

    @Override
    protected void onDestroy() {
        // Releases the player held by the library's global manager before the base class tears
        // down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    /**
     * In full screen, the first back press only exits full screen; the next one goes to the
     * default handling.
     */
    @Override
    protected void handleBackPressed() {
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.handleBackPressed();
        }
    }

}
