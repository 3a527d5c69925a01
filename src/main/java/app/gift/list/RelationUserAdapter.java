/*
 * Binds SimpleRelationUser items into RelationViewHolder rows. Both avatars load through
 * ImageLoader.loadAvatar, and the icon image is chosen from the item's relation type.
 */
package app.gift.list;

import app.binding.VipAvatarItemBinding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.gift.level.entity.SimpleRelationUser;

import app.image.ImageLoader;
import app.adapter.BaseBindingAdapter;
public final class RelationUserAdapter extends BaseBindingAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        RelationViewHolder viewHolder = (RelationViewHolder) holder;
        SimpleRelationUser data = (SimpleRelationUser) item;
        // Null items are skipped, leaving a recycled row's previous images in place.
        if (data == null) return;
        VipAvatarItemBinding binding = viewHolder.binding;
        ImageLoader.loadAvatar(data.getLeftAvatar(), binding.ivLeftAvatar);
        ImageLoader.loadAvatar(data.getRightAvatar(), binding.ivRightAvatar);
        int relationType = data.getRelationType();
        int resId;
        // Relation types 1 to 4 each get their own icon; for example, type 3 shows
        // skin_couple_papa_sm. Any other value, including 0 or a negative, falls back to skin_sm.
        switch (relationType) {
        case 1:
            resId = R.mipmap.skin_couple_baba_sm;
            break;
        case 2:
            resId = R.mipmap.skin_couple_mama_sm;
            break;
        case 3:
            resId = R.mipmap.skin_couple_papa_sm;
            break;
        case 4:
            resId = R.mipmap.skin_couple_sm;
            break;
        default:
            resId = R.mipmap.skin_sm;
            break;
        }
        binding.ivIcon.setImageResource(resId);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // One holder type serves all rows; viewType is ignored.
        return new RelationViewHolder(parent);
    }
}
