/*
 * Binds VipSettingEntity rows, each showing an icon, a title, a content text and either a status
 * image or a switch image. Type 8 rows show only the status image, and every other type shows only
 * the switch image. The drawable chosen depends on whether UserSession.getVipLevel() reaches the
 * entity's vipLimit.
 */
package app.vip;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.vip.entity.VipSettingEntity;

import app.widget.BannerBinding;

import app.adapter.BaseBindingAdapter;

import app.session.UserSession;

public final class VipSettingDelegate extends BaseBindingAdapter {
    @Override
    public final void bind(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        VipSettingViewHolder holder = (VipSettingViewHolder) viewHolder;
        VipSettingEntity entity = (VipSettingEntity) obj;
        if (entity == null) {
            return;
        }
        BannerBinding binding = holder.binding;
        ImageView imageView = binding.switchImage;
        ImageView imageView2 = binding.statusImage;
        // These values are View constants: 4 is INVISIBLE, 0 is VISIBLE and 8 is GONE. So a type 8
        // row hides the switch but keeps its space, while other types remove the status image from
        // the layout.
        imageView.setVisibility(entity.getType() == 8 ? 4 : 0);
        imageView2.setVisibility(entity.getType() == 8 ? 0 : 8);
        binding.iconImage.setImageResource(entity.getDrawableId());
        binding.titleText.setText(entity.getTitle());
        binding.contentText.setText(entity.getContent());
        if (entity.getType() == 8) {
            // A level equal to the limit counts as reached. For example, level 3 with vipLimit 3
            // picks the first drawable, and level 2 picks the second.
            imageView2.setImageResource(UserSession.getVipLevel() >= entity.getVipLimit() ? 2131231185 : 2131232283);
        } else if (UserSession.getVipLevel() >= entity.getVipLimit()) {
            imageView.setImageResource(2131231928);
            // Only here is the selected state set from entity.getSwitch(). The below-limit branch
            // changes only the drawable and does not touch the selected state.
            imageView.setSelected(entity.getSwitch());
        } else {
            imageView.setImageResource(2131232301);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new VipSettingViewHolder(viewGroup);
    }
}
