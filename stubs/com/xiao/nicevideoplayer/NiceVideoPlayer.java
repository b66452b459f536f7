// Stand-in for the NiceVideoPlayer video view: plays a url through Android's own MediaPlayer on a SurfaceView.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surface;
    private final List<View> hidden = new ArrayList<>();
    private MediaPlayer player;
    private SurfaceHolder holder;
    private int playerType;
    private String url;
    private Map<String, String> headers;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        // This stub draws on a SurfaceView, whereas NiceVideoPlayer renders through a TextureView.
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface);
    }

    public void setPlayerType(int playerType) {
        // The type is stored but never read here. NiceVideoPlayer uses it to choose between
        // IjkPlayer and Android's MediaPlayer, while this stub always uses MediaPlayer.
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        controller.player = this;
        addView(controller);
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        player = new MediaPlayer();
        player.setDisplay(holder);
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(getContext(), Uri.parse(url), headers);
            player.prepareAsync();
        } catch (IOException e) {
            release();
        }
    }

    void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public boolean isFullScreen() {
        return !hidden.isEmpty();
    }

    /**
     * This stub only hides its visible siblings, while NiceVideoPlayer turns to landscape and
     * moves itself into the window's content view.
     */
    public void enterFullScreen() {
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view != this && view.getVisibility() == VISIBLE) {
                view.setVisibility(GONE);
                hidden.add(view);
            }
        }
        setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void exitFullScreen() {
        for (View view : hidden) {
            view.setVisibility(VISIBLE);
        }
        hidden.clear();
        setSystemUiVisibility(0);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
