package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class GoldResultBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaBean;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPlantTimes;

    @NonNull
    public final android.widget.CompoundButton cbSwitch;

    @NonNull
    public final android.view.View viewTop;

    @NonNull
    public final android.view.View ivClose;

    @NonNull
    public final android.view.View tvMenu;

    @NonNull
    public final android.view.View tvEntry;

    @NonNull
    public final android.view.View stvMenu;

    @NonNull
    public final android.view.View stvAction;

    @NonNull
    public final android.view.View tvAction;

    @NonNull
    public final android.view.View tvLink;

    public GoldResultBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View svgaBean, android.view.View rvPlantTimes, android.view.View cbSwitch, android.view.View viewTop, android.view.View ivClose, android.view.View tvMenu, android.view.View tvEntry, android.view.View stvMenu, android.view.View stvAction, android.view.View tvAction, android.view.View tvLink) {
        this.rootView = rootView;
        this.svgaBean = (com.opensource.svgaplayer.SVGAImageView) svgaBean;
        this.rvPlantTimes = (androidx.recyclerview.widget.RecyclerView) rvPlantTimes;
        this.cbSwitch = (android.widget.CompoundButton) cbSwitch;
        this.viewTop = viewTop;
        this.ivClose = ivClose;
        this.tvMenu = tvMenu;
        this.tvEntry = tvEntry;
        this.stvMenu = stvMenu;
        this.stvAction = stvAction;
        this.tvAction = tvAction;
        this.tvLink = tvLink;
    }

    /** The balance text (tv_amount); bind() fills it when the layout has it. */
    public android.view.View goldText;

    /** The bean popup's form (app.room.expandbean.ExpandBeanDialog): the same views, with the balance text. */
    public GoldResultBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.opensource.svgaplayer.SVGAImageView svgaBean, android.widget.TextView tvAction, android.widget.ImageView ivClose, android.view.View stvAction, android.widget.TextView tvLink, android.widget.TextView tvMenu, android.view.View stvMenu, android.widget.TextView tvEntry, android.widget.CheckBox cbSwitch, androidx.recyclerview.widget.RecyclerView rvPlantTimes, android.widget.TextView tvInfo, android.view.View viewTop, android.view.View viewBottom) {
        this(rootView, svgaBean, rvPlantTimes, cbSwitch, viewTop, ivClose, tvMenu, tvEntry, stvMenu, stvAction, tvAction, tvLink);
        this.goldText = tvInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GoldResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gold_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static GoldResultBinding bind(@NonNull View rootView) {
        android.view.View svgaBean = ViewBindings.findChildViewById(rootView, R.id.svga_bean);
        if (svgaBean == null) {
            throw missing(rootView, R.id.svga_bean);
        }
        android.view.View rvPlantTimes = ViewBindings.findChildViewById(rootView, R.id.rv_plant_times);
        if (rvPlantTimes == null) {
            throw missing(rootView, R.id.rv_plant_times);
        }
        android.view.View cbSwitch = ViewBindings.findChildViewById(rootView, R.id.cb_switch);
        if (cbSwitch == null) {
            throw missing(rootView, R.id.cb_switch);
        }
        android.view.View viewTop = ViewBindings.findChildViewById(rootView, R.id.view_top);
        if (viewTop == null) {
            throw missing(rootView, R.id.view_top);
        }
        android.view.View ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw missing(rootView, R.id.iv_close);
        }
        android.view.View tvMenu = ViewBindings.findChildViewById(rootView, R.id.tv_menu);
        if (tvMenu == null) {
            throw missing(rootView, R.id.tv_menu);
        }
        android.view.View tvEntry = ViewBindings.findChildViewById(rootView, R.id.tv_entry);
        if (tvEntry == null) {
            throw missing(rootView, R.id.tv_entry);
        }
        android.view.View stvMenu = ViewBindings.findChildViewById(rootView, R.id.stv_menu);
        if (stvMenu == null) {
            throw missing(rootView, R.id.stv_menu);
        }
        android.view.View stvAction = ViewBindings.findChildViewById(rootView, R.id.stv_action);
        if (stvAction == null) {
            throw missing(rootView, R.id.stv_action);
        }
        android.view.View tvAction = ViewBindings.findChildViewById(rootView, R.id.tv_action);
        if (tvAction == null) {
            throw missing(rootView, R.id.tv_action);
        }
        android.view.View tvLink = ViewBindings.findChildViewById(rootView, R.id.tv_link);
        if (tvLink == null) {
            throw missing(rootView, R.id.tv_link);
        }
        GoldResultBinding binding = new GoldResultBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, svgaBean, rvPlantTimes, cbSwitch, viewTop, ivClose, tvMenu, tvEntry, stvMenu, stvAction, tvAction, tvLink);
        binding.goldText = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
