/*
 * Links a fighter-result request event to an observer. The constructor subscribes an
 * EventObserver, built with code 22 and this holder, to every EventReqFighterResult posted on
 * LiveEventBus.
 */
package app.pag;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.medal.EventObserver;
import app.room.event.VoiceRoomFragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.room.fighter.event.EventReqFighterResult;

import fighter.FighterPresenter;

import org.libpag.PAGView;

public final class FighterResultHolder {
    /**
     * The constructor sets none of these view, presenter and popup fields, so each starts as null.
     */
    public PAGView pagView;
    public ImageView imageView;
    public View container;
    public ProgressBar progressBar;
    public FighterPresenter presenter;
    public app.action.FighterBottomDialog popup;

    public FighterResultHolder(VoiceRoomFragment voiceRoomFragment) {
        EventObserver eventObserver = new EventObserver(22, this);
        // The fragment is passed as lifecycle owner, so LiveEventBus ties delivery to the
        // fragment's lifecycle and drops the observer when the fragment is destroyed.
        LiveEventBus.get(EventReqFighterResult.class).observe(voiceRoomFragment, eventObserver);
    }
}
