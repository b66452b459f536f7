/*
 * Lists videos saved in the local LitePal database and lets the user add more from the gallery or
 * play one. initViews fills the adapter with every stored LocalVideoInfo. The add button asks for
 * storage permissions, opens a video-only picker, then saves each pick and appends it to the list.
 * Tapping a row passes its title and path to SimplePlayer.
 */
package com.sd.sibfq.activty;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.adapter.VideoListAdapter;
import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.entity.LocalVideoInfo;
import com.sd.sibfq.entity.VideoInfo;
import com.sd.sibfq.media.ImageEngineFactory;
import com.sd.sibfq.media.ImageSaver;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LocalVideoActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private VideoListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xc_bofang;
    }

    @Override
    protected void initViews() {
            topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
            topBar.addRightTextButton("添加", R.id.qmui_dialog_edit_right_icon).setOnClickListener(this::onAddClick);

            adapter = new VideoListAdapter();
            adapter.setOnItemClickListener(this::onItemClick);
            list.setLayoutManager(new LinearLayoutManager(mActivity));
            list.setAdapter(adapter);

            // Loads every stored row at once on the main thread; an empty table leaves the list
            // empty.
            adapter.addData(LitePal.findAll(LocalVideoInfo.class));
    }

    private void onBackClick(View view) {
        finish();
    }
    private void onAddClick(View view) {
        requestVideoPicker();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads from the adapter field rather than the callback parameter; the item is used as a
        // VideoInfo, so only its title and path reach the player.
        VideoInfo item = this.adapter.getItem(position);

        SimplePlayer.start(mActivity,item.getTitle(),item.getPath());

    }

    private void requestVideoPicker() {
        XXPermissions.with(mActivity).permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Toast.makeText(mActivity, "获取本地权限失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // Continues only when both storage permissions were granted; a partial grant shows
                // the same failure toast as a denial.
                if (allGranted) {
                    PictureSelector.create(mActivity)
                            .openGallery(PictureMimeType.ofVideo())
                            .maxVideoSelectNum(9)
                            .imageEngine(ImageEngineFactory.create()).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            List<LocalVideoInfo> infos = new ArrayList<>();
                            for (LocalMedia media : result) {
                                String path = ImageSaver.getPath(media);
                                // The title is the text after the last slash, e.g.
                                // "/sdcard/DCIM/a.mp4" gives "a.mp4"; for a path with no slash,
                                // lastIndexOf returns -1, so the whole path becomes the title.
                                String title = path.substring(path.lastIndexOf("/")+1);
                                LocalVideoInfo info = new LocalVideoInfo();
                                info.setPath(path);
                                info.setTitle(title);
                                info.setDuration(media.getDuration());
                                info.setSize(media.getSize());
                                // Each pick is persisted immediately, so it reappears from
                                // LitePal.findAll on the next visit.
                                info.save();
                                infos.add(info);
                            }
                            // Appends after the items already shown, so on-screen order follows
                            // insertion order.
                            adapter.addData(infos);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    Toast.makeText(mActivity, "获取本地权限失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
