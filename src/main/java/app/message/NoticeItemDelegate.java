/*
 * Binds the notice header row of the message tab. bindItem attaches click handlers to the VIP,
 * activity, system and official entries on each full bind. bindPayloads applies partial updates
 * without a rebind: either an official-account unread count, or a notice list that shows or hides
 * the system, activity and VIP dots and fills the VIP card. Payloads are handled in list order, so
 * a later payload overwrites views set by an earlier one. The time each kind of notice was last
 * read is taken from PreferenceStore, which this class only reads.
 */
package app.message;

import app.adapter.AdapterDelegate;
import app.binding.NoticeItemBinding;
import app.collections.ListUtils;
import app.config.ConfigHolder;
import app.dialogs.NavClickListener;
import app.handler.LocaleUtils;
import app.image.ImageLoader;
import app.message2.MessageTabEntity;
import prefs.PreferenceStore;
import app.tracking.ViewUtils;
import app.util.DateFormatUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.nw.nawa.voice.business.main.entity.ConfigEntity;
import com.nw.nawa.voice.business.main.entity.SimpleOfficialUser;
import com.nw.nawa.voice.business.message.entity.PayloadOfficialUnread;
import com.nw.nawa.voice.business.message.entity.PayloadUpdateNotice;
import com.nw.nawa.voice.business.notice_chat.entity.NoticeContentEntity;
import com.nw.nawa.voice.business.notice_chat.entity.NoticeMsgEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.nw.nawa.voice.R;

public final class NoticeItemDelegate implements AdapterDelegate {

    /**
     * Partial update path: a null entity or an empty payload list leaves every view untouched, and
     * payloads of other types are skipped.
     */
    @Override
    public final void bindPayloads(RecyclerView.ViewHolder holder, int pos, Object item, List payloads) {
        ProfileViewHolder vh = (ProfileViewHolder) holder;

        MessageTabEntity entity = (MessageTabEntity) item;
        if (entity == null || payloads.isEmpty()) return;

        NoticeItemBinding binding = vh.binding;

        for (Object obj : payloads) {
            if (obj instanceof PayloadOfficialUnread) {
                // The official uid is that of the first configured system-message user whose
                // notice type is 0. It stays 0 when the global config, its user list or such a
                // user is missing.
                ConfigEntity configEntity = ConfigHolder.config;

                int official = 0;
                if (configEntity != null) {
                    List<SimpleOfficialUser> sysMsgUserList = configEntity.getSysMsgUserList();

                    if (sysMsgUserList != null) {
                        // first official user with notice type 0
                        SimpleOfficialUser model = null;
                        for (SimpleOfficialUser user : sysMsgUserList) {
                            if (user.getNoticeType() == 0) {
                                model = user;
                                break;
                            }
                        }

                        if (model != null) {
                            official = model.getUid();
                        }
                    }
                }

                PayloadOfficialUnread payloadOfficialUnread = (PayloadOfficialUnread) obj;
                // The badge shows only for the matching official account with a positive count,
                // and the raw count is printed with no cap. A match with 3 unread shows "3", a
                // match with 0 hides it, and a payload for another uid hides it.
                if (official == payloadOfficialUnread.getTargetUid()) {
                    ((BLTextView) binding.tvOfficialUnread).setVisibility(payloadOfficialUnread.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
                    ((BLTextView) binding.tvOfficialUnread).setText(String.valueOf(payloadOfficialUnread.getUnreadCount()));
                } else {
                    ((BLTextView) binding.tvOfficialUnread).setVisibility(View.GONE);
                }
            } else if (obj instanceof PayloadUpdateNotice) {
                PayloadUpdateNotice payload = (PayloadUpdateNotice) obj;
                // A pushed update looks only at the notice at index 0, taken through
                // ListUtils.getOrNull. It only turns markers on: it never hides them and never
                // checks the stored read times.
                if (payload.isFromPush()) {
                    NoticeMsgEntity noticeMsgEntity = ListUtils.getOrNull(0, payload.getList());

                    Integer noticeType = noticeMsgEntity != null ? noticeMsgEntity.getNoticeType() : null;
                    // A null notice type skips every branch. Type 2 reveals the system dot, 3 the
                    // activity dot, and 1 fills and shows the VIP card.
                    if (noticeType != null && noticeType == 2) {
                        ((BLView) binding.vSysNotice).setVisibility(View.VISIBLE);
                    }  else if (noticeType != null && noticeType == 3) {
                        ((BLView) binding.vActNotice).setVisibility(View.VISIBLE);
                    } else if (noticeType != null && noticeType == 1) {
                        BLView vVipOpen =  (BLView) binding.vVipOpen;
                        BLConstraintLayout layoutVipOpen = (BLConstraintLayout) binding.layoutVipOpen;
                        vVipOpen.setVisibility(View.VISIBLE);

                        TextView textView = (TextView) binding.tvVipOpenTime;
                        // A positive start time is shown as yyyy/MM/dd HH:mm:ss; zero or less
                        // shows "-".
                        textView.setText(noticeMsgEntity.getStartTime() > 0L ? DateFormatUtil.format(noticeMsgEntity.getStartTime(), DateFormatUtil.getFormat("yyyy/MM/dd HH:mm:ss")) : "-");

                        String name = null;
                        // The title is the name localized for the app language. It falls back to
                        // the localized notice content when that name is null or empty, and when
                        // both are missing String.valueOf writes the text "null".
                        Map<String, NoticeContentEntity> i18nJsonMap = noticeMsgEntity.getI18nJsonMap();
                        if (i18nJsonMap != null) {
                            NoticeContentEntity noticeContentEntity = i18nJsonMap.get(LocaleUtils.getAppLanguage());

                            if (noticeContentEntity != null) {
                                name = noticeContentEntity.getName();
                            }
                        }

                        String content = null;
                        Map<String, NoticeContentEntity> i18nJsonMap2 = noticeMsgEntity.getI18nJsonMap();
                        if (i18nJsonMap2 != null) {
                            NoticeContentEntity noticeContentEntity2 = i18nJsonMap2.get(LocaleUtils.getAppLanguage());

                            if (noticeContentEntity2 != null) {
                                content = noticeContentEntity2.getNoticeContent();
                            }
                        }

                        TextView textView2 = (TextView) binding.tvVipOpenTitle;
                        if (name == null || name.length() == 0) {
                            name = content;
                        }
                        textView2.setText(String.valueOf(name));

                        ImageLoader.loadCornerImage(noticeMsgEntity.getLandingPageUrl(), binding.ivVipOpen, 10.0F, android.R.color.white, R.drawable.ic_image_placeholder);

                        layoutVipOpen.setVisibility(View.VISIBLE);
                        // The push path builds the card's click handler with argument 0; the list
                        // path below uses 1.
                        ViewUtils.setClickListener(layoutVipOpen, null, new NoticeClickHandler(binding, 0), 3);
                    }
                } else {
                    // A full list update recomputes all three markers from the whole list, so it
                    // can hide them as well as show them. Each marker uses the first notice of its
                    // type.
                    Iterable list = (Iterable) payload.getList();

                    BLView vSysNotice = (BLView) binding.vSysNotice;
                    BLView vVipOpen   = (BLView) binding.vVipOpen;
                    BLConstraintLayout layoutVipOpen = (BLConstraintLayout) binding.layoutVipOpen;

                    int visible;
                    NoticeMsgEntity noticeMsgEntity;

                    // Linear scan for the first type-2 notice, which leaves noticeMsgEntity null
                    // when there is none. Each element is cast to NoticeMsgEntity, so a list of
                    // any other type fails here.
                    Iterator iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            noticeMsgEntity = null;
                            break;
                        } else {
                            noticeMsgEntity = (NoticeMsgEntity) iterator.next();
                            if (noticeMsgEntity.getNoticeType() == 2) break;
                        }
                    }
                    if (noticeMsgEntity != null) {
                        // A dot marks unseen news and shows only when the notice started strictly
                        // after the stored read time. For example, a stored time of 1000 and a
                        // start of 1500 give VISIBLE, while equal times give GONE.
                        long noticeTimestamp = PreferenceStore.getLong("LATEST_MSG_NOTICE");
                        visible = noticeMsgEntity.getStartTime() > noticeTimestamp ? View.VISIBLE : View.GONE;
                    } else {
                        visible = View.GONE;
                    }
                    // Visibility is set in every case, so a dot shown earlier is cleared when the
                    // list holds no newer type-2 notice.
                    vSysNotice.setVisibility(visible);


                    BLView vActNotice = (BLView) binding.vActNotice;

                    // Second pass over the same list, reusing noticeMsgEntity, to find the first
                    // type-3 activity notice, which is checked against its own stored time.
                    Iterator iterator2 = list.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            noticeMsgEntity = null;
                            break;
                        } else {
                            noticeMsgEntity = (NoticeMsgEntity) iterator2.next();
                            if (noticeMsgEntity.getNoticeType() == 3) break;
                        }
                    }

                    if (noticeMsgEntity != null) {
                        long noticeTimestamp = PreferenceStore.getLong("LATEST_MSG_ACTIVITY");
                        visible = noticeMsgEntity.getStartTime() > noticeTimestamp ? View.VISIBLE : View.GONE;
                    } else {
                        visible = View.GONE;
                    }
                    vActNotice.setVisibility(visible);

                    Iterator iterator3 = list.iterator();
                    while (true) {
                        if (!iterator3.hasNext()) {
                            noticeMsgEntity = null;
                            break;
                        } else {
                            noticeMsgEntity = (NoticeMsgEntity) iterator3.next();
                            if (noticeMsgEntity.getNoticeType() == 1) break;
                        }
                    }

                    // For the first type-1 notice the dot still follows the stored honor time. The
                    // card, however, is filled and shown whenever such a notice exists, seen or
                    // not.
                    if (noticeMsgEntity != null) {
                        long noticeTimestamp = PreferenceStore.getLong("LATEST_MSG_HONOR");
                        long startTime = noticeMsgEntity.getStartTime();
                        vVipOpen.setVisibility(startTime > noticeTimestamp ? View.VISIBLE : View.GONE);

                        // Time and title are filled the same way as in the push path, followed by
                        // the card image and click handler.
                        TextView textView8 = (TextView) binding.tvVipOpenTime;
                        textView8.setText(noticeMsgEntity.getStartTime() > 0L ? DateFormatUtil.format(noticeMsgEntity.getStartTime(), DateFormatUtil.getFormat("yyyy/MM/dd HH:mm:ss")) : "-");

                        String name = null;
                        Map<String, NoticeContentEntity> i18nJsonMap = noticeMsgEntity.getI18nJsonMap();
                        if (i18nJsonMap != null) {
                            NoticeContentEntity noticeContentEntity = i18nJsonMap.get(LocaleUtils.getAppLanguage());

                            if (noticeContentEntity != null) {
                                name = noticeContentEntity.getName();
                            }
                        }

                        String content = null;
                        Map<String, NoticeContentEntity> i18nJsonMap2 = noticeMsgEntity.getI18nJsonMap();
                        if (i18nJsonMap2 != null) {
                            NoticeContentEntity noticeContentEntity2 = i18nJsonMap2.get(LocaleUtils.getAppLanguage());

                            if (noticeContentEntity2 != null) {
                                content = noticeContentEntity2.getNoticeContent();
                            }
                        }

                        TextView textView2 = (TextView) binding.tvVipOpenTitle;
                        if (name == null || name.length() == 0) {
                            name = content;
                        }
                        textView2.setText(String.valueOf(name));

                        ImageLoader.loadCornerImage(noticeMsgEntity.getLandingPageUrl(), binding.ivVipOpen, 10.0F, android.R.color.white, R.drawable.ic_image_placeholder);
                        ViewUtils.setClickListener(layoutVipOpen, null, new NoticeClickHandler(binding, 1), 3);
                        visible = View.VISIBLE;
                    } else {
                        // Without a type-1 notice, both the dot and the card are hidden.
                        vVipOpen.setVisibility(View.GONE);
                        visible = View.GONE;
                    }
                    layoutVipOpen.setVisibility(visible);
                }
            }
        }
    }

    /**
     * Full bind: a null entity returns early. Otherwise every entry gets a fresh click listener:
     * each NoticeClickHandler gets its own argument of 2, 3 or 4, and the official entry goes
     * through NavClickListener(2).
     */
    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int pos, Object item) {
        ProfileViewHolder vh = (ProfileViewHolder) holder;

        MessageTabEntity entity = (MessageTabEntity) item;
        if (entity == null) return;

        NoticeItemBinding binding = vh.binding;

        ViewUtils.setClickListener(binding.layoutVipEntry, null, new NoticeClickHandler(binding, 2), 3);

        ViewUtils.setClickListener(binding.layoutActEntry, null, new NoticeClickHandler(binding, 3), 3);

        ViewUtils.setClickListener(binding.layoutSysEntry, null, new NoticeClickHandler(binding, 4), 3);

        ViewUtils.setClickListener(binding.layoutOfficialEntry, null, new NavClickListener(2), 3);

    }

    /**
     * Each holder is a new ProfileViewHolder built from the parent; the context is not used.
     */
    @Override
    public final RecyclerView.ViewHolder createHolder(Context context, ViewGroup parent) {
        return new ProfileViewHolder(parent);
    }
}
