/*
 * Inflates the fighter_prize layout and wraps its image and value views in a LinearItemBinding,
 * failing at construction when either view is missing.
 */
package app.fighter;

import app.binding.LinearItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

import app.util2.AppUtils;

public final class FighterPrizeViewHolder extends RecyclerView.ViewHolder {
    public final LinearItemBinding binding;

    public FighterPrizeViewHolder(ViewGroup parent) {
        super(Q_2.i(parent,R.layout.fighter_prize,parent,false));
        final LinearItemBinding itemBinding=bind(itemView);
        this.binding=itemBinding;
    }

    /**
     * Looks the views up in order and updates id before each lookup, so the exception names the
     * first view that is not found. For example, if imageView exists but valueView does not, the
     * message names valueView. The root is cast to LinearLayout, so the layout's root must be one.
     */
    public static LinearItemBinding bind(View rootView){
        int id=R.id.imageView;
        final ImageView imageView=(ImageView)AppUtils.findViewByIdRecursive(R.id.imageView,rootView);
        if(imageView!=null){
            id=R.id.valueView;
            final TextView textView=(TextView)AppUtils.findViewByIdRecursive(R.id.valueView,rootView);
            if(textView!=null){
                return new LinearItemBinding((LinearLayout)rootView,imageView,textView,1);
            }
        }
        final String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


}
