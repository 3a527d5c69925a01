/*
 * Fills one row for each pending request to take a mic seat: avatar, VIP medal, nickname, prefixed
 * ID, gender icon and country flag. onCreateViewHolder builds an ApplyUpMicViewHolder, and
 * onBindViewHolder casts each of that holder's binding slots to the widget type that sits there
 * and fills it from the item. A null item returns early, so a recycled row keeps whatever it
 * showed last. The medal is the only view whose visibility changes here, and it is set on every
 * bind, so a recycled row never keeps another user's medal.
 */
package app.room.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import app.binding.apply.RoomGiftOverlay;
import app.image.ImageLoader;
import app.text.CommonUtils;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity;
import com.nw.nawa.voice.business.room.room_setting.entity.ApplyUpMicEntity;

public final class ApplyUpMicAdapter extends BaseBindingAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        ApplyUpMicViewHolder applyUpMicViewHolder = (ApplyUpMicViewHolder) holder;
        ApplyUpMicEntity applyUpMicEntity = (ApplyUpMicEntity) item;
        if (applyUpMicEntity == null) return;
        RoomGiftOverlay view = applyUpMicViewHolder.binding;
        ImageLoader.loadPlaceholderImage(applyUpMicEntity.getAvatar(), (ImageView) view.holder);
        ImageView ivMedal = (ImageView) view.binding;
        int i = 0;
        Integer num;
        // A missing VIP info and a level of zero or below are treated the same way: both end in
        // the else branch that hides the medal.
        VipInfoEntity vipInfo = applyUpMicEntity.getVipInfo();
        if (vipInfo != null) {
            num = vipInfo.getVipLevel();
        } else {
            num = null;
        }
        Integer levelCode = num;
        if (levelCode != null && levelCode.intValue() > 0) {
            int resId;
            // Levels 1 to 8 each get their own medal. Any higher level, for example 9, falls to
            // the level-0 medal and stays visible.
            switch (levelCode.intValue()) {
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
            ivMedal.setImageResource(resId);
            i = 0;
        } else {
            i = 8;
        }
        // The value is 0 (VISIBLE) when a medal was set and 8 (GONE) otherwise, so a hidden medal
        // also gives up its space in the layout.
        ivMedal.setVisibility(i);
        TextView tvName = (TextView) view.extra;
        tvName.setText(applyUpMicEntity.getNick());
        TextView tvId = (TextView) view.header;
        // After the ID is set, gender 1 selects the male icon. Every other value, including 0,
        // selects the female icon.
        CommonUtils.setConcatenatedText("ID:", applyUpMicEntity.getAppNoStr(), tvId);
        ((ImageView) view.flag).setImageResource(applyUpMicEntity.getGender() == 1 ? R.mipmap.icon_sex_man : R.mipmap.icon_sex_woman);
        ImageLoader.loadScaledImage(applyUpMicEntity.getCountryIcon(), (ImageView) view.queue);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ApplyUpMicViewHolder(parent);
    }
}
