/*
 * Click handler tied to a GiftController: type 0 dismisses the gift board and posts an event
 * asking for the lucky jackpot web dialog, and any other type opens the default gift's banner link
 * as a new web page.
 */
package gift;

import app.animation.GiftManager;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.global.EventOpenNewWeb;
import com.nw.nawa.voice.global.EventShowWebDialog;

public final class JackpotClickListener implements View.OnClickListener {

  public final GiftController host;

  public final int type;

  public JackpotClickListener(GiftController host, int type) {
    this.type = type;
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        host.repository.dismiss();
        var eventShowWebDialog = new EventShowWebDialog("#/luckyJackpot");
        LiveEventBus.get(EventShowWebDialog.class).post(eventShowWebDialog);
        break;
      }
      default: {
        var card = GiftManager.INSTANCE.getDefaultGift();
        // With no default gift, or a null or empty link, the click does nothing and the board
        // stays open.
        if (card == null) break;
        var url = card.getBannerSkipUri();
        if (url == null) break;
        if (url.length() <= 0) url = null;
        if (url == null) break;
        // The board is dismissed only once a usable link exists, and before the event is posted.
        host.repository.dismiss();
        var eventOpenNewWeb = new EventOpenNewWeb(url, null);
        LiveEventBus.get(EventOpenNewWeb.class).post(eventOpenNewWeb);
        break;
      }
    }
  }
}
