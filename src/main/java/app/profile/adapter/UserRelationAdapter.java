/*
 * Styles each UserRelationEntity row by its relation type: types 1 to 4 each get their own
 * background, two images and a label, and any other value falls back to a default look. The day
 * counter shows for every type except -1. Type -1 also shows a fixed placeholder image where every
 * other type loads the related user's avatar with the entity's VIP level.
 */
package app.profile.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import app.image.ImageLoader;
import app.util.ResourceUtils;
import app.room2.EntranceEffectPlayer;
import com.nw.nawa.voice.business.profile.entity.SimpleUserInfoEntity;
import com.nw.nawa.voice.business.profile.entity.UserRelationEntity;

public final class UserRelationAdapter extends BaseBindingAdapter {
    @Override // app.adapter.BaseBindingAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        SimpleUserInfoEntity user;

        UserRelationEntity model = (UserRelationEntity) item;
        if (model == null) {
            return;
        }
        // Each binding field is cast to the widget type used below; a mismatch with what
        // UserRelationViewHolder stored throws ClassCastException.
        EntranceEffectPlayer viewBinding = ((UserRelationViewHolder) holder).binding;
        TextView numberTv = (TextView) viewBinding.mHolder;
        ImageView imageView = (ImageView) viewBinding.mContainer;
        TextView textView = (TextView) viewBinding.mAnimator;
        ImageView imageView2 = (ImageView) viewBinding.frFragment;
        ImageView imageView3 = (ImageView) viewBinding.queue;
        ConstraintLayout constraintLayout = (ConstraintLayout) viewBinding.rootView;
        // The day count is turned into a string and passed into a formatted resource string; with
        // 30 days the argument is "30".
        numberTv.setText(ResourceUtils.getString(2131951721, model.getDays() + ""));
        // 0 is View.VISIBLE and 8 is View.GONE, so only relation type -1 hides the counter.
        numberTv.setVisibility(model.getRelationType() != -1 ? 0 : 8);
        // Text size and image visibility are reset before the switch because rows are recycled;
        // case 4 shrinks the text to 10 and the default case hides the image, and without this
        // reset a later row would inherit either change.
        textView.setTextSize(12.0f);
        imageView3.setVisibility(0);
        switch (model.getRelationType()) {
            case 1:
                constraintLayout.setBackgroundResource(2131231901);
                imageView3.setImageResource(2131231883);
                imageView2.setImageResource(2131231897);
                textView.setText("BFF");
                break;

            case 2:
                constraintLayout.setBackgroundResource(2131231903);
                imageView3.setImageResource(2131231895);
                imageView2.setImageResource(2131231899);
                String string = ResourceUtils.getString(2131952793, null);
                textView.setText(string);
                break;

            case 3:
                constraintLayout.setBackgroundResource(2131231902);
                imageView3.setImageResource(2131231884);
                imageView2.setImageResource(2131231898);
                String string3 = ResourceUtils.getString(2131952133, null);
                textView.setText(string3);
                break;

            case 4:
                constraintLayout.setBackgroundResource(2131231904);
                imageView3.setImageResource(2131231896);
                imageView2.setImageResource(2131231900);
                textView.setTextSize(10.0f);
                String string4 = ResourceUtils.getString(2131952924, null);
                textView.setText(string4);
                break;

            // Type -1 and any value outside 1 to 4 land here.
            default:
                constraintLayout.setBackgroundResource(2131231958);
                // 4 is View.INVISIBLE, so the image keeps its space in the layout while hidden.
                imageView3.setVisibility(4);
                imageView2.setImageResource(2131231957);
                String string2 = ResourceUtils.getString(2131953005, null);
                textView.setText(string2);
                break;
        }

        // Type -1 stops after the switch with a local placeholder drawable, so ImageLoader is not
        // called for it.
        if (model.getRelationType() == -1) {
            imageView.setImageResource(2131231620);
            return;
        }
        UserRelationEntity entity = (UserRelationEntity) item;
        user = entity.getUser();
        // A null user passes a null avatar URL; the VIP level, false, 0 and 248 go to ImageLoader
        // as they are.
        ImageLoader.loadImageWithOptions(
                user != null ? user.getAvatar() : null,
                imageView,
                entity.getVipLevel(),
                false, 0, 248);
    }

    @Override // app.adapter.BaseBindingAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new UserRelationViewHolder(parent);
    }
}
