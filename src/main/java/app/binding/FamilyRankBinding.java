package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/**
 * The family member rank tab (family_rank_page): the header row ([header], an IncludedLayoutBinding),
 * the top three (avatar, nick, id and score of each), the list of the others and the user's own
 * row ([footerSlot], a MyRankBinding).
 */
public final class FamilyRankBinding implements ViewBinding {
    @NonNull
    public final View rootLayout;
    public final IncludedLayoutBinding header;
    public final RecyclerView recyclerView;
    public final ImageView firstAvatar;
    public final View firstNickSlot;
    public final TextView firstIdText;
    public final TextView firstScoreText;
    public final ImageView secondAvatar;
    public final View secondNickSlot;
    public final View secondIdSlot;
    public final View secondScoreSlot;
    public final ImageView thirdAvatar;
    public final View thirdNickSlot;
    public final View thirdIdSlot;
    public final View thirdScoreSlot;
    public final MyRankBinding footerSlot;

    private FamilyRankBinding(@NonNull View root) {
        this.rootLayout = root;
        this.header = IncludedLayoutBinding.bind(root.findViewById(R.id.family_rank_header));
        this.recyclerView = root.findViewById(R.id.family_rank_list);
        this.firstAvatar = root.findViewById(R.id.first_avatar);
        this.firstNickSlot = root.findViewById(R.id.first_nick_slot);
        this.firstIdText = root.findViewById(R.id.first_id_text);
        this.firstScoreText = root.findViewById(R.id.first_score_text);
        this.secondAvatar = root.findViewById(R.id.second_avatar);
        this.secondNickSlot = root.findViewById(R.id.second_nick_slot);
        this.secondIdSlot = root.findViewById(R.id.second_id_slot);
        this.secondScoreSlot = root.findViewById(R.id.second_score_slot);
        this.thirdAvatar = root.findViewById(R.id.third_avatar);
        this.thirdNickSlot = root.findViewById(R.id.third_nick_slot);
        this.thirdIdSlot = root.findViewById(R.id.third_id_slot);
        this.thirdScoreSlot = root.findViewById(R.id.third_score_slot);
        this.footerSlot = MyRankBinding.bind(root.findViewById(R.id.family_rank_footer));
    }

    @NonNull
    public static FamilyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return new FamilyRankBinding(inflater.inflate(R.layout.family_rank_page, parent, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
