/*
 * Settings fragment that titles its top bar and routes four entries to other screens. suggest and
 * about open their activities directly. private_policy and userurle both open PrivacyActivity and
 * differ only in the integer passed to start, 0 or 1.
 */
package com.sd.sibfq.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.activty.AboutActivity;
import com.sd.sibfq.activty.FeedBackActivity;
import com.sd.sibfq.activty.PrivacyActivity;
import com.sd.sibfq.base.BaseFragment;

public class SettingFragment extends BaseFragment {

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  /**
   * Any id outside the four cases does nothing. The binding class attaches this handler to exactly
   * these four ids.
   */
  @OnClick(value = {R.id.suggest, R.id.about, R.id.private_policy, R.id.userurle})
  public void funcClick(View view) {
    switch (view.getId()) {
      case R.id.suggest:
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
        break;
      case R.id.about:
        startActivity(new Intent(getActivity(), AboutActivity.class));
        break;
      case R.id.private_policy:
        PrivacyActivity.start(getContext(), 0);
        break;
      case R.id.userurle:
        PrivacyActivity.start(getContext(), 1);
        break;
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_setting_ui;
  }

  @Override
  protected void initViews() {
    topBar.setTitle("我的");
  }
}
