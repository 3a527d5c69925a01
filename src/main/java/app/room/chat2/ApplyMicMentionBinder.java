/*
 * Shows a chat row announcing a request to take the mic. The adapter calls createViewHolder to
 * build a SystemItemHolder, then bindViewHolder fills that holder's single text view. The
 * applicant's nickname goes through ErrorReporter.ellipsize and is placed into a string resource.
 * Every place the nickname appears in the result then gets a colour span before the text is set.
 */
package app.room.chat2;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity;
import com.nw.nawa.voice.manager.socketio.entity.HandleApplyMicEntity;

import app.adapter.AdapterDelegate;
import app.report.ErrorReporter;
import app.handler.StyledText;
import app.util.ResourceUtils;
import app.view.ViewHelper;
import app.viewbinding.BannerItemBinding;

public final class ApplyMicMentionBinder implements AdapterDelegate {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        return new SystemItemHolder(viewGroup);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        SystemItemHolder systemItemHolder = (SystemItemHolder) viewHolder;
        RoomChatItemUIEntity roomChatItemUIEntity = (RoomChatItemUIEntity) item;
        // A null item returns before anything is written, so a recycled holder keeps the text it
        // showed last.
        if (roomChatItemUIEntity == null) {
            return;
        }
        BannerItemBinding binding = systemItemHolder.binding;
        ViewHelper.setup(binding.textView);
        HandleApplyMicEntity handleApplyMic = roomChatItemUIEntity.getApplyUpMic();
        String applyNick = handleApplyMic == null ? null : handleApplyMic.getApplyNick();
        String shortNick = applyNick != null ? ErrorReporter.ellipsize(10, applyNick) : null;
        // A null entity or nickname ends up as the empty string, and the isEmpty guard below then
        // skips the colouring loop.
        String nick = shortNick == null ? "" : shortNick;
        StyledText styledText = new StyledText(ResourceUtils.getString(2131952121, nick));
        // Colour every occurrence of the nickname in the message
        if (!TextUtils.isEmpty(nick)) {
            int start = 0;
            while (start != -1) {
                // The search resumes at start, so the matches never overlap. For example, the
                // nickname "Ann" found at index 4 moves the next search to index 7, and indexOf
                // returning -1 ends the loop.
                start = styledText.toString().indexOf(nick.toString(), start);
                if (start != -1) {
                    // The colour and a new span object are made for each match, because one span
                    // object cannot cover more than one range of the text.
                    int color = ResourceUtils.getColor(2131099949);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    int end = nick.length() + start;
                    if (start < end) {
                        styledText.setSpan(foregroundColorSpan, start, end, styledText.spanFlags);
                    }
                    // Moving start forward by a non-empty length makes the loop always progress.
                    // With an empty nickname indexOf would keep returning the same index, which
                    // the isEmpty check prevents.
                    start += nick.length();
                }
            }
        }
        // The text is set only after all spans are applied, so the view gets the finished text.
        binding.textView.setText(styledText);
    }
}
