/*
 * Orders GiftEntity objects by gold price through CompareUtils.compareValues, ascending or
 * descending by the type given at construction. Arguments that are not GiftEntity throw
 * ClassCastException at the cast.
 */
package app.animation;

import com.nw.nawa.voice.business.gift.entity.GiftEntity;

import java.util.Comparator;

import app.util.CompareUtils;

/**
 * 礼物价格比较器
 */
public final class GiftPriceComparator implements Comparator {
    /**
     * Any nonzero value gives descending order, not only 1, because the else branch swaps the two
     * arguments.
     */
    public final int type;

    public GiftPriceComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.type;
        // type 为 0 时升序，否则降序
        if (i == 0) {
            return CompareUtils.compareValues(((GiftEntity) obj).getGoldPrice(), ((GiftEntity) obj2).getGoldPrice());
        }else {
            return CompareUtils.compareValues(((GiftEntity) obj2).getGoldPrice(), ((GiftEntity) obj).getGoldPrice());
        }
    }
}
