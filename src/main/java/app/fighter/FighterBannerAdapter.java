/*
 * Fills fighter banner rows for a RecyclerView. onCreateViewHolder inflates a
 * FighterBannerViewHolder, and onBindViewHolder casts the holder and item back to their types. It
 * then loads the row's background animation, avatar, nickname, prize image, value text and box
 * icon from one FighterBannerEntity.
 */
package app.fighter;

import app.binding.FighterBannerBinding;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.room.fighter.entity.FighterBannerEntity;

import app.adapter.BaseBindingAdapter;
import pag.PagLoader;

import app.image.ImageLoader;

import app.util.ResourceUtils;

public final class FighterBannerAdapter extends BaseBindingAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new FighterBannerViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object item) {
        // A null item gets through the cast and is stopped by the check below, so that row keeps
        // whatever it showed from its last bind.
        final FighterBannerViewHolder holder=(FighterBannerViewHolder)viewHolder;
        final FighterBannerEntity entity=(FighterBannerEntity)item;
        if(entity==null){
            return;
        }
        FighterBannerBinding binding=holder.binding;
        // The same asset animation is loaded on every bind, whatever the entity holds.
        PagLoader.load(binding.pagView,"assets://pag/fighter_banner_bg.pag");
        ImageLoader.loadPlaceholderImage(entity.getAvatar(),binding.avatarView);
        // The nickname and the value are passed as format arguments to string resources rather
        // than set as raw text.
        binding.nickView.setText(ResourceUtils.getString(R.string.fighter_nick_font,entity.getNick()));
        ImageLoader.loadScaledImage(entity.getPrizeImgUrl(),binding.prizeView);
        binding.valueView.setText(ResourceUtils.getString(R.string.fighter_value_count,entity.getValue()));
        final ImageView boxView=binding.boxView;
        // box icon by level; any other level uses the last icon
        int boxImageRes;
        // For example, a box level of 4 takes the fourth case, while a level of 0, a negative
        // level or 7 reaches the default branch.
        switch(entity.getBoxLevel()){
            case 1:
                boxImageRes=2131231289;
                break;
            case 2:
                boxImageRes=2131231290;
                break;
            case 3:
                boxImageRes=2131231291;
                break;
            case 4:
                boxImageRes=2131231292;
                break;
            case 5:
                boxImageRes=2131231293;
                break;
            case 6:
                boxImageRes=2131231294;
                break;
            default:
                boxImageRes=2131231295;
                break;
        }
        // The icon is set on every non-null bind, so a recycled row never keeps the box icon of
        // the item it showed before.
        boxView.setImageResource(boxImageRes);
    }
}
