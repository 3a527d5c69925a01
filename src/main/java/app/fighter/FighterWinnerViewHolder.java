/*
 * Inflates the fighter_winner layout and collects its prize image, value and winner type views
 * into a FighterWinnerBinding that the winner adapter fills on each bind.
 */
package app.fighter;

import app.binding.FighterWinnerBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

import app.util2.AppUtils;

public final class FighterWinnerViewHolder extends RecyclerView.ViewHolder {
    public final FighterWinnerBinding binding;

    public FighterWinnerViewHolder(ViewGroup parent) {
        super(Q_2.i(parent,R.layout.fighter_winner,parent,false));
        FighterWinnerBinding binding=bind(itemView);
        this.binding=binding;
    }

    /**
     * The three views are required and are looked up in a fixed order. id is advanced before each
     * lookup so the thrown message names the first one missing. For example, with imageView and
     * valueView present but no winnerTypeView, the message carries winnerTypeView's resource name.
     * The root must be a LinearLayout.
     */
    public static FighterWinnerBinding bind(View rootView){
        int id=R.id.imageView;
        ImageView prizeImageView=(ImageView)AppUtils.findViewByIdRecursive(R.id.imageView,rootView);
        if(prizeImageView!=null){
            id=R.id.valueView;
            TextView valueView=(TextView)AppUtils.findViewByIdRecursive(R.id.valueView,rootView);
            if(valueView!=null){
                id=R.id.winnerTypeView;
                TextView winnerTypeView=(TextView)AppUtils.findViewByIdRecursive(R.id.winnerTypeView,rootView);
                if(winnerTypeView!=null){
                    return new FighterWinnerBinding((LinearLayout)rootView,prizeImageView,valueView,winnerTypeView,0);
                }
            }
        }
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
