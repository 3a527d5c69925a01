/*
 * Callback whose invoke branches on the stored value. Branch 0 posts an EventOpenNewWeb for the
 * "#/treasure" route on LiveEventBus, and every other branch calls performAction(1) on the owner.
 * Both paths return the UnitValue singleton as the callback's result.
 */
package app.dispatch4;

import app.text.DirectionalityHeuristic;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.global.EventOpenNewWeb;

import app.util.pair.UnitValue;

import callback.Callback;

public final class TreasureNavigationAction implements Callback {

    public final int branch;
    public final DirectionalityHeuristic owner;

    public TreasureNavigationAction(DirectionalityHeuristic owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                // open the treasure page in the web container
                EventOpenNewWeb event = new EventOpenNewWeb("#/treasure", null);
                LiveEventBus.get(EventOpenNewWeb.class).post(event);
                return UnitValue.INSTANCE;
            }
            default: {
                // Any branch value other than 0 ends up here.
                this.owner.performAction(1);
                return UnitValue.INSTANCE;
            }
        }
    }
}
