/*
 * Connects VideoEditorFragment to its layout. The constructor puts the top bar into the fragment's
 * topBar field. It then gives func1 through func6, backVideo and connectVideo each a debouncing
 * listener that passes the view to funcClick, which records the id for the later permission and
 * picker steps.
 */
package com.sd.sibfq.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class VideoEditorFragment_ViewBinding implements Unbinder {
  /**
   * One field per bound button, set as each view is found in the constructor.
   */
  private View func1View;

  private View func2View;

  private View func3View;

  private View func4View;

  private View func5View;

  private View func6View;

  private View backVideoView;

  private View connectVideoView;

  /**
   * Views are looked up in order, and each required lookup throws if its id is absent. The layout
   * therefore has to contain all nine ids for binding to finish.
   */
  public VideoEditorFragment_ViewBinding(final VideoEditorFragment target, View source) {
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.func1, "method 'funcClick'");
    func1View = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap calls funcClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func2, "method 'funcClick'");
    func2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func3, "method 'funcClick'");
    func3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func4, "method 'funcClick'");
    func4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func5, "method 'funcClick'");
    func5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func6, "method 'funcClick'");
    func6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backVideo, "method 'funcClick'");
    backVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    // connectVideo uses the same handler as the other buttons. The fragment chooses the merge flow
    // from the stored id.
    view = Utils.findRequiredView(source, R.id.connectVideo, "method 'funcClick'");
    connectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
