/*
 * Holds a row inflated from view_medal_card, with a MultiTypeBinding built by
 * MultiTypeBinding.bind. Inflation uses the parent for layout params without attaching, since
 * RecyclerView attaches item views itself. The root must be a ConstraintLayout for the super call.
 */
package app.medal.ui;

import app.binding.MultiTypeBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

public final class MedalCardViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeBinding binding;

    private MedalCardViewHolder(MultiTypeBinding viewbinding) {
        super((ConstraintLayout) viewbinding.root);
        this.binding = viewbinding;
    }

    public MedalCardViewHolder(ViewGroup parent) {
        this(MultiTypeBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_medal_card, parent, false)));
    }
}
