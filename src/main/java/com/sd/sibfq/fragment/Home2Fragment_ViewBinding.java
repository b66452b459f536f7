/*
 * Binds three views of the fragment's layout to handler methods of the same names, each through
 * findRequiredView, which throws if the id is missing, and a DebouncingOnClickListener that
 * ignores quick repeat taps. Each bound view is also kept in a field.
 */
package com.sd.sibfq.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.sibfq.R;

public class Home2Fragment_ViewBinding implements Unbinder {
    private View yinsiXcView;

    private View localFileView;

    private View videoCutView;

    public Home2Fragment_ViewBinding(final Home2Fragment target, View source) {

        View view;
        view = Utils.findRequiredView(source, R.id.yinsiXc, "method 'yinsiXc'");
        yinsiXcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.yinsiXc(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.localFile, "method 'localFile'");
        localFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.localFile(v);
            }
        });
        // videoCut starts a permission request, so debouncing here keeps a quick double tap from
        // starting two requests.
        view = Utils.findRequiredView(source, R.id.videoCut, "method 'videoCut'");
        videoCutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.videoCut(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
