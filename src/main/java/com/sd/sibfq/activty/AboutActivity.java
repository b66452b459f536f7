package com.sd.sibfq.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;

import com.qmuiteam.qmui.util.QMUIPackageHelper;

/**
 * Screen showing the app version under a titled top bar.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @Override
    protected int getLayoutId() {
        return R.layout.about;
    }



    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The version text comes from QMUIPackageHelper.getAppVersion using this activity as the context.
        version.setText(QMUIPackageHelper.getAppVersion(this));

        // The top bar's addLeftBackImageButton() view works as the back button, and tapping it closes this screen.
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
}
