/*
 * Video-editing menu fragment. Every button click stores the view id in selectedViewId and calls
 * requestAction. doAction then asks for the storage permission group, opens a video picker and
 * uses that stored id to choose where the picked file goes. connectVideo picks two or three videos
 * for a merge preview. Every other button picks one video for a trim, cut-size, cut-time or effect
 * editor. The effect editor's returned path is saved to the album in onActivityResult.
 */
package com.sd.sibfq.fragment;

import android.app.Activity;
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
import com.sd.sibfq.activty.TrimVideoActivity;
import com.sd.sibfq.activty.VideoPreviewActivity;
import com.sd.sibfq.media.AlbumSaver;
import com.sd.sibfq.media.ImageEngineFactory;
import com.sd.sibfq.media.ImageSaver;
import com.zhaoss.weixinrecorded.activity.CutSizeActivity;
import com.zhaoss.weixinrecorded.activity.CutTimeActivity;
import com.zhaoss.weixinrecorded.activity.EditVideoActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoEditorFragment extends ActionFragment {
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  /**
   * The id goes into a field because the permission and picker callbacks run later and read it
   * when they fire, not at the moment of the press.
   */
  @OnClick(value = {R.id.func1, R.id.func2, R.id.func3, R.id.func4, R.id.func5, R.id.func6, R.id.backVideo, R.id.connectVideo})
  public void funcClick(View view) {
    selectedViewId = view.getId();
    requestAction();
  }

  @Override
  protected void initViews() {
    topBar.setTitle("视频编辑");
  }

  /**
   * Id of the last clicked button; it stays 0 until the first click.
   */
  private int selectedViewId;
  /**
   * If onGranted reports only part of the group as granted, a toast is shown and no picker opens.
   * A full denial runs the empty onDenied.
   */
  @Override
  protected void doAction() {
    XXPermissions.with(getActivity()).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
      @Override
      public void onGranted(List<String> permissions, boolean granted) {
        if (granted) {
          ImageSaver.prepare();
          // The merge picker allows two to three videos. The size check below still shows a
          // message, instead of opening the preview, when fewer than two come back.
          if (selectedViewId == R.id.connectVideo) {
            PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .maxVideoSelectNum(3)
                .minVideoSelectNum(2)
                .maxSelectNum(3)
                .imageEngine(ImageEngineFactory.create())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                  @Override
                  public void onResult(List<LocalMedia> result) {
                    if (result.size() < 2) {
                      showMessage(topBar, "请至少选择两个视频");
                    } else {
                      // Each picked item becomes a file path through ImageSaver.getPath, in the
                      // picker's order.
                      ArrayList<String> list = new ArrayList<>();
                      for (LocalMedia media : result) {
                        list.add(ImageSaver.getPath(media));
                      }
                      VideoPreviewActivity.openMerge(getActivity(), list);
                    }
                  }

                  @Override
                  public void onCancel() {
                  }
                });
          } else {
            PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .maxVideoSelectNum(1)
                .maxSelectNum(1)
                .imageEngine(ImageEngineFactory.create())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                  @Override
                  public void onResult(List<LocalMedia> result) {
                    // backVideo opens TrimVideoActivity with false as the third argument. func4
                    // opens CutSizeActivity and func3 opens CutTimeActivity, each with the path in
                    // the intent_path extra.
                    if (selectedViewId == R.id.backVideo) {
                      TrimVideoActivity.start(getActivity(), ImageSaver.getPath(result.get(0)), false);
                    } else if (selectedViewId == R.id.func4) {
                      Intent intent = new Intent(getActivity(), CutSizeActivity.class);
                      intent.putExtra("intent_path", ImageSaver.getPath(result.get(0)));
                      startActivity(intent);
                    } else if (selectedViewId == R.id.func3) {
                      Intent intent = new Intent(getActivity(), CutTimeActivity.class);
                      intent.putExtra("intent_path", ImageSaver.getPath(result.get(0)));
                      startActivity(intent);
                    } else {
                      // The remaining ids map to an editor type: func1, or any id not listed,
                      // stays 0; func2 gives 1, func5 gives 2 and func6 gives 3. For example, a
                      // func5 click opens EditVideoActivity with intent_type 2.
                      int type = 0;
                      if (selectedViewId == R.id.func2) {
                        type = 1;
                      } else if (selectedViewId == R.id.func5) {
                        type = 2;
                      } else if (selectedViewId == R.id.func6) {
                        type = 3;
                      }
                      Intent intent = new Intent(getActivity(), EditVideoActivity.class);
                      intent.putExtra("intent_path", ImageSaver.getPath(result.get(0)));
                      intent.putExtra("intent_type", type);
                      // Request code 100 links this launch to the check in onActivityResult. It is
                      // the only launch here started for a result.
                      startActivityForResult(intent, 100);
                    }
                  }

                  @Override
                  public void onCancel() {
                  }
                });
          }
        } else {
          Toast.makeText(getActivity(), "无法访问本地存储！", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onDenied(List<String> permissions, boolean never) {
      }
    });
  }

  @Override
  protected void loadData() {

  }

  /**
   * A save happens only when the result is RESULT_OK, the code is 100 and data is non-null. The
   * file saved is whatever path the editor put in intent_path.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed edits are ignored.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 100 && data != null) {
        String path = data.getStringExtra("intent_path");
        AlbumSaver.saveToAlbum(getActivity(), path);
        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_videoeditor_ui;
  }
}
