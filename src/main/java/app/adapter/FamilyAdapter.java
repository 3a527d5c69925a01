/*
 * Fills one family row: the front cover goes into the avatar with a corner value of 10, the family
 * title into the subtitle, and the getAppNoStr value into the name view. createViewHolder supplies
 * a FamilyViewHolder, and bindViewHolder reads that holder's binding, so both casts in
 * bindViewHolder depend on this pairing.
 */
package app.adapter;

import app.binding.AvatarInfoBinding;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.family.entity.FamilyEntity;

import app.text.CommonUtils;
import app.image.ImageLoader;
import app.adapter.BaseBindingAdapter;
public final class FamilyAdapter extends BaseBindingAdapter {
    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        FamilyViewHolder viewHolder = (FamilyViewHolder) holder;
        FamilyEntity item = (FamilyEntity) data;
        // A null entry returns early and leaves whatever the recycled row showed before.
        if (item == null) {
            return;
        }
        AvatarInfoBinding binding = viewHolder.binding;
        ImageLoader.loadCornerImageDefault(item.getFrontCover(), binding.avatar, 10.0f);
        binding.subtitleText.setText(String.valueOf(item.getFamilyTitle()));
        TextView nameText = binding.nameText;
        // The name view gets the app-number string through CommonUtils with an empty leading
        // string, not a family name.
        CommonUtils.setConcatenatedText("", item.getAppNoStr(), nameText);
    }


    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Context and viewType are ignored, so every row gets the same holder type.
        return new FamilyViewHolder(parent);
    }
}
