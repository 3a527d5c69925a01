/*
 * Delivers a loaded country list to the country selection dialog: kind 0 passes it to applyFilter,
 * and any other kind to submitCountries. The result is cast to List unchecked, and the callback
 * always returns the unit value.
 */
package app.country;

import callback.ResultCallback;

import java.util.List;

import app.util.pair.UnitValue;

public final class CountryListCallback implements ResultCallback {

    public final int kind;
    public final CountrySelectDialog adapter;

    public CountryListCallback(CountrySelectDialog adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object result) {
        switch (kind) {
            case 0:
                CountrySelectDialog.applyFilter(adapter, (List) result);
                break;
            default:
                CountrySelectDialog.submitCountries(adapter, (List) result);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
