/*
 * Adapter delegate for the diamond wallet tab. It creates WalletItemViewHolder rows; on bind it
 * shows the session wallet's diamond count, sets a click handler on the button and subscribes to
 * wallet change events.
 */
package app.home.delegate;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity;
import com.nw.nawa.voice.business.wallet.entity.WalletTabEntity;
import com.nw.nawa.voice.global.EventOnWalletChange;

import app.ui.tabs.WalletFragment;

import app.binding.views.CombViews;

import app.session.UserSession;

import app.tracking.ViewUtils;

import app.dialogs.ClickHandler;

import app.medal.EventObserver;

import app.adapter.AdapterDelegate;

public final class WalletTabBinder implements AdapterDelegate {
    public final WalletFragment owner;

    public WalletTabBinder(WalletFragment walletFragment) {
        this.owner = walletFragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new WalletItemViewHolder(viewGroup);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        WalletItemViewHolder walletHolder = (WalletItemViewHolder) viewHolder;
        // The item is only checked for null; what the row shows comes from UserSession, not from
        // the item.
        if (((WalletTabEntity) obj) == null)
            return;

        // Holds the diamond count as an Object and turns it into text with String.valueOf, so a
        // missing wallet or count shows "0".
        Object resource = null;
        CombViews binding = walletHolder.binding;
        TextView textView = (TextView) binding.textView;
        UserWalletEntity wallet = UserSession.getWallet();
        if (wallet != null) {
            resource = wallet.getDiamondNum();
        }
        textView.setText(resource != null ? String.valueOf(resource) : "0");
        ViewUtils.setClickListener((BLTextView) binding.button, null, new ClickHandler(16, this), 3);
        // The observer is bound to the owner fragment's lifecycle and is registered again, along
        // with the click listener, on every bind.
        LiveEventBus.get(EventOnWalletChange.class).observe(this.owner, new EventObserver(4, binding));
    }
}
