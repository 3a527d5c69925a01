/*
 * Seat row holder for RecyclerView, built like SeatViewHolder but from R.layout.seat_item_type_1
 * with type tag 1. The shared inflateBinding does all view lookup and throws NullPointerException
 * naming the first missing required view.
 */
package app.seat2;

import android.view.GestureDetector;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SeatItemBinding;

import com.netease.yunxin.artemis.ArtemisTask.b_2;
import com.nw.nawa.voice.R;

public final class SeatViewHolderType1 extends RecyclerView.ViewHolder {

    public final b_2 task;
    public GestureDetector gestureDetector;

    public final SeatItemBinding binding;

    public SeatViewHolderType1(@NonNull ViewGroup parent, b_2 task) {
        this(SeatViewHolder.inflateBinding(parent, R.layout.seat_item_type_1,1),task);
    }

    private SeatViewHolderType1(@NonNull SeatItemBinding binding,b_2 task) {
        super(binding.getRoot());
        this.task = task;
        this.binding = binding;
    }

}
