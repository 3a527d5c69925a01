/*
 * Shows a chat row holding the room notice. createViewHolder builds a FrameItemHolder.
 * bindViewHolder casts the holder and item, then writes the entity's notice, converted with
 * String.valueOf, into the holder's single text view, held in the binding field c.
 */
package app.room.chat2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity;

import app.adapter.AdapterDelegate;

public final class RoomNoticeBinder implements AdapterDelegate {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        return new FrameItemHolder(viewGroup);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        FrameItemHolder frameItemHolder = (FrameItemHolder) viewHolder;
        RoomChatItemUIEntity roomChatItemUIEntity = (RoomChatItemUIEntity) item;
        // A null item returns early, leaving the recycled row's old text in place.
        if (roomChatItemUIEntity == null) {
            return;
        }
        ((TextView) frameItemHolder.binding.c).setText(String.valueOf(roomChatItemUIEntity.getRoomNotice()));
    }
}
