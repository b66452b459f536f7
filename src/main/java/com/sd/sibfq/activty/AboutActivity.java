package com.sd.sibfq.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;

import f.l.a.p.j_2;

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
    protected void initView() {
        topBar.j("关于我们");
        // The version text comes from j_2.a using this activity as the context.
        version.setText(j_2.a(this));

        // The top bar's h() view works as the back button, and tapping it closes this screen.
        topBar.h().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
}
