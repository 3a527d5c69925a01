/*
 * Gives two grid spans to adapter items whose UI type is 1 or 3 and one span to all other items. A
 * position beyond the current item list also gets one span, so a stale position cannot fail the
 * lookup.
 */
package app.home3;

import androidx.recyclerview.widget.GridLayoutManager;

import com.nw.nawa.voice.business.home.entity.HomeUIEntity;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HotHomeFragment host;

    public HomeSpanSizeLookup(HotHomeFragment hotHomeFragment) {
        this.host = hotHomeFragment;
    }

    @Override
    public final int getSpanSize(int i) {
        HotHomeFragment hotHomeFragment = this.host;
        // The size check guards the get below. For example, position 5 in a four-item list returns
        // 1 without reading any item.
        if (hotHomeFragment.getHomeAdapter().items.size() > i) {
            switch (((HomeUIEntity) hotHomeFragment.getHomeAdapter().items.get(i)).getUiType()) {
                case 1:
                case 3:
                    return 2;
                default:
                    return 1;
            }
        }
        return 1;
    }
}
