/*
 * Binds a user row through RankItemBinding2, following the same steps as UserCardAdapter: avatar
 * with VIP level, nickname and an optional ID line. It also sets a role icon. Rows come from
 * UserInfoRowHolder.
 */
package app.room.adapter;

import app.binding.RankItemBinding2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import app.image.ImageLoader;
import app.text.CommonUtils;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity;

public final class UserInfoAdapter extends BaseBindingAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        UserInfoRowHolder rowHolder = (UserInfoRowHolder) holder;
        UserInfoEntity userInfoEntity = (UserInfoEntity) item;
        if (userInfoEntity == null) return;
        RankItemBinding2 view = rowHolder.binding;
        String avatar = userInfoEntity.getAvatar();
        ImageView ivAvatar = view.avatar;
        TextView tvId = view.idText;
        Integer vipLevel;
        VipInfoEntity vipInfo = userInfoEntity.getVipInfo();
        if (vipInfo != null) {
            vipLevel = Integer.valueOf(vipInfo.getVipLevel());
        } else {
            vipLevel = null;
        }
        // The VIP level, or null when there is no VIP info, goes to the loader with the avatar.
        // The remaining arguments are fixed values.
        ImageLoader.loadImageWithOptions(avatar, ivAvatar, vipLevel, false, 0, 248);
        view.nameText.setText(String.valueOf(userInfoEntity.getNick()));
        String appNoStr = userInfoEntity.getAppNoStr();
        // A null or empty app number hides the ID view. Any other value shows it with the "ID:"
        // prefix.
        if (appNoStr == null || appNoStr.length() == 0) {
            tvId.setVisibility(View.GONE);
        } else {
            tvId.setVisibility(View.VISIBLE);
            CommonUtils.setConcatenatedText("ID:", userInfoEntity.getAppNoStr(), tvId);
        }
        // Role type 2 gets the host icon. Any other value, including 0, gets the audience icon.
        view.roleIcon.setImageResource(userInfoEntity.getRoleType() == 2 ? R.mipmap.icon_host_in : R.mipmap.invite_audience_dark);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new UserInfoRowHolder(parent);
    }
}
