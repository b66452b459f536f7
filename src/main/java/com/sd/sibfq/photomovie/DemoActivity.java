/*
 * Plays picked photos as a slideshow. initData opens the image picker as soon as the activity
 * starts, and cancelling the picker closes the activity. The chosen photos are then shown one
 * after another in a single ImageView.
 */
package com.sd.sibfq.photomovie;

import android.graphics.BitmapFactory;
import android.widget.ImageView;


import butterknife.BindView;


import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.media.ImageEngineFactory;
import com.sd.sibfq.media.ImageSaver;

import java.util.List;

/**
 * 照片电影：选择照片后逐张播放
 */
public class DemoActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.movie)
    ImageView screen;

    @Override
    protected int getLayoutId() {
        return R.layout.photo_movie;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("照片电影");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .imageEngine(ImageEngineFactory.create())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        show(result, 0);
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }

    private void show(List<LocalMedia> photos, int index) {
        // decodeFile reads the whole image and returns null when it cannot decode the file, which
        // leaves the view blank for that step.
        screen.setImageBitmap(BitmapFactory.decodeFile(ImageSaver.getPath(photos.get(index))));
        // Each photo stays for 2000 ms, and the last one stays on screen; three photos appear at
        // 0, 2 and 4 seconds.
        if (index + 1 < photos.size()) {
            screen.postDelayed(() -> show(photos, index + 1), 2000);
        }
    }
}
