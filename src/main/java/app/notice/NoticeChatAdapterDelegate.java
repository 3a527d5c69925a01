/*
 * Binds notice chat items to NoticeTimeViewHolder rows and shows only the entity's send time in
 * timeTv.
 */
package app.notice;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.notice_chat.entity.NoticeChatUIEntity;

import app.adapter.AdapterDelegate;
import app.holder.NoticeTimeViewHolder;

public final class NoticeChatAdapterDelegate implements AdapterDelegate {


    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        // Only parent is used to build the holder; the context argument is ignored.
        return new NoticeTimeViewHolder(parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object t) {
        NoticeTimeViewHolder chatViewHolder = (NoticeTimeViewHolder) holder;
        // A null item binds nothing, so the holder keeps the text it last showed. A non-null item
        // of another type throws ClassCastException.
        NoticeChatUIEntity convertedT = t != null ? (NoticeChatUIEntity) t : null;
        if (convertedT != null) {
           // A send time of zero or below clears timeTv, so a recycled holder drops its
           // earlier text.
           if(convertedT.getSendTime() > 0L) {
               ((TextView) chatViewHolder.binding.timeTv).setText(android.support.v4.media.session.a_2.i(convertedT.getSendTime()));
           } else {
               ((TextView) chatViewHolder.binding.timeTv).setText("");
           }

        }
    }

}
