/*
 * Inflates the fighter_simple_prize layout and binds its image and value views into a
 * LinearItemBinding, which the simple prize adapter fills.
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

public final class FighterSimplePrizeViewHolder extends RecyclerView.ViewHolder {
    public final LinearItemBinding binding;

    public FighterSimplePrizeViewHolder(ViewGroup parent) {
        super(Q_2.i(parent,R.layout.fighter_simple_prize,parent,false));
        final LinearItemBinding itemBinding=bind(itemView);
        final LinearItemBinding binding=itemBinding;
        this.binding=binding;
    }

    /**
     * Each lookup is preceded by setting id, so a missing view is reported by its own resource
     * name. If imageView is absent, the valueView lookup never runs and the message names
     * imageView. The root must be a LinearLayout, or the cast throws.
     */
    public static LinearItemBinding bind(View rootView){
        int id=R.id.imageView;
        ImageView imageView=(ImageView)AppUtils.findViewByIdRecursive(R.id.imageView,rootView);
        if(imageView!=null){
            id=R.id.valueView;
            TextView valueView=(TextView)AppUtils.findViewByIdRecursive(R.id.valueView,rootView);
            if(valueView!=null){
                return new LinearItemBinding((LinearLayout)rootView,imageView,valueView,2);
            }
        }
        final String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


}
