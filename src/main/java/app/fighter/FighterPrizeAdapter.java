/*
 * Shows prize entries as RecyclerView rows. Each bind loads the prize image into a
 * FighterPrizeViewHolder and writes the prize value, and the prize type decides the text form and
 * the leading icon.
 */
package app.fighter;

import app.binding.LinearItemBinding;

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

public final class FighterPrizeAdapter extends BaseBindingAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new FighterPrizeViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        // A null item passes the cast and returns early, so the row's views stay as they were last
        // bound.
        final FighterPrizeViewHolder holder=(FighterPrizeViewHolder)viewHolder;
        final FighterPrizeEntity entity=(FighterPrizeEntity)item;
        if(entity==null){
            return;
        }
        LinearItemBinding binding=holder.binding;
        final String url=entity.getPrizeImgUrl();
        final ImageView imageView=binding.imageView;
        final TextView valueView=binding.valueView;
        ImageLoader.loadScaledImage(url,imageView);
        // Type 1 appends the give_gs string to the value and clears the start drawable. Any other
        // type shows only the number beside a start icon, so type 2 with value 50 reads "50". Both
        // branches set the drawable, so a recycled row never carries over the previous item's
        // icon.
        if(entity.getType()==1){
            valueView.setText(entity.getValue()+ResourceUtils.getString(R.string.give_gs,null));
            valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        }else{
            valueView.setText(String.valueOf(entity.getValue()));
            valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231233,0,0,0);
        }
    }
}
