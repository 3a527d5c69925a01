package app.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A time row of the notice chat: one centred line of text over the notices sent after it. */
public final class NoticeTimeViewHolder extends RecyclerView.ViewHolder {
    /** The row's views. */
    public static final class Binding {
        public final View root;
        public final View timeTv;

        Binding(View root, View timeTv) {
            this.root = root;
            this.timeTv = timeTv;
        }
    }

    public final Binding binding;

    public NoticeTimeViewHolder(ViewGroup parent) {
        this(newTimeView(parent));
    }

    private NoticeTimeViewHolder(TextView timeView) {
        super(timeView);
        this.binding = new Binding(timeView, timeView);
    }

    private static TextView newTimeView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }
}
