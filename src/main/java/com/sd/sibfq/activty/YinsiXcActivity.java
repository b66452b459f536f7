/*
 * Keeps a private photo album as files in a folder under the app's internal files directory and
 * shows them in a three-column grid. On start the folder is listed, sorted and loaded into the
 * adapter. The add button asks for storage permission and opens the picker for up to nine images.
 * It then copies each chosen file into the folder and appends the copies that succeeded. The other
 * button opens MiMaActivity with type "up".
 */
package com.sd.sibfq.activty;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.entity.Album;
import com.sd.sibfq.entity.Picture;
import com.sd.sibfq.media.ImageEngineFactory;
import com.sd.sibfq.media.ImageSaver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 隐私相册：图片保存在应用私有目录
 */
public class YinsiXcActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Holds the pictures in display order; each item's root view in item_picture is cast to
     * ImageView and filled by Glide from the picture's path.
     */
    private BaseQuickAdapter<Picture, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinsi_xc;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("隐私相册");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("修改密码", R.id.topbar_right_btn).setOnClickListener(this::onChangeClick);
        topBar.addRightTextButton("添加", R.id.qmui_dialog_edit_right_icon).setOnClickListener(this::onAddClick);
        adapter = new BaseQuickAdapter<Picture, BaseViewHolder>(R.layout.item_picture) {
            @Override
            protected void convert(BaseViewHolder holder, Picture item) {
                Glide.with(holder.itemView).load(item.getPath()).into((ImageView) holder.itemView);
            }
        };
        list.setLayoutManager(new GridLayoutManager(mActivity, 3));
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.addData(loadAlbum().getPictures());
    }

    /**
     * Called on every load and copy; mkdirs creates the folder on first use and changes nothing
     * once it exists.
     */
    private File folder() {
        File dir = new File(getFilesDir(), "yinsi");
        dir.mkdirs();
        return dir;
    }

    private Album loadAlbum() {
        File dir = folder();
        Album album = new Album();
        album.setPath(dir.getAbsolutePath());
        // listFiles gives null when the directory cannot be read, and the album then comes back
        // empty.
        File[] files = dir.listFiles();
        if (files != null) {
            // Files compare by path as text, and copies start with the millisecond time, so
            // pictures come out in the order they were added; 1000_0_a.jpg sorts before
            // 1000_1_b.jpg, which sorts before 2000_0_a.jpg.
            Arrays.sort(files);
            for (File file : files) {
                album.addPicture(new Picture(file.getAbsolutePath()));
            }
        }
        return album;
    }

    private void onChangeClick(View view) {
        Intent intent = new Intent(mActivity, MiMaActivity.class);
        intent.putExtra("type", "up");
        startActivity(intent);
    }

    private void onAddClick(View view) {
        XXPermissions.with(mActivity).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Toast.makeText(mActivity, "获取本地权限失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // When only part of the group is granted, this branch opens nothing.
                if (all) {
                    PictureSelector.create(mActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .imageEngine(ImageEngineFactory.create())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // A file that fails to copy is skipped, so kept can be shorter
                                    // than result, and only the copies reach the adapter.
                                    List<Picture> kept = new ArrayList<>();
                                    for (int i = 0; i < result.size(); i++) {
                                        Picture picture = keep(new File(ImageSaver.getPath(result.get(i))), i);
                                        if (picture != null) {
                                            kept.add(picture);
                                        }
                                    }
                                    adapter.addData(kept);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            }
        });
    }

    private Picture keep(File source, int index) {
        try {
            // The name joins the current millis, the batch index and the original name, so a
            // second photo.jpg picked in a batch at time 5000 becomes 5000_1_photo.jpg.
            File copy = new File(folder(), System.currentTimeMillis() + "_" + index + "_" + source.getName());
            // With no copy option, Files.copy throws FileAlreadyExistsException if the target
            // exists. That is an IOException, so it ends in the failure toast and a null result.
            Files.copy(source.toPath(), copy.toPath());
            return new Picture(copy.getAbsolutePath());
        } catch (IOException e) {
            Toast.makeText(mActivity, "图片保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}
