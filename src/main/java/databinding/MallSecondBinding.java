package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.nw.nawa.voice.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of a mall sub page (MallSecondFragment): goods list, price row, balance and the level and VIP rows.
 */
public final class MallSecondBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout layoutPrice;

    @NonNull
    public final LinearLayout layoutUnselected;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final LinearLayout llLevel;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final ImageView ivVipBadge;

    @NonNull
    public final View viewDecorStart;

    @NonNull
    public final View viewDecorEnd;

    @NonNull
    public final TextView tvPrimaryAction;

    @NonNull
    public final TextView tvSecondaryAction;

    @NonNull
    public final TextView tvNavigate;

    public MallSecondBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutUnselected, @NonNull TextView tvPrice, @NonNull TextView tvBalance, @NonNull TextView tvGo, @NonNull ImageView ivLevel, @NonNull LinearLayout llLevel, @NonNull LinearLayout llVip, @NonNull ImageView ivVipBadge, @NonNull View viewDecorStart, @NonNull View viewDecorEnd, @NonNull TextView tvPrimaryAction, @NonNull TextView tvSecondaryAction, @NonNull TextView tvNavigate) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.layoutPrice = layoutPrice;
        this.layoutUnselected = layoutUnselected;
        this.tvPrice = tvPrice;
        this.tvBalance = tvBalance;
        this.tvGo = tvGo;
        this.ivLevel = ivLevel;
        this.llLevel = llLevel;
        this.llVip = llVip;
        this.ivVipBadge = ivVipBadge;
        this.viewDecorStart = viewDecorStart;
        this.viewDecorEnd = viewDecorEnd;
        this.tvPrimaryAction = tvPrimaryAction;
        this.tvSecondaryAction = tvSecondaryAction;
        this.tvNavigate = tvNavigate;
    }

    /** Inflates R.layout.fragment_mall_second and binds its views; a missing view throws with its resource name. */
    @NonNull
    public static MallSecondBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_mall_second, null, false);
        SmartRefreshLayout refreshLayout = root.findViewById(R.id.mall_second_refresh_layout);
        if (refreshLayout == null) throw missing(root, R.id.mall_second_refresh_layout);
        RecyclerView recyclerView = root.findViewById(R.id.mall_second_recycler_view);
        if (recyclerView == null) throw missing(root, R.id.mall_second_recycler_view);
        LinearLayout layoutPrice = root.findViewById(R.id.mall_second_layout_price);
        if (layoutPrice == null) throw missing(root, R.id.mall_second_layout_price);
        LinearLayout layoutUnselected = root.findViewById(R.id.mall_second_layout_unselected);
        if (layoutUnselected == null) throw missing(root, R.id.mall_second_layout_unselected);
        TextView tvPrice = root.findViewById(R.id.mall_second_tv_price);
        if (tvPrice == null) throw missing(root, R.id.mall_second_tv_price);
        TextView tvBalance = root.findViewById(R.id.mall_second_tv_balance);
        if (tvBalance == null) throw missing(root, R.id.mall_second_tv_balance);
        TextView tvGo = root.findViewById(R.id.mall_second_tv_go);
        if (tvGo == null) throw missing(root, R.id.mall_second_tv_go);
        ImageView ivLevel = root.findViewById(R.id.mall_second_iv_level);
        if (ivLevel == null) throw missing(root, R.id.mall_second_iv_level);
        LinearLayout llLevel = root.findViewById(R.id.mall_second_ll_level);
        if (llLevel == null) throw missing(root, R.id.mall_second_ll_level);
        LinearLayout llVip = root.findViewById(R.id.mall_second_ll_vip);
        if (llVip == null) throw missing(root, R.id.mall_second_ll_vip);
        ImageView ivVipBadge = root.findViewById(R.id.mall_second_iv_vip_badge);
        if (ivVipBadge == null) throw missing(root, R.id.mall_second_iv_vip_badge);
        View viewDecorStart = root.findViewById(R.id.mall_second_view_decor_start);
        if (viewDecorStart == null) throw missing(root, R.id.mall_second_view_decor_start);
        View viewDecorEnd = root.findViewById(R.id.mall_second_view_decor_end);
        if (viewDecorEnd == null) throw missing(root, R.id.mall_second_view_decor_end);
        TextView tvPrimaryAction = root.findViewById(R.id.mall_second_tv_primary_action);
        if (tvPrimaryAction == null) throw missing(root, R.id.mall_second_tv_primary_action);
        TextView tvSecondaryAction = root.findViewById(R.id.mall_second_tv_secondary_action);
        if (tvSecondaryAction == null) throw missing(root, R.id.mall_second_tv_secondary_action);
        TextView tvNavigate = root.findViewById(R.id.mall_second_tv_navigate);
        if (tvNavigate == null) throw missing(root, R.id.mall_second_tv_navigate);
        return new MallSecondBinding((ConstraintLayout) root, refreshLayout, recyclerView, layoutPrice, layoutUnselected, tvPrice, tvBalance, tvGo, ivLevel, llLevel, llVip, ivVipBadge, viewDecorStart, viewDecorEnd, tvPrimaryAction, tvSecondaryAction, tvNavigate);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
