/*
 * Binds prize entries into winner rows. It creates a FighterWinnerViewHolder per row and sets the
 * prize image, the winner type name and a value whose format follows the prize type.
 */
package app.fighter;

import app.binding.FighterWinnerBinding;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeEntity;

import app.adapter.BaseBindingAdapter;
import app.image.ImageLoader;

import app.util.ResourceUtils;

public final class FighterWinnerAdapter extends BaseBindingAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new FighterWinnerViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        // Casting a null item is allowed, and the check below then skips the whole bind, leaving
        // the recycled row's old content in place.
        FighterWinnerViewHolder holder=(FighterWinnerViewHolder)viewHolder;
        FighterPrizeEntity entity=(FighterPrizeEntity)item;
        if(entity==null){
            return;
        }
        FighterWinnerBinding binding=holder.binding;
        String url=entity.getPrizeImgUrl();
        ImageView imageView=binding.prizeImageView;
        TextView valueView=binding.valueView;
        ImageLoader.loadScaledImage(url,imageView);
        // The winner type name is written as given, with no formatting or fallback text.
        binding.winnerTypeView.setText(entity.getWinnerTypeName());
        // Type 1 appends the give_gs string and clears the start icon. Other types show the bare
        // number with an icon, so value 120 of type 3 reads "120". Setting the drawable in both
        // branches keeps recycled rows from showing stale icons.
        if(entity.getType()==1){
            valueView.setText(entity.getValue()+ResourceUtils.getString(R.string.give_gs,null));
            valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        }else{
            valueView.setText(String.valueOf(entity.getValue()));
            valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231233,0,0,0);
        }
    }
}
