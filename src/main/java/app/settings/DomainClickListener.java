/*
 * Click listener for the domain-switch screen. Mode 0 refreshes the page. Modes 1 and 2 switch to
 * the base URL that SwitchDomainFragment.getBaseUrl returns for that same index.
 */
package app.settings;

import android.view.View;

public final class DomainClickListener implements View.OnClickListener {
    public final SwitchDomainFragment page;
    public final int mode;

    public DomainClickListener(SwitchDomainFragment fragment, int mode) {
        this.mode = mode;
        this.page = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.page.refresh();
                return;
            case 1:
                String baseUrl = SwitchDomainFragment.getBaseUrl(1);
                SwitchDomainFragment fragment = this.page;
                fragment.switchDomain(baseUrl);
                return;
            case 2:
                String baseUrl2 = SwitchDomainFragment.getBaseUrl(2);
                SwitchDomainFragment fragment2 = this.page;
                fragment2.switchDomain(baseUrl2);
                return;
            // Every mode other than 0, 1 and 2 lands here and uses base URL index 3.
            default:
                String baseUrl3 = SwitchDomainFragment.getBaseUrl(3);
                SwitchDomainFragment fragment3 = this.page;
                fragment3.switchDomain(baseUrl3);
                return;
        }
    }
}
