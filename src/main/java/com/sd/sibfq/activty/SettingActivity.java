/*
 * Settings screen whose four entries open the about, feedback, user agreement and privacy policy
 * screens. Clicks reach funcClick through listeners that SettingActivity_ViewBinding attaches, and
 * funcClick tells the entries apart by the clicked view's id.
 */
package com.sd.sibfq.activty;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * mActivity comes from BaseActivity and serves as the launching context for every branch; an
     * id outside the four cases does nothing.
     */
    @OnClick({R.id.about, R.id.suggest, R.id.userurle, R.id.private_policy})
    public void funcClick(View v) {
        switch (v.getId()) {
            case R.id.about:
                startActivity(new Intent(mActivity,AboutActivity.class));
                break;
            case R.id.suggest: {
                Intent it = new Intent(mActivity,FeedBackActivity.class);
                startActivity(it);
                break;
            }
            case R.id.userurle: {
                // Type 1 falls into PrivacyActivity's final branch, the user agreement; type 0
                // below selects the privacy policy.
                PrivacyActivity.start(mActivity,1);
                break;
            }
            case R.id.private_policy: {
                PrivacyActivity.start(mActivity,0);
                break;
            }
        }
    }

    private void onBackClicked(View view) {
        finish();
    }
    @Override
    protected void initViews() {
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener((v)->{
            onBackClicked(v);
        });
    }
}
