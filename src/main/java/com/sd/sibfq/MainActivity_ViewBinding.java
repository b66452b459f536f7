/*
 * ButterKnife binding for MainActivity: it finds the tabs view by id, casts it to RadioGroup and
 * stores it on the activity; unbind leaves the field set.
 */
package com.sd.sibfq;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", RadioGroup.class);
    }

    @Override
    public void unbind() {
    }
}
