/*
 * Handles the three buttons of SVipSlideDialog: type 0 closes it, type 1 opens the page at
 * LazyFactory.sidUrl or shows a toast when that URL is missing, and any other type opens the
 * in-app SVIP gift page. Every branch dismisses the dialog, and pages are opened by posting
 * EventOpenNewWeb on LiveEventBus.
 */
package app.svip3;

import app.util.ToastUtils;
import app.vap.LazyFactory;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.global.EventOpenNewWeb;

public final class SVipSlideClickListener implements View.OnClickListener {
  public final int type;

  public final SVipSlideDialog dialog;

  public SVipSlideClickListener(SVipSlideDialog svipSlideDialog, int type) {
    this.type = type;
    this.dialog = svipSlideDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        this.dialog.dismiss();
        break;
      }
      case 1: {
        String url = LazyFactory.sidUrl;
        // A null URL and an empty one are both treated as missing.
        if (url == null || url.length() == 0) {
          ToastUtils.show(2131952885);
        } else {
          EventOpenNewWeb event = new EventOpenNewWeb(LazyFactory.sidUrl, null);
          LiveEventBus.get(EventOpenNewWeb.class).post(event);
        }
        // The dialog is dismissed whether the page opened or the toast was shown.
        this.dialog.dismiss();
        break;
      }
      default: {
        EventOpenNewWeb event = new EventOpenNewWeb("#/svip/gift", null);
        LiveEventBus.get(EventOpenNewWeb.class).post(event);
        this.dialog.dismiss();
        break;
      }
    }
  }
}
