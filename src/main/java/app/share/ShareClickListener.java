/*
 * Click handler for the web share dialog, chosen by kind. Kind 0 and the default case call the
 * dialog's static cancel and dismiss handlers. Kind 1 sends ConfigHolder.shareContent as plain
 * text to one of two messaging packages, and kind 2 copies that text to the clipboard. Errors from
 * sending or copying are caught into a failure result, then shown as a toast and logged instead of
 * propagating. Kinds 1 and 2 then post an onShareCallback web event with the share source, a zero
 * count and a third value of 2 or 3.
 */
package app.share;

import app.jalrinia.AppUtils;
import app.common.Logger2;
import app.util.ToastUtils;
import app.config.ConfigHolder;
import app.popup.DialogHolder;
import app.result.ResultHelper;
import app.util.pair.ResultChecks;
import app.util.pair.UnitValue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.web_share.WebShareData;
import com.nw.nawa.voice.webview.web.EventWeb;

public final class ShareClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final WebShareDialog target;

    public ShareClickListener(WebShareDialog webShareDialog, int i) {
        this.kind = i;
        this.target = webShareDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WebShareDialog.onShareCancelled(this.target);
                return;
            case 1:
                DialogHolder dialogHolder = this.target;
                // Prefer WhatsApp, fall back to WhatsApp Business
                String packageName = null;
                if (AppUtils.isAppInstalled("com.whatsapp")) {
                    packageName = "com.whatsapp";
                } else if (AppUtils.isAppInstalled("com.whatsapp.w4b")) {
                    packageName = "com.whatsapp.w4b";
                }
                // Only when neither package is installed does the not-installed toast appear. The
                // event at the end is posted in that case too.
                if (packageName == null || packageName.length() == 0) {
                    ToastUtils.show(R.string.tip_share_app_not_install);
                } else {
                    Object result;
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, ConfigHolder.shareContent);
                        intent.setType("text/plain");
                        intent.setPackage(packageName);
                        Context context;
                        // The top activity is used while the app is in the foreground. The
                        // application context is used in the background or when there is no top
                        // activity.
                        if (AppUtils.isAppForeground()) {
                            context = AppUtils.getTopActivity();
                            if (context == null) {
                                context = AppUtils.getAppContext();
                            }
                        } else {
                            context = AppUtils.getAppContext();
                        }
                        // A non-Activity context can only start activities in a new task
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        // dismiss runs only after startActivity returns, so a thrown error leaves
                        // the dialog open.
                        dialogHolder.dismiss();
                        result = UnitValue.INSTANCE;
                    } catch (Throwable th) {
                        // Any Throwable, including ActivityNotFoundException from startActivity,
                        // becomes a failure result that exceptionOrNull unwraps below.
                        result = ResultHelper.createFailure(th);
                    }
                    Throwable exceptionOrNull = ResultChecks.exceptionOrNull(result);
                    if (exceptionOrNull != null) {
                        ToastUtils.show(R.string.upgrade_error);
                        exceptionOrNull.printStackTrace();
                        Logger2.error(exceptionOrNull);
                    }
                }
                // Posted whether or not a package was found and whether or not the send succeeded.
                LiveEventBus.get(EventWeb.class).post(new EventWeb("onShareCallback", new WebShareData(ConfigHolder.shareSource, 0, 2)));
                return;
            case 2:
                WebShareDialog webShareDialog3 = this.target;

                Object result2;
                try {
                    AppUtils.copyToClipboard(ConfigHolder.shareContent);
                    ToastUtils.show(R.string.room_share_copy_success);
                    result2 = UnitValue.INSTANCE;
                } catch (Throwable th2) {
                    result2 = ResultHelper.createFailure(th2);
                }
                Throwable exceptionOrNull2 = ResultChecks.exceptionOrNull(result2);
                if (exceptionOrNull2 != null) {
                    ToastUtils.show(R.string.upgrade_error);
                    exceptionOrNull2.printStackTrace();
                    Logger2.error(exceptionOrNull2);
                }
                // Unlike kind 1, the dialog is dismissed even when copying failed.
                webShareDialog3.dismiss();
                LiveEventBus.get(EventWeb.class).post(new EventWeb("onShareCallback", new WebShareData(ConfigHolder.shareSource, 0, 3)));
                return;
            default:
                WebShareDialog.onShareDismissed(this.target);
                return;
        }
    }
}
