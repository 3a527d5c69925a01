package app.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.views.CombViews;

import com.nw.nawa.voice.R;

/** A mic rule option: the row (container), its count (titleText) and its required level (levelText). */
public final class MicRuleViewHolder extends RecyclerView.ViewHolder {
    public final CombViews binding;

    public MicRuleViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mic_rule, parent, false));
        View view = itemView;
        binding = new CombViews(view, view.findViewById(R.id.tv_mic_rule_count), view.findViewById(R.id.tv_mic_rule_level), 0, false);
    }
}
