/*
 * Assigns every view field of the PIN screen from the inflated layout by id: four entry
 * indicators, ten digit keys, the delete, confirm and back images, and the skip and title labels.
 * Each lookup uses findRequiredViewAsType, which throws if the id is absent or the view is not of
 * the declared type, so a layout missing any of them fails in this constructor rather than later
 * on a click.
 */
package com.sd.sibfq.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sd.sibfq.R;

public class MiMaActivity_ViewBinding implements Unbinder {
  public MiMaActivity_ViewBinding(MiMaActivity target, View source) {
    // These four images are the fill indicators that MiMaActivity repaints according to the size
    // of inputList.
    target.mima_in_one = Utils.findRequiredViewAsType(source, R.id.mima_in_one, "field 'mima_in_one'", ImageView.class);
    target.mima_in_two = Utils.findRequiredViewAsType(source, R.id.mima_in_two, "field 'mima_in_two'", ImageView.class);
    target.mima_in_three = Utils.findRequiredViewAsType(source, R.id.mima_in_three, "field 'mima_in_three'", ImageView.class);
    target.mima_in_four = Utils.findRequiredViewAsType(source, R.id.mima_in_four, "field 'mima_in_four'", ImageView.class);
    // mima_tiaoguo and mima_title are TextViews; every other field bound here is an ImageView, so
    // the keypad keys are images rather than buttons.
    target.mima_tiaoguo = Utils.findRequiredViewAsType(source, R.id.mima_tiaoguo, "field 'mima_tiaoguo'", TextView.class);
    // No click listeners are attached here; MiMaActivity registers itself on each key in
    // initViews.
    target.mima1 = Utils.findRequiredViewAsType(source, R.id.mima1, "field 'mima1'", ImageView.class);
    target.mima2 = Utils.findRequiredViewAsType(source, R.id.mima2, "field 'mima2'", ImageView.class);
    target.mima3 = Utils.findRequiredViewAsType(source, R.id.mima3, "field 'mima3'", ImageView.class);
    target.mima4 = Utils.findRequiredViewAsType(source, R.id.mima4, "field 'mima4'", ImageView.class);
    target.mima5 = Utils.findRequiredViewAsType(source, R.id.mima5, "field 'mima5'", ImageView.class);
    target.mima6 = Utils.findRequiredViewAsType(source, R.id.mima6, "field 'mima6'", ImageView.class);
    target.mima7 = Utils.findRequiredViewAsType(source, R.id.mima7, "field 'mima7'", ImageView.class);
    target.mima8 = Utils.findRequiredViewAsType(source, R.id.mima8, "field 'mima8'", ImageView.class);
    target.mima9 = Utils.findRequiredViewAsType(source, R.id.mima9, "field 'mima9'", ImageView.class);
    target.mima0 = Utils.findRequiredViewAsType(source, R.id.mima0, "field 'mima0'", ImageView.class);
    target.mima_shanchu = Utils.findRequiredViewAsType(source, R.id.mima_shanchu, "field 'mima_shanchu'", ImageView.class);
    target.mimawc = Utils.findRequiredViewAsType(source, R.id.mimawc, "field 'mimawc'", ImageView.class);
    target.mima_title = Utils.findRequiredViewAsType(source, R.id.mima_title, "field 'mima_title'", TextView.class);
    target.mima_fanhui = Utils.findRequiredViewAsType(source, R.id.mima_fanhui, "field 'mima_fanhui'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
