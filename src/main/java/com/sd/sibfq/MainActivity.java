/*
 * Hosts five fragments behind a RadioGroup of tabs. Checking a tab takes the checked button's
 * position among the group's children as an index into the fragments array, then shows that
 * fragment and hides the previous one. Each fragment is added on its first visit and only hidden
 * and shown after that, so it keeps its views and state across tab switches.
 */
package com.sd.sibfq;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.fragment.Home1Fragment;
import com.sd.sibfq.fragment.Home2Fragment;
import com.sd.sibfq.fragment.ImageEditorFragment;
import com.sd.sibfq.fragment.SettingFragment;
import com.sd.sibfq.fragment.VideoEditorFragment;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tabs)
    RadioGroup tabs;

    private final Fragment[] fragments = {new Home1Fragment(), new Home2Fragment(),
            new ImageEditorFragment(), new VideoEditorFragment(), new SettingFragment()};
    /**
     * Index of the fragment now shown; -1 means none, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        tabs.check(R.id.tab_home1);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.content, fragments[index]);
        }
        // commitNow applies the change at once, so isAdded is already true for this fragment on
        // the next switch and it is not added a second time.
        transaction.commitNow();
        current = index;
    }
}
