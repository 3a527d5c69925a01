/*
 * Handles taps in the profile tab, with action choosing the destination. 0 posts an
 * EventOpenNewWeb on LiveEventBus for the relationship page, and 1 opens the guild page. Any other
 * value opens the CP rule page. Both of the last two use ActionHolder.showWebPage on the host's
 * fragment.
 */
package app.profile.tabs;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.global.EventOpenNewWeb;

import app.util.pair.Tuple2;

import params.ParamMap;
import app.collection.MapUtils;

import app.country.ActionHolder;

public final class CpRelationClickListener implements View.OnClickListener {

    public final int action;
    /**
     * host is used only to reach its fragment, for showing pages and for reading the user id.
     */
    public final ProfileTabDelegate host;

    public CpRelationClickListener(ProfileTabDelegate host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            // Java tries the case labels before default whatever their order, so default runs only
            // for values other than 0 and 1.
            default:
                String path = "#/cp/rule";
                ActionHolder.showWebPage(host.fragment, path, null);
                break;
            case 1:
                String guildPath = "#/guild";
                ActionHolder.showWebPage(host.fragment, guildPath, null);
                break;
            case 0:
                // queryUid comes from the host fragment's userId, and tab is fixed at 1.
                // MapUtils.paramsOf turns the pairs into the query.
                Tuple2[] pairs = new Tuple2[]{new Tuple2("queryUid", host.fragment.userId),
                        new Tuple2("tab", 1)};
                ParamMap query = MapUtils.paramsOf(pairs);
                EventOpenNewWeb event = new EventOpenNewWeb("#/relationship", query);
                LiveEventBus.get(EventOpenNewWeb.class).post(event);
                break;
        }
    }
}
