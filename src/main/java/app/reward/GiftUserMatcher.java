/*
 * Predicate accepting a GiftItem only when both its gift id and user id equal the pair given at
 * construction; any other argument type throws ClassCastException.
 */
package app.reward;

import com.nw.nawa.voice.weight.rewardlayout.RewardLayout;

import java.util.function.Predicate;

public final class GiftUserMatcher implements Predicate {
    public final int giftId;
    public final int userId;

    public GiftUserMatcher(int giftId, int userId) {
        this.giftId = giftId;
        this.userId = userId;
    }

    @Override
    public final boolean test(Object obj) {
        GiftItem item = (GiftItem) obj;
        int i = RewardLayout.limit;
        return item.getTheGiftId() == this.giftId && item.getTheUserId() == this.userId;
    }
}
