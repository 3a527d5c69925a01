/*
 * Handles clicks on debug screen entries, with each listener fixed to one option number when it is
 * built. Option 0 opens a test web page. Options 1 and 2 turn JSON formatting on and off, 3 turns
 * stack display on, and any other number turns it off. Each preference change shows a confirming
 * toast and refreshes the fragment so it shows the new value.
 */
package debug;

import app.util.ToastUtils;

import app.country.ActionHolder;

import android.view.View;

import app.util.pair.SafeLazy;

import prefs.PreferenceStore;

public final class DebugOptionListener implements View.OnClickListener {
    public final int option;
    public final DebugFragment fragment;

    public DebugOptionListener(final DebugFragment fragment, final int option) {
        this.fragment=fragment;
        this.option=option;
    }

    @Override
    public void onClick(View v) {
        DebugFragment fragment=this.fragment;
        // Only 0 to 3 have their own cases. Any other option number falls into default and writes
        // false to SHOW_STACK.
        switch (option){
            case 0:
                ActionHolder.showWebPage(fragment,"#/test",null);
                return;
            case 1: {
                SafeLazy store=PreferenceStore.store;
                PreferenceStore.put(Boolean.TRUE,"JSON_FORMAT");
                ToastUtils.show("设置格式化成功");
                fragment.refresh();
                return;
            }
            case 2: {
                SafeLazy store=PreferenceStore.store;
                PreferenceStore.put(Boolean.FALSE,"JSON_FORMAT");
                ToastUtils.show("设置非格式化成功");
                fragment.refresh();
                return;
            }
            case 3: {
                SafeLazy store=PreferenceStore.store;
                PreferenceStore.put(Boolean.TRUE,"SHOW_STACK");
                // The toast tells the user that the app must be killed and restarted before the
                // stack setting takes effect.
                ToastUtils.show("设置显示成功，杀死应用重启即可");
                fragment.refresh();
                return;
            }
            default: {
                SafeLazy store=PreferenceStore.store;
                PreferenceStore.put(Boolean.FALSE,"SHOW_STACK");
                ToastUtils.show("设置关闭成功，杀死应用重启即可");
                fragment.refresh();
                return;
            }
        }
    }
}
