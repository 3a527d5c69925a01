/*
 * Handles app bar offset changes in one of two modes picked by kind. Kind 0 turns the offset into
 * a collapse fraction, fades in the profile toolbar title and swaps the toolbar colour near full
 * collapse. Any other kind only records expanded and collapsed flags on an OffsetState.
 */
package app.factory;

import app.binding.ProfileBinding;

import appbar.OffsetState;

import com.google.android.material.appbar.AppBarLayout;

import app.util.ResourceUtils;

import uiutil.UiUtils;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    public final Object target;

    public AppBarOffsetListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ProfileBinding profileBinding = (ProfileBinding) target;
                int totalScrollRange2 = profileBinding.appBarLayout.getTotalScrollRange();
                // The offset is zero or negative, so its absolute value over the scroll range runs
                // from 0 when expanded to 1 when collapsed; offset -190 with range 200 gives 0.95,
                // so the title shows at alpha 0.95.
                float feeWithInsurance = UiUtils.clamp((Math.abs(offset) * 1.0f) / totalScrollRange2, 0.0f, 1.0f);
                // The title and toolbar colour only switch once the bar is almost fully collapsed.
                profileBinding.toolbarTitle.setAlpha(feeWithInsurance > 0.9f ? feeWithInsurance : 0.0f);
                profileBinding.toolbar.setBackgroundColor(ResourceUtils.getColor(feeWithInsurance > 0.9f ? 2131100082 : 2131100081));
                return;
            default:
                OffsetState offsetState = (OffsetState) target;
                // Expanded only at offset 0 or above; collapsed once offset plus range reaches 0,
                // as with offset -200 and range 200.
                offsetState.isExpanded = offset >= 0;
                int totalScrollRange = offset + appBarLayout.getTotalScrollRange();
                offsetState.isCollapsed = totalScrollRange <= 0;
                return;
        }
    }
}
