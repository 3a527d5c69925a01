/*
 * Binds one room member row from an ItemMemberEntity: avatar, nickname, gender, country, ID, level
 * and role icons. It also builds the medal strip and decides whether the control icon shows. Each
 * medal bitmap is fetched asynchronously with Glide, and each medal gets a kind-0
 * MedalImageCallback sharing one StyledText. The callback for the last index posts that text to
 * the medal view. Rows use TaskBannerViewHolder, whose binding is a GiftItemHolder.
 */
package app.room.level;

import app.binding.GiftItemHolder;

import app.handler.StyledText;
import app.image.ImageLoader;
import app.image.ImageLoadListener;
import app.image.GlideRequestBuilder;
import app.image.GlideRequestManager;
import app.view.ViewHelper;
import app.room.callback.RoomStateManager;
import app.util.ResourceUtils;
import app.session.UserSession;
import app.adapter.BaseBindingAdapter;
import app.collection.CollectionUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.profile.entity.MedalEntity;
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;
import com.nw.nawa.voice.business.room.room_level.entity.ItemMemberEntity;
import com.nw.nawa.voice.weight.MarqueeTextView;

public final class MemberListAdapter extends BaseBindingAdapter {

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position, Object data) {
        TaskBannerViewHolder viewHolder = (TaskBannerViewHolder) holder;
        ItemMemberEntity memberEntity = (ItemMemberEntity) data;
        // A null item returns before any view is touched, so the recycled row keeps whatever it
        // showed before.
        if (memberEntity == null) {
            return;
        }
        GiftItemHolder binding = viewHolder.binding;
        String avatarUrl = memberEntity.getAvatar();
        ImageView ivAvatar = (ImageView) binding.avatarView;
        ImageView ivControl = (ImageView) binding.controlView;
        MarqueeTextView tvMedal = (MarqueeTextView) binding.medalView;
        ImageLoader.loadPlaceholderImage(avatarUrl, ivAvatar);
        ((TextView) binding.nickView).setText(memberEntity.getNick());
        ((ImageView) binding.genderView).setImageResource(memberEntity.getGender() == 1 ? 0x7f080249 : 0x7f08024a);
        ImageLoader.loadScaledImage(memberEntity.getCountryIcon(), (ImageView) binding.countryView);
        ((TextView) binding.idView).setText("ID:" + memberEntity.getAppNoStr());
        ViewHelper.startMarquee(tvMedal);
        // 8 is View.GONE and 0 is View.VISIBLE. The strip is hidden for a null or empty list, and
        // otherwise shown as soon as loads are started, before any bitmap arrives.
        int medalVisibility = 8;
        if (memberEntity.getMedalList() == null || memberEntity.getMedalList().isEmpty()) {
            medalVisibility = 8;
        } else {
            StyledText styledText = new StyledText();
            // Each medal is requested as a square 16dp wide, converted to pixels.
            int size = ResourceUtils.dp2px(16.0F);
            int index = 0;
            for (Object obj : memberEntity.getMedalList()) {
                int nextIndex = index + 1;
                // The index turns negative only if the counter wraps past Integer.MAX_VALUE;
                // throwIndexOverflow handles that case.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                MedalEntity medal = (MedalEntity) obj;
                Context ctx = getContext();
                String picUrl = medal.getPicUrl();
                MedalImageCallback medalImageCallback = new MedalImageCallback(styledText, index, this, memberEntity, binding, 0);
                // Without a URL the callback is called with null at once. That medal gets no span,
                // and if it is the last one nothing is posted.
                if (picUrl == null || picUrl.length() == 0) {
                    medalImageCallback.invoke(null);
                } else {
                    // submit(size, size) requests a bitmap of that exact size without a target
                    // view, and dontTransform turns off Glide's default transformations. The
                    // callback is wrapped in an ImageLoadListener.
                    com.bumptech.glide.Glide.with(ctx).asBitmap().load(picUrl).dontTransform()
                            .listener(new ImageLoadListener<android.graphics.Bitmap>(medalImageCallback, 0)).submit(size, size);
                }
                index = nextIndex;
            }
            medalVisibility = 0;
        }
        tvMedal.setVisibility(medalVisibility);
        ImageView ivRole = (ImageView) binding.roleView;
        Integer roleIconRes = null;
        // Roles 1, 2 and 4 map to icons. Role 3 and any other value leave roleIconRes null, which
        // hides the icon below.
        switch (memberEntity.getRoleType()) {
            case 1:
                roleIconRes = 0x7f080323;
                break;
            case 2:
                roleIconRes = 0x7f080324;
                break;
            case 3:
            default:
                break;
            case 4:
                roleIconRes = 0x7f080321;
                break;
        }
        ivRole.setVisibility(roleIconRes == null ? 8 : 0);
        if (roleIconRes != null) {
            ivRole.setImageResource(roleIconRes.intValue());
        }
        ImageLoader.loadScaledImage(memberEntity.getMemberLevelPic(), (ImageView) binding.levelView);
        UserInfoEntity currentUser = UserSession.currentUser;
        // The control icon is shown for other members only when the current user owns the room
        if (UserSession.isSelf(RoomStateManager.getRoomOwnerUid())) {
            if (UserSession.getUid() != memberEntity.getUid() && UserSession.isSelf(RoomStateManager.getRoomOwnerUid())) {
                ivControl.setVisibility(0);
            } else {
                ivControl.setVisibility(4);
            }
        } else if (UserSession.getUid() != memberEntity.getUid() && UserSession.isSelf(RoomStateManager.getRoomOwnerUid())) {
            ivControl.setVisibility(0);
        } else {
            ivControl.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Only the parent is handed to TaskBannerViewHolder; context and viewType are not used.
        return new TaskBannerViewHolder(parent);
    }
}
