/*
 * Home page whose buttons open LocalVideoActivity, a dialog for an online video address, XdDaoru,
 * or a fixed page in WebActivity. Clicks arrive through the generated view binding, which sends
 * four buttons to onViewClick and one to localFile; onViewClick tells its buttons apart by view
 * id. Online playback runs from showUrlInputDialog, through the confirm action, to
 * playNetworkVideo and then SimplePlayer.start.
 */
package com.sd.sibfq.fragment;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.sd.sibfq.R;
import com.sd.sibfq.activty.LocalVideoActivity;
import com.sd.sibfq.activty.SimplePlayer;
import com.sd.sibfq.activty.WebActivity;
import com.sd.sibfq.activty.XdDaoru;
import com.sd.sibfq.base.BaseFragment;

public class Home1Fragment extends BaseFragment {


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home1;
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

    private void playNetworkVideo(String url) {
        // Uses the last path segment as the title, so "a/b/clip.mp4" gives "clip.mp4"; an address
        // ending in a slash gives an empty title.
        String title = url.substring(url.lastIndexOf("/") + 1);
        SimplePlayer.start(getActivity(), title, url);
    }

    private void showUrlInputDialog() {

        // 普通输入风格的弹窗
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity())
                .setTitle("播放地址")
                .setPlaceholder("请输入在线播放视频地址")
                .setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Reads the text when confirm is tapped; it is trimmed and passed on without other
                // checks, and this action does not dismiss the dialog.
                CharSequence text = builder.getEditText().getText();
                Home1Fragment.this.playNetworkVideo(text.toString().trim());
            }
        });
        builder.show();
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.xcBofang: {
                startActivity(new Intent(getActivity(), LocalVideoActivity.class));
            }
            break;
            case R.id.ljBofang: {
                showUrlInputDialog();
            }
            break;
            case R.id.xcDaoru: {
                startActivity(new Intent(getActivity(), XdDaoru.class));
            }
            break;
            case R.id.dnDaoru: {
                final String url = "https://zhidao.baidu.com/question/523785634.html?fr=iks&word=%D4%F5%D1%F9%BD%AB%B5%E7%C4%D4%CE%C4%BC%FE%B5%BC%C8%EB%CA%D6%BB%FA&ie=gbk&from=search";
                WebActivity.open(getActivity(), url);
            }
            break;

        }
    }

    @OnClick
    public void localFile(View v) {
        // Opens the same screen as the xcBofang case in onViewClick.
        startActivity(new Intent(getActivity(), LocalVideoActivity.class));
    }
}
