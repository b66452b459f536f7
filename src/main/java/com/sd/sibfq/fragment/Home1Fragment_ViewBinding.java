/*
 * Wires the fragment's five clickable views to its handlers: localFile goes to localFile, while
 * xcBofang, ljBofang, xcDaoru and dnDaoru all go to onViewClick, which tells them apart by id.
 * Each view is looked up with findRequiredView, which throws if the id is absent from the layout,
 * and gets a DebouncingOnClickListener so a second tap in quick succession is ignored. Each bound
 * view is also kept in a field.
 */
package com.sd.sibfq.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.sibfq.R;

public class Home1Fragment_ViewBinding implements Unbinder {
    private View localFileView;

    private View xcBofangView;

    private View ljBofangView;

    private View xcDaoruView;

    private View dnDaoruView;

    public Home1Fragment_ViewBinding(final Home1Fragment target, View source) {

        View view;
        // The description string names the target method and only appears in the error raised when
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.localFile, "method 'localFile'");
        localFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.localFile(v);
            }
        });
        // All four onViewClick bindings share one handler; the view passed in carries the id its
        // switch uses.
        view = Utils.findRequiredView(source, R.id.xcBofang, "method 'onViewClick'");
        xcBofangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ljBofang, "method 'onViewClick'");
        ljBofangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xcDaoru, "method 'onViewClick'");
        xcDaoruView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dnDaoru, "method 'onViewClick'");
        dnDaoruView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
