/*
 * Binds a user row with an avatar, a nickname and an optional ID line, using the holder's
 * AvatarInfoBinding. When the user has VIP info, its level is passed to the image loader along
 * with the avatar.
 */
package app.room.adapter;

import app.binding.AvatarInfoBinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import app.image.ImageLoader;
import app.text.CommonUtils;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity;

public final class UserCardAdapter extends BaseBindingAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        UserCardRowHolder rowHolder = (UserCardRowHolder) holder;
        UserInfoEntity userInfoEntity = (UserInfoEntity) item;
        if (userInfoEntity == null) return;
        AvatarInfoBinding view = rowHolder.binding;
        String avatar = userInfoEntity.getAvatar();
        ImageView ivAvatar = view.avatar;
        TextView tvId = view.nameText;
        Integer vipLevel;
        VipInfoEntity vipInfo = userInfoEntity.getVipInfo();
        if (vipInfo != null) {
            // A user with no VIP info passes null as the level, not 0.
            vipLevel = Integer.valueOf(vipInfo.getVipLevel());
        } else {
            vipLevel = null;
        }
        ImageLoader.loadImageWithOptions(avatar, ivAvatar, vipLevel, false, 0, 248);
        // String.valueOf turns a null nickname into the text "null" instead of throwing.
        view.subtitleText.setText(String.valueOf(userInfoEntity.getNick()));
        String appNoStr = userInfoEntity.getAppNoStr();
        // A null or empty app number hides the ID line. Otherwise the line is shown as "ID:" plus
        // the number. Both branches set the visibility, so a recycled row never keeps an old ID
        // visible.
        if (appNoStr == null || appNoStr.length() == 0) {
            tvId.setVisibility(View.GONE);
        } else {
            tvId.setVisibility(View.VISIBLE);
            CommonUtils.setConcatenatedText("ID:", userInfoEntity.getAppNoStr(), tvId);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new UserCardRowHolder(parent);
    }
}
