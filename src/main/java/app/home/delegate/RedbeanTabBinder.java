/*
 * Adapter delegate for the red bean wallet tab. It creates RedbeanViewHolder rows; on bind it
 * shows the session wallet's red bean count and subscribes to wallet change events for the row's
 * binding.
 */
package app.home.delegate;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.wallet.entity.UserWalletEntity;
import com.nw.nawa.voice.business.wallet.entity.WalletTabEntity;
import com.nw.nawa.voice.global.EventOnWalletChange;

import app.ui.tabs.WalletFragment;

import app.binding.item.BannerItemBinding;

import app.session.UserSession;

import app.medal.EventObserver;

import app.adapter.AdapterDelegate;

public final class RedbeanTabBinder implements AdapterDelegate {
    public final WalletFragment owner;

    public RedbeanTabBinder(WalletFragment walletFragment) {
        this.owner = walletFragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup) {
        return new RedbeanViewHolder(viewGroup);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        RedbeanViewHolder redbeanHolder = (RedbeanViewHolder) viewHolder;
        // The item is only checked for null; its fields are never read.
        if (((WalletTabEntity) obj) == null)
            return;

        String redbeanNum = null;
        BannerItemBinding binding = redbeanHolder.binding;
        TextView textView = (TextView) binding.textView;
        UserWalletEntity wallet = UserSession.getWallet();
        if (wallet != null) {
            redbeanNum = wallet.getRedbeanNum();
        }
        // With no wallet or no count the row shows "0" instead of empty text.
        if (redbeanNum == null) {
            redbeanNum = "0";
        }
        textView.setText(redbeanNum);
        // The observer is tied to the owner fragment's lifecycle, and a new one is registered on
        // every bind.
        LiveEventBus.get(EventOnWalletChange.class).observe(this.owner, new EventObserver(5, binding));
    }
}
