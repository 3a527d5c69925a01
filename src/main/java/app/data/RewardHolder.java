package app.data;

import java.util.ArrayList;
import java.util.List;

import com.nw.nawa.voice.business.room.game.egg.entity.EggPrizeEntity;

/** The prizes of the last egg smash, kept for the result dialog that shows them. */
public final class RewardHolder {
    public static final List<EggPrizeEntity> pendingList = new ArrayList<>();

    private RewardHolder() {
    }
}
