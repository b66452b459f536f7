/*
 * Second home page with three actions: open MiMaActivity, open LocalVideoActivity, or pick one
 * video and pass its path to CutTimeActivity. The video path runs through a chain of callbacks:
 * videoCut asks XXPermissions for the storage group, onGranted opens the PictureSelector gallery
 * limited to videos, and onResult turns the chosen item into a file path with ImageSaver.getPath
 * and starts CutTimeActivity with it in the "intent_path" extra. Clicks come from the generated
 * view binding.
 */
package com.sd.sibfq.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.sd.sibfq.R;
import com.sd.sibfq.activty.LocalVideoActivity;
import com.sd.sibfq.activty.MiMaActivity;
import com.sd.sibfq.base.BaseFragment;
import com.sd.sibfq.media.ImageEngineFactory;
import com.sd.sibfq.media.ImageSaver;
import com.zhaoss.weixinrecorded.activity.CutTimeActivity;

import java.util.List;

public class Home2Fragment extends BaseFragment {


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick
    public void yinsiXc(View v) {
        startActivity(new Intent(getActivity(), MiMaActivity.class));
    }

    @OnClick
    public void localFile(View v) {
        startActivity(new Intent(getActivity(), LocalVideoActivity.class));
    }

    @OnClick
    public void videoCut(View v) {

        // Asks for the storage permission group first; the picker only opens when every permission
        // is granted.
        XXPermissions.with(getActivity()).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Shown on any denial, whatever the never flag says.
                        Toast.makeText(getActivity(), "本地权限获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            PictureSelector.create(getActivity())
                                    .openGallery(PictureMimeType.ofVideo())
                                    .maxVideoSelectNum(1)
                                    .imageEngine(ImageEngineFactory.create())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            Intent intent = new Intent(getActivity(), CutTimeActivity.class);
                                            // Only the first item is used; maxVideoSelectNum(1)
                                            // caps the selection at one video.
                                            LocalMedia localMedia = result.get(0);
                                            String path = ImageSaver.getPath(localMedia);
                                            intent.putExtra("intent_path", path);
                                            startActivity(intent);
                                        }

                                        // Cancelling the gallery leaves the screen as it was.
                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            // Partial grant: some storage permissions were given but not all, so
                            // the same failure toast as on denial is shown.
                            Toast.makeText(getActivity(), "本地权限获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
