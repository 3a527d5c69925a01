/*
 * Holds one inflated fighter banner row and the binding that the adapter fills on each bind.
 */
package app.fighter;

import app.binding.FighterBannerBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

public final class FighterBannerViewHolder extends RecyclerView.ViewHolder {
    public final FighterBannerBinding binding;

    public FighterBannerViewHolder(ViewGroup parent) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView adds
        // the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.fighter_banner,parent,false));
        final FighterBannerBinding binding=FighterBannerBinding.bind(itemView);
        this.binding=binding;
    }
}
