/*
 * Fragment whose requestAction simply forwards to the subclass's doAction.
 */
package com.sd.sibfq.action;

import com.sd.sibfq.base.BaseFragment;

public abstract class ActionFragment extends BaseFragment {

    protected abstract void doAction();

    public void requestAction() {
        doAction();
    }
}
