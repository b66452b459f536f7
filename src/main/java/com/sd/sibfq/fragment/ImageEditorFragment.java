/*
 * Image editing page with a set of function buttons that all share funcClick. A tap stores the
 * button id in selectedFuncId and calls requestAction, handled in ActionFragment; doAction then
 * asks for storage permission and branches on the stored id: photoMovie opens DemoActivity, func8
 * picks one image for PhotoEnhanceActivity, and any other id picks one image for EditImageActivity
 * with a mode number chosen from the id. The stored id is the state shared between the click and
 * the later asynchronous callbacks.
 */
package com.sd.sibfq.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.action.ActionFragment;
import com.sd.sibfq.activty.PhotoEnhanceActivity;
import com.sd.sibfq.media.AlbumSaver;
import com.sd.sibfq.media.ImageEngineFactory;
import com.sd.sibfq.media.ImageSaver;
import com.sd.sibfq.photomovie.DemoActivity;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.util.List;

/**
 * 图片编辑Fragment
 */

public class ImageEditorFragment extends ActionFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @OnClick
    public void funcClick(View view) {
        // Stored before requestAction so doAction and its callbacks can see which button was
        // pressed.
        selectedFuncId = view.getId();
        requestAction();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_imgeditor_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("图片编辑");
    }

    @Override
    protected void doAction() {
        // Runs on every tap through requestAction; the result callbacks read selectedFuncId as it
        // is when they fire.
        XXPermissions.with(getActivity()).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
                    // Denial here is silent; only a partial grant in onGranted shows a toast.
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // photoMovie skips the gallery and opens DemoActivity without a chosen
                            // image.
                            if (selectedFuncId == R.id.photoMovie) {
                                startActivity(new Intent(getActivity(), DemoActivity.class));
                            } else {
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .imageEngine(ImageEngineFactory.create())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // maxSelectNum(1) caps the selection at one image,
                                                // so only the first entry is used.
                                                String path = ImageSaver.getPath(result.get(0));
                                                if (selectedFuncId == R.id.func8) {
                                                    PhotoEnhanceActivity.start(getActivity(), path);
                                                } else {
                                                    // Ids not listed in the switch keep mode 0; func1
                                                    // gives 2 and func4 gives 1, for example, and the
                                                    // number goes to EditImageActivity unchanged.
                                                    int mode = 0;
                                                    switch (selectedFuncId) {
                                                        case R.id.func1:
                                                            mode = 2;
                                                            break;
                                                        case R.id.func2:
                                                            mode = 7;
                                                            break;
                                                        case R.id.func3:
                                                            mode = 6;
                                                            break;
                                                        case R.id.func4:
                                                            mode = 1;
                                                            break;
                                                        case R.id.func5:
                                                            mode = 3;
                                                            break;
                                                        case R.id.func6:
                                                            mode = 4;
                                                            break;
                                                        case R.id.func7:
                                                            mode = 5;
                                                            break;
                                                    }
                                                    // The edited image's output folder comes from
                                                    // AlbumSaver.getOutputDir(); the 10 is passed as is
                                                    // next to the path and mode.
                                                    EditImageActivity.start(getActivity(), path, AlbumSaver.getOutputDir(), 10, mode);
                                                }
                                            }

                                            // Cancelling the gallery does nothing.
                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        } else {
                            // Reached when only part of the storage group is granted.
                            Toast.makeText(getActivity(), "无法访问本地存储！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Id of the last tapped function view; zero until the first tap, and replaced by each new tap,
     * even while an earlier request is still pending.
     */
    private int selectedFuncId;

    @Override
    protected void loadData() {

    }
}
