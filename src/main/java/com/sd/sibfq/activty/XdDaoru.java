/*
 * Keeps a list of chosen videos. On start it loads every saved VideoInfo row through LitePal into
 * the adapter, and the add button opens the system video picker with request code 1.
 * onActivityResult reads the picked item's title, path, duration and size, saves them as a new row
 * and appends it to the list. Tapping an item hands its title and path to SimplePlayer.start.
 */
package com.sd.sibfq.activty;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.adapter.VideoAdapter;
import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.entity.VideoInfo;

import org.litepal.LitePal;

public class XdDaoru extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    private VideoAdapter adapter;

    private void onBackClick(View v) {
        finish();
    }

    private void onAddClick(View v) {
        pickVideo();
    }

    /**
     * The lambda's adapter parameter is not used; the VideoAdapter field is read instead to get a
     * typed item.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        VideoInfo item = this.adapter.getItem(position);
        SimplePlayer.start(mActivity, item.getTitle(), item.getPath());
    }

    private void pickVideo() {
        // Request code 1 must match the check in onActivityResult.
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Intent intent = new Intent(Intent.ACTION_PICK, videoUri);
        intent.setType("video/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.addRightTextButton("添加", R.id.qmui_dialog_edit_right_icon).setOnClickListener(this::onAddClick);

        adapter = new VideoAdapter();

        adapter.setOnItemClickListener(this::onItemClick);

        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);

        // Saved rows are loaded first, and new picks are appended after them.
        adapter.addData(LitePal.findAll(VideoInfo.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // Only the first row is read. getColumnIndexOrThrow throws
                // IllegalArgumentException if the provider lacks a column, and the DATA column
                // supplies the file path given to the player.
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                        VideoInfo info = new VideoInfo();
                        info.setDuration(duration);
                        info.setSize(size);
                        info.setTitle(title);
                        info.setPath(path);
                        // The row is saved before it is shown, so the entry survives a restart and
                        // is reloaded by initData.
                        info.save();
                        adapter.addData(info);
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xc_bofang;
    }
}
