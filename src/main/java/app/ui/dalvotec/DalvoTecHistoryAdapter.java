/*
 * Recycler adapter for history rows. Each row gets a DalvoTecHistoryEntity's background image with
 * rounded corners and its create, update and expire times, and its status label gets a
 * status-specific pill background. The create hook builds one holder type for every view type. The
 * bind hook fills that holder's binding from the entity.
 */
package app.ui.dalvotec;

import app.util.DateFormatUtil;
import app.util.ResourceUtils;
import app.dispatch2.DalvoTecItemBinding;
import app.image.ImageLoader;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;
import com.nw.nawa.voice.business.room.room_setting.entity.room_bg.DalvoTecHistoryEntity;

import k2.k;
import com.nw.nawa.voice.R;

public final class DalvoTecHistoryAdapter extends k {

    @Override
    public final void l(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        String appendString242;
        String appendString241;
        var holder = (DalvoTecHistoryViewHolder) viewHolder;
        var dalvoTecHistoryEntity = (DalvoTecHistoryEntity) obj;
        if (dalvoTecHistoryEntity != null) {
            DalvoTecItemBinding dalvoTecItemBinding = holder.binding;
            String appendString = dalvoTecHistoryEntity.getBgUrl();
            ImageView imageView = dalvoTecItemBinding.bgImage;
            TextView textView = dalvoTecItemBinding.statusText;
            // 8.0f is the corner radius handed to the image loader.
            ImageLoader.loadCornerImageDefault(appendString, imageView, 8.0f);
            TextView textView2 = dalvoTecItemBinding.createTimeText;
            long j = dalvoTecHistoryEntity.getCreateTime();
            // Times of 0 or less show "-" instead of a date. For example, a create time of 0 shows
            // "-", and any positive value is formatted as yyyy/MM/dd HH:mm. The update and expire
            // times below follow the same rule.
            if (j > 0 ) {
              appendString = DateFormatUtil.format(dalvoTecHistoryEntity.getCreateTime(), DateFormatUtil.getFormat("yyyy/MM/dd HH:mm"));
            } else {
                appendString = "-";
            }

            textView2.setText(appendString);

            textView2 = dalvoTecItemBinding.updateTimeText;
            j = dalvoTecHistoryEntity.getUpdateTime();
            if (j > 0) {
                appendString241 = DateFormatUtil.format(dalvoTecHistoryEntity.getUpdateTime(), DateFormatUtil.getFormat("yyyy/MM/dd HH:mm"));
            } else {
                appendString241 = "-";
            }

            textView2.setText(appendString241);

            textView2 = dalvoTecItemBinding.expireTimeText;
            j = dalvoTecHistoryEntity.getExpireTime();
            if (j > 0) {
                appendString242 = DateFormatUtil.format(dalvoTecHistoryEntity.getExpireTime(), DateFormatUtil.getFormat("yyyy/MM/dd HH:mm"));
            } else {
                appendString242 = "-";
            }

            textView2.setText(appendString242);

            // A status outside 0..3 returns here, after the image and times are set but before the
            // status label is touched, so the label keeps its text and background from an earlier
            // bind.
            var status = -1;
            switch (dalvoTecHistoryEntity.getStatus()) {
                default:
                    return;

                case 0:
                    status = 0;
                    break;

                case 1:
                    status = 1;
                    break;

                case 2:
                    status = 2;
                    break;

                case 3:
                    status = 3;
                    break;
            }

            // Same view as the status text; text and background both go on the status label.
            var gradientTextView =  textView;

            // Statuses 0 (reviewing) and 3 (expired) get the same solid plain color. Status 1
            // (approved) gets the gradient_start to gradient_end gradient, and status 2 (rejected)
            // gets its own gradient pair, both at angle 0. Every case uses a 15dp corner radius.
            switch (status) {
                case 0:
                    textView.setText(ResourceUtils.getString(R.string.dalvotec_status_reviewing, null));
                    gradientTextView.setBackground(new DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle).setCornersRadius(ResourceUtils.dp2px(15.0f)).setSolidColor(ResourceUtils.getColor(R.color.dalvotec_status_plain)).build());
                    return;

                case 1:
                    textView.setText(ResourceUtils.getString(R.string.dalvotec_status_approved, null));
                    gradientTextView.setBackground(new DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle).setCornersRadius(ResourceUtils.dp2px(15.0f)).setGradientAngle(0).setGradientColor(ResourceUtils.getColor(R.color.gradient_start), ResourceUtils.getColor(R.color.gradient_end)).build());
                    return;

                case 2:
                    textView.setText(ResourceUtils.getString(R.string.dalvotec_status_rejected, null));
                    gradientTextView.setBackground(new DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle).setCornersRadius(ResourceUtils.dp2px(15.0f)).setGradientAngle(0).setGradientColor(ResourceUtils.getColor(R.color.dalvotec_status_gradient_start), ResourceUtils.getColor(R.color.dalvotec_status_gradient_end)).build());
                    return;

                case 3:
                    textView.setText(ResourceUtils.getString(R.string.dalvotec_status_expired, null));
                    gradientTextView.setBackground(new DrawableCreator.Builder().setShape(DrawableCreator.Shape.Rectangle).setCornersRadius(ResourceUtils.dp2px(15.0f)).setSolidColor(ResourceUtils.getColor(R.color.dalvotec_status_plain)).build());
                    return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder n(Context context, ViewGroup viewGroup, int i) {
        // The context and view type are ignored; each row gets a new holder built from the parent.
        return new DalvoTecHistoryViewHolder(viewGroup);
    }
}
