/*
 * Feeds SVipRewardEntity items into reward rows. It loads the prize image from a URL, shows the
 * remaining count and the point value, and switches the background and text color depending on
 * whether any prizes are left.
 */
package app.svip2;

import com.nw.nawa.voice.R;
import app.image.ImageLoader;
import app.task.RoomViewBinding;

import app.util.ResourceUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.svip.entity.SVipRewardEntity;

import app.adapter.BaseBindingAdapter;
public final class SVipRewardAdapter extends BaseBindingAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateItem(Context context, ViewGroup parent, int viewType) {
        return new RewardItemHolder(parent);
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int position, Object data) {
        RewardItemHolder itemHolder = (RewardItemHolder) holder;
        SVipRewardEntity item = (SVipRewardEntity) data;
        if (item == null) {
            return;
        }
        RoomViewBinding binding = itemHolder.binding;
        String picUrl = item.getPrizeUrl();
        ImageView imageView = (ImageView) binding.getQueue();
        TextView prizePoint = (TextView) binding.getBinding();
        ImageLoader.loadScaledImage(picUrl, imageView);
        ((TextView) binding.getFlag()).setText(String.valueOf(item.getLeftCount()));
        prizePoint.setText(String.valueOf(item.getPrizePoint()));
        LinearLayout parent = (LinearLayout) binding.getGuard();
        // One threshold drives both styles: a leftCount of 3 gives the first drawable and the
        // text_key_55ef2a color, while 0 or any negative count gives the second drawable and
        // text_c2d974.
        parent.setBackgroundResource(item.getLeftCount() > 0 ? R.drawable.app_2d8f5b89d2ffbba6 : R.drawable.app_1b8de5e4cfc9766a);
        prizePoint.setTextColor(ResourceUtils.getColor(item.getLeftCount() > 0 ? R.color.text_key_55ef2a : R.color.text_c2d974));
    }
}
