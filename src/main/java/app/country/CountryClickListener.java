/*
 * Routes a click in the country selection dialog by kind: kind 0 dismisses the dialog, and any
 * other kind asks it to reload its countries.
 */
package app.country;

import android.view.View;

public final class CountryClickListener implements View.OnClickListener {

    public final int kind;
    public final CountrySelectDialog listener;

    public CountryClickListener(CountrySelectDialog listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                listener.dismiss();
                return;
            default:
                listener.reloadCountries();
        }
    }
}
