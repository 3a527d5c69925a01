/*
 * Record row holder built on the view Q_2.i returns for item_room_luckbag_record. Seven children
 * are looked up in a fixed order, and six of them are wrapped with the LinearLayout root in a
 * RecordItemBinding. The first missing child stops the chain, and its resource name goes into a
 * NullPointerException.
 */
package app.room.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecordItemBinding;
import app.util2.AppUtils;

import com.nw.nawa.voice.R;

public class BeanRecordViewHolder extends RecyclerView.ViewHolder {
  public final RecordItemBinding binding;

  public BeanRecordViewHolder(ViewGroup parent) {
    super(Q_2.i(parent, R.layout.item_room_luckbag_record, parent, false));
    View view = itemView;
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id = R.id.room_panel_view_23e;
    // This first child only has to exist; it is not kept in the binding.
    if ((ImageView) AppUtils.findChildViewById(id, view) != null) {
      id = R.id.iv_prize;
      ImageView prizeIcon = (ImageView) AppUtils.findChildViewById(id, view);
      if (prizeIcon != null) {
        id = R.id.date_text;
        TextView dateText = (TextView) AppUtils.findChildViewById(id, view);
        if (dateText != null) {
          id = R.id.tv_number;
          TextView countText = (TextView) AppUtils.findChildViewById(id, view);
          if (countText != null) {
            id = R.id.gold_text;
            TextView goldText = (TextView) AppUtils.findChildViewById(id, view);
            if (goldText != null) {
              // Example: if tv_time is absent, id stops at R.id.tv_time and the exception names
              // that resource, not total_text.
              id = R.id.tv_time;
              TextView timeText = (TextView) AppUtils.findChildViewById(id, view);
              if (timeText != null) {
                id = R.id.total_text;
                TextView totalText = (TextView) AppUtils.findChildViewById(id, view);
                if (totalText != null) {
                  // The root is cast to LinearLayout, so any other root type throws
                  // ClassCastException here.
                  binding = new RecordItemBinding((LinearLayout) view, prizeIcon, dateText, countText, goldText,
                      timeText, totalText, 0);
                  return;
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
