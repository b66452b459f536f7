/*
 * Shows a feedback screen whose top bar back button closes it and whose submit button shows a
 * thank-you toast and then closes it as well.
 */
package com.sd.sibfq.activty;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("意见反馈");

        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Bound to the submit view by the matching binding class, which delivers taps through a
     * debounced listener.
     */
    @OnClick(R.id.submit)
    public void onClick(View view) {
        Toast.makeText(FeedBackActivity.this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }
}
