/*
 * Binds recent-conversation rows. Each MessageUIEntity fills an ItemViewHolder's RoomGiftOverlay
 * binding with the avatar, name, last message, time and an unread badge. Team chats also get a tag
 * and a narrower name.
 */
package app.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.business.message.entity.MessageUIEntity;

import app.adapter.BaseListAdapter;
import app.binding.apply.RoomGiftOverlay;
import app.image.ImageLoader;
import app.util.ResourceUtils;

public final class MessageListAdapter extends BaseListAdapter {

    public MessageListAdapter(MessageListCallback callback) {
        super(callback);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int pos, Object item) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        MessageUIEntity entity = (MessageUIEntity) item;
        // A null item returns before touching any view, so a recycled row keeps its previous
        // content.
        if (entity == null) return;

        RoomGiftOverlay b = vh.binding;

        BLTextView tagTeam = (BLTextView) b.queue;

        TextView tvName     = (TextView) b.flag;

        TextView tvUnread   = (TextView) b.extra;

        tagTeam.setVisibility(entity.isTeam() ? View.VISIBLE : View.GONE);
        // Team rows give up width to the team tag, so the name is capped at 100dp instead of
        // 150dp, converted to pixels.
        tvName.setMaxWidth(ResourceUtils.dp2px(entity.isTeam() ? 100f : 150f));

        ImageLoader.loadImageWithOptions(
                entity.getAvatar(),
                (ImageView) b.holder,
                entity.getVipLevel(),
                false,
                0,
                248);

        tvName.setText(entity.getName());
        ((TextView) b.header).setText(entity.getContent());

        // 时间文本
        TextView tvTime = (TextView) b.binding;
        RecentContact recent = entity.getRecentContact();
        // With no RecentContact, time 0 is passed to the formatter, and the unread count below
        // falls back to 0, which hides the badge.
        long time = recent != null ? recent.getTime() : 0L;
        tvTime.setText(android.support.v4.media.session.a_2.i(time));

        // 未读
        RecentContact recentContact = entity.getRecentContact();
        int unread = recentContact != null ? recentContact.getUnreadCount() : 0;
        tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);

        // A muted team still shows the badge when unread is positive, but with empty text.
        if (entity.isTeam()) {
            if (entity.isMute()) {
                tvUnread.setText("");
            } else {
                // The ternary mixes a String and an int, so the count is boxed and String.valueOf
                // prints it: 120 gives "99+", 7 gives "7".
                tvUnread.setText(String.valueOf(unread > 99 ? "99+" : unread));
            }
        } else {
            tvUnread.setText(String.valueOf(unread > 99 ? "99+" : unread));
        }
    }

    @Override
    public final RecyclerView.ViewHolder createHolder(Context ctx, ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }
}
