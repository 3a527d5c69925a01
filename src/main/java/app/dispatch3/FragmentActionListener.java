/*
 * Handles two taps on HomeFragment, chosen by kind: 0 opens a new SearchFragment through the
 * parent fragment, and any other kind calls requestStreamStart. When the parent is not a
 * MainFragment, a kind 0 tap does nothing.
 */
package app.dispatch3;

import android.view.View;

import app.main.MainFragment;

import search.SearchFragment;

public final class FragmentActionListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public FragmentActionListener(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                var parent = fragment.getParentFragment();
                MainFragment mainFragment = parent instanceof MainFragment ? (MainFragment) parent : null;
                if (mainFragment != null) {
                    mainFragment.start(new SearchFragment());
                }
            }
            default -> fragment.requestStreamStart();
        }
    }
}
