package app.message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.nw.nawa.voice.business.message.entity.MessageUIEntity;

/**
 * The message list's diff: one row per conversation (its contact id and session type); a row is
 * redrawn when any of its shown values changed (MessageUIEntity is a data class).
 */
public class MessageListCallback extends DiffUtil.ItemCallback<MessageUIEntity> {
    @Override
    public boolean areItemsTheSame(@NonNull MessageUIEntity oldItem, @NonNull MessageUIEntity newItem) {
        return oldItem.getStringContactId().equals(newItem.getStringContactId())
                && oldItem.getSessionType() == newItem.getSessionType();
    }

    @Override
    public boolean areContentsTheSame(@NonNull MessageUIEntity oldItem, @NonNull MessageUIEntity newItem) {
        return oldItem.equals(newItem);
    }
}
