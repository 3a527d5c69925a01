/*
 * Binds room background cards. For each entity type it chooses which labels, price row and preview
 * button are shown, then sets the cover, the selected mark and a level or VIP badge. Type -1 is an
 * add card whose text comes from the shared RoomStateManager.roomSettingConfig rather than from
 * the entity. Types 4 and 5 show remaining time, and type 5 also adds a preview button and a purse
 * row. Every branch sets all four toggled views (coin icon, duration, click area, purse row), so
 * recycled rows do not carry a stale state. The payload overload updates only the selected mark,
 * so a selection change does not reload the cover.
 */
package app.room.adapter;

import app.binding.CardItemBinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import app.image.ImageLoader;
import app.room.callback.RoomStateManager;
import app.tracking.ViewUtils;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity;
import com.nw.nawa.voice.business.room.room_setting.entity.DalvoTecPayload;
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingConfigEntity;

import app.util.ResourceUtils;

import java.util.List;

public final class RoomBackgroundAdapter
        extends BaseBindingAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        RoomBackgroundViewHolder roomBackgroundViewHolder = (RoomBackgroundViewHolder) holder;
        RoomBackgroundEntity roomBackgroundEntity = (RoomBackgroundEntity) item;
        if (roomBackgroundEntity == null) return;
        CardItemBinding view = roomBackgroundViewHolder.binding;
        switch (roomBackgroundEntity.getType()) {
            // For the add card, the coin amount and the day count both come from the room setting
            // config. For example, coin 100 and day 30 show "100/" followed by the remaining-time
            // string formatted with "30".
            case -1:
                TextView tvName = view.nameText;
                Integer dalvoTecCoin;
                RoomSettingConfigEntity additional = RoomStateManager.roomSettingConfig;

                if (additional != null) {
                    dalvoTecCoin = Integer.valueOf(additional.getDalvoTecCoin());
                } else {
                    dalvoTecCoin = null;
                }

                Integer dalvoTecDay;
                RoomSettingConfigEntity config = RoomStateManager.roomSettingConfig;
                if (config != null) {
                    dalvoTecDay = Integer.valueOf(config.getDalvoTecDay());
                } else {
                    dalvoTecDay = null;
                }
                String days = ResourceUtils.getString(R.string.room_background_time_remaining, String.valueOf(dalvoTecDay));
                tvName.setText(dalvoTecCoin + "/" + days);
                view.coinIcon.setVisibility(View.VISIBLE);
                ((BLTextView) view.durationText).setVisibility(View.GONE);
                view.clickArea.setVisibility(View.GONE);
                ((BLLinearLayout) view.purseRow).setVisibility(View.GONE);
                break;
            // Type 4 shows the entity's leftTime in the duration label and its name. The coin
            // icon, preview area and purse row are hidden.
            case 4:
                ((BLTextView) view.durationText).setText(ResourceUtils.getString(R.string.room_background_time_remaining,
                    String.valueOf(roomBackgroundEntity.getLeftTime())));
                view.nameText.setText(String.valueOf(roomBackgroundEntity.getName()));
                view.coinIcon.setVisibility(View.GONE);
                ((BLTextView) view.durationText).setVisibility(View.VISIBLE);

                view.clickArea.setVisibility(View.GONE);

                ((BLLinearLayout) view.purseRow).setVisibility(View.GONE);
                break;
            // Type 5 shows days when purseFlag is 0 and leftTime otherwise. For example, purseFlag
            // 0 with 7 days formats "7", and purseFlag 1 with leftTime 3 formats "3". The purse
            // row is visible only for purseFlag 0.
            case 5:
                TextView textView2 = (BLTextView) view.durationText;
                View clickArea = view.clickArea;
                String objectText2 = ResourceUtils.getString(R.string.room_background_time_remaining,
                    String.valueOf(roomBackgroundEntity.getPurseFlag() == 0 ? roomBackgroundEntity.getDays() : roomBackgroundEntity.getLeftTime()));
                textView2.setText(objectText2);

                ((TextView) view.priceText).setText(String.valueOf(roomBackgroundEntity.getGoldPrice()));
                // A new listener is attached on each bind and holds this row's entity. A tap
                // therefore previews the background shown now, not one from an earlier use of the
                // recycled row.
                ViewUtils.setClickListener(clickArea, null, new BackgroundPreviewClickListener(roomBackgroundEntity, 0), 3);
                view.nameText.setText(String.valueOf(roomBackgroundEntity.getName()));
                view.coinIcon.setVisibility(View.GONE);
                ((BLTextView) view.durationText).setVisibility(View.VISIBLE);

                clickArea.setVisibility(View.VISIBLE);

                ((BLLinearLayout) view.purseRow).setVisibility(roomBackgroundEntity.getPurseFlag() == 0 ? View.VISIBLE : View.GONE);
                break;
            // Any other type shows only the name; the duration, coin icon, preview area and purse
            // row are hidden.
            default:
                view.nameText.setText(String.valueOf(roomBackgroundEntity.getName()));
                view.coinIcon.setVisibility(View.GONE);
                ((BLTextView) view.durationText).setVisibility(View.GONE);
                view.clickArea.setVisibility(View.GONE);
                ((BLLinearLayout) view.purseRow).setVisibility(View.GONE);
                break;
        }
        // The add card shows its frame instead of a cover. Every other card loads its picture with
        // a 10.0f corner radius and thumb_background as the default image.
        if (roomBackgroundEntity.getType() == -1) {
            ((BLFrameLayout) view.addFrame).setVisibility(View.VISIBLE);
            view.cover.setVisibility(View.GONE);
        } else {
            view.cover.setVisibility(View.VISIBLE);
            ((BLFrameLayout) view.addFrame).setVisibility(View.GONE);
            ImageLoader.loadCornerImageDefault(roomBackgroundEntity.getPicUrl(), view.cover, 10.0f, R.mipmap.thumb_background);
        }
        View ivTag = view.selectedMark;
        ImageView ivLevel = (ImageView) view.levelBadge;
        ivTag.setVisibility(roomBackgroundEntity.isSelect() ? View.VISIBLE : View.GONE);
        // A non-empty roomLevelPic URL takes priority over the VIP limit. Only when that URL is
        // null or empty does the VIP limit decide the badge.
        String roomLevelPic = roomBackgroundEntity.getRoomLevelPic();
        if (roomLevelPic != null && roomLevelPic.length() != 0) {
            ImageLoader.loadScaledImage(roomBackgroundEntity.getRoomLevelPic(), ivLevel);
            ivLevel.setVisibility(View.VISIBLE);
        } else {
            ivLevel.setVisibility(roomBackgroundEntity.getVipLimit() > 0 ? View.VISIBLE : View.GONE);
            if (roomBackgroundEntity.getVipLimit() > 0) {
                int resId;
                // VIP limits 1 to 8 get the matching medal, and larger values get the level-0
                // medal. A limit of 0 or below hides the badge.
                switch (roomBackgroundEntity.getVipLimit()) {
                    case 1:
                        resId = R.mipmap.icon_user_medal_level1;
                        break;
                    case 2:
                        resId = R.mipmap.icon_user_medal_level2;
                        break;
                    case 3:
                        resId = R.mipmap.icon_user_medal_level3;
                        break;
                    case 4:
                        resId = R.mipmap.icon_user_medal_level4;
                        break;
                    case 5:
                        resId = R.mipmap.icon_user_medal_level5;
                        break;
                    case 6:
                        resId = R.mipmap.icon_user_medal_level6;
                        break;
                    case 7:
                        resId = R.mipmap.icon_user_medal_level7;
                        break;
                    case 8:
                        resId = R.mipmap.icon_user_medal_level8;
                        break;
                    default:
                        resId = R.mipmap.icon_user_medal_level0;
                        break;
                }
                ivLevel.setImageResource(resId);
            } else {
                ivLevel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the payloads of a partial update. With an empty list it returns without touching
     * the views. Only selection payloads of type 1 change the selected mark; all other payloads
     * are ignored.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item, List payloads) {
        RoomBackgroundViewHolder roomBackgroundViewHolder = (RoomBackgroundViewHolder) holder;
        RoomBackgroundEntity roomBackgroundEntity = (RoomBackgroundEntity) item;
        if (roomBackgroundEntity == null) return;
        if (payloads.isEmpty()) return;
        CardItemBinding view = roomBackgroundViewHolder.binding;
        // Payloads are applied in order, so when several type-1 entries arrive, the last one
        // decides whether the mark is shown.
        for (Object it : payloads) {
            if (it instanceof DalvoTecPayload) {
                if (((DalvoTecPayload) it).getType() == 1) {
                    view.selectedMark.setVisibility(((DalvoTecPayload) it).isSelect() ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new RoomBackgroundViewHolder(parent);
    }
}
