/*
 * Click handler for a ranking reward dialog that reports the clicked entry's uid to the dialog's
 * callback and then closes the dialog. All three branches of onClick run the same steps, so the
 * action value passed in does not change the outcome.
 */
package app.ranking.like;

import app.room.background2.EventHandlerFunction;

import android.view.View;

import com.nw.nawa.voice.business.like.entity.LikeRankEntity;

public final class LikeRankClickListener implements View.OnClickListener {

    public final RankRewardDialog dialog;
    public final LikeRankEntity entity;
    /**
     * Chosen by the creator, but as onClick is written, any value leads to the same callback and
     * dismissal.
     */
    public final int action;

    public LikeRankClickListener(RankRewardDialog dialog, LikeRankEntity entity, int i) {
        this.action = i;
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                RankRewardDialog rankRewardDialog = dialog;
                EventHandlerFunction eventHandler = rankRewardDialog.callback;
                // With no callback set, the click still dismisses the dialog; the uid is read from
                // the entity captured at construction.
                if (eventHandler != null) {
                    eventHandler.invoke(entity.getUid());
                }
                rankRewardDialog.dismiss();
                return;
            }
            case 1: {
                RankRewardDialog rankRewardDialog2 = dialog;
                EventHandlerFunction eventHandler2 = rankRewardDialog2.callback;
                if (eventHandler2 != null) {
                    eventHandler2.invoke(entity.getUid());
                }
                rankRewardDialog2.dismiss();
                return;
            }
            default: {
                RankRewardDialog rankRewardDialog3 = dialog;
                EventHandlerFunction eventHandler3 = rankRewardDialog3.callback;
                if (eventHandler3 != null) {
                    eventHandler3.invoke(entity.getUid());
                }
                rankRewardDialog3.dismiss();
            }
        }
    }
}
