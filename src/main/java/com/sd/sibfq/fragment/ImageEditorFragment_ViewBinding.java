/*
 * Wires an ImageEditorFragment to its inflated layout. The constructor puts the top bar into the
 * fragment's topBar field, then finds nine clickable views: func1 to func8 and photoMovie. Each
 * gets a debouncing listener that hands the clicked view to the fragment's funcClick. Because
 * every listener calls the same method, the View passed in is the only thing that tells the
 * buttons apart on the fragment side.
 */
package com.sd.sibfq.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;

public class ImageEditorFragment_ViewBinding implements Unbinder {
  /**
   * Each bound button has its own field, filled as the constructor finds the matching view.
   */
  private View func1View;

  private View func2View;

  private View func3View;

  private View func4View;

  private View func5View;

  private View func6View;

  private View func7View;

  private View func8View;

  private View photoMovieView;

  /**
   * Lookups run in the order written. Each required lookup throws, with a message naming the field
   * or method, if the layout lacks that id. So a layout missing photoMovie stops binding there,
   * after the earlier listeners are already attached.
   */
  public ImageEditorFragment_ViewBinding(final ImageEditorFragment target, View source) {
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.func1, "method 'funcClick'");
    func1View = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap reaches funcClick once.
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
    view = Utils.findRequiredView(source, R.id.func7, "method 'funcClick'");
    func7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func8, "method 'funcClick'");
    func8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.funcClick(v);
      }
    });
    // photoMovie shares the funcClick handler with the numbered buttons instead of having its own
    // method.
    view = Utils.findRequiredView(source, R.id.photoMovie, "method 'funcClick'");
    photoMovieView = view;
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
