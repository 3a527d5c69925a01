package app.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.nw.nawa.voice.business.message.entity.MessageUIEntity;
import com.nw.nawa.voice.global.EventGo2Chat;
import com.nw.nawa.voice.global.EventGo2GroupChat;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.chat.CaseDispatchLambda;
import app.click.AvatarItemBinding;
import callback.ResultCallback;
import im.nim.QueryCallback;

/**
 * The conversations page of the message tabs (MultiTypeMessageAdapter view type 1): the recent
 * conversations (MessageListAdapter rows), loaded again on every bind and on pull-to-refresh, the
 * hint shown while there are none. A tap opens the chat (a family group or a user). The page's
 * owner ([listener], a LifecycleOwner) bounds the user lookups of a load.
 */
public final class ConversationItemDelegate implements AdapterDelegate {
    public final OnItemActionListener listener;
    /** The loads started so far: only the latest one's answer is shown. */
    private int loads;

    public ConversationItemDelegate(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(Context context, ViewGroup parent) {
        return new RefreshListViewHolder(parent);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        AvatarItemBinding binding = ((RefreshListViewHolder) holder).binding;
        RecyclerView list = binding.coverView;
        MessageListAdapter adapter;
        if (list.getAdapter() instanceof MessageListAdapter) {
            adapter = (MessageListAdapter) list.getAdapter();
        } else {
            adapter = new MessageListAdapter(new MessageListCallback());
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(adapter);
            adapter.setOnItemClickListener((a, view, pos) -> open((MessageUIEntity) a.getItemOrNull(pos)));
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) binding.animView;
        final MessageListAdapter rows = adapter;
        refresh.setOnRefreshListener(layout -> load(rows, binding));
        load(rows, binding);
    }

    /**
     * Queries the recent conversations and shows them; the hint shows while there are none. The users (and a
     * family) are asked for over the network, so an earlier load's answer may come after a later one's: it is
     * dropped, as its list is older than the one shown.
     */
    private void load(MessageListAdapter adapter, AvatarItemBinding binding) {
        final int load = ++loads;
        ResultCallback onList = value -> {
            if (load != loads) return null;
            List<?> items = (List<?>) value;
            adapter.submitList(items);
            binding.titleView.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
            ((SmartRefreshLayout) binding.animView).finishRefresh();
            return null;
        };
        NIMClient.getService(MsgService.class)
                .queryRecentContacts(null, QueryDirectionEnum.QUERY_OLD, 200)
                .setCallback(new QueryCallback(new CaseDispatchLambda(onList, null, (LifecycleOwner) listener, 0), 1));
    }

    private static void open(MessageUIEntity entity) {
        if (entity == null) return;
        if (entity.isTeam()) {
            LiveEventBus.get(EventGo2GroupChat.class).post(new EventGo2GroupChat(entity.getStringContactId(),
                    String.valueOf(entity.getName()), entity.getFamilyId(), entity.getFamilyOwnerId()));
        } else {
            LiveEventBus.get(EventGo2Chat.class).post(new EventGo2Chat(entity.getIntContactId()));
        }
    }
}
