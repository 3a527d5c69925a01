package app.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

import dispose.DisposeHelper;

public final class AvatarItemBinding extends app.holder.FragmentHolder implements ViewBinding, com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    /** Which layout this binding holds (the number its creator passes). */
    public final int variant;

    /** Set by the constructor; the room's fighter box panel (kind 18) sets it when it inflates its stub. */
    public android.view.View rootView;

    @Nullable
    public final android.widget.ImageView backgroundImage;

    @Nullable
    public final Object itemBinding;

    @Nullable
    public final app.binding.RankItemBinding2 rankItemBinding;

    @Nullable
    public final android.view.View animView;

    @Nullable
    public final android.widget.TextView nameText;

    @Nullable
    public final org.libpag.PAGView backgroundPag;

    @Nullable
    public final org.libpag.PAGView pagBg;

    @Nullable
    public final androidx.recyclerview.widget.RecyclerView coverView;

    @Nullable
    public final com.noober.background.view.BLTextView titleView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public org.libpag.PAGView pagView;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public android.view.View viewTransCover;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public android.view.View closed;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public android.view.View dispose;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public android.view.View ready;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public android.view.View flush;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public android.view.View pagPlayer;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    @Nullable
    public Object fourth;

    /** As a metrics builder (kind 24): the time window, the per-source counters and the global ones. */
    public Object first, second, third;

    /** The queue (a SerialTaskQueue) that runs this row's tasks one after another. */
    public Object queue;

    public AvatarItemBinding(@NonNull android.widget.FrameLayout rootView, android.widget.ImageView backgroundImage, Object itemBinding, app.binding.RankItemBinding2 rankItemBinding, int variant) {
        super(null);
        this.variant = variant;
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.itemBinding = itemBinding;
        this.rankItemBinding = rankItemBinding;
        this.animView = null;
        this.nameText = null;
        this.backgroundPag = null;
        this.pagBg = null;
        this.coverView = null;
        this.titleView = null;
    }

    public AvatarItemBinding(@NonNull com.noober.background.view.BLLinearLayout rootView, android.widget.ImageView animView, android.widget.ImageView backgroundImage, android.widget.TextView nameText, int variant) {
        super(null);
        this.variant = variant;
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.itemBinding = null;
        this.rankItemBinding = null;
        this.animView = animView;
        this.nameText = nameText;
        this.backgroundPag = null;
        this.pagBg = null;
        this.coverView = null;
        this.titleView = null;
    }

    public AvatarItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView backgroundImage, org.libpag.PAGView backgroundPag, android.view.View animView, int variant) {
        super(null);
        this.variant = variant;
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.itemBinding = null;
        this.rankItemBinding = null;
        this.animView = animView;
        this.nameText = null;
        this.backgroundPag = backgroundPag;
        this.pagBg = backgroundPag;
        this.coverView = null;
        this.titleView = null;
    }

    public AvatarItemBinding(@NonNull android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView coverView, com.scwang.smart.refresh.layout.SmartRefreshLayout animView, com.noober.background.view.BLTextView titleView, int variant) {
        super(null);
        this.variant = variant;
        this.rootView = rootView;
        this.backgroundImage = null;
        this.itemBinding = null;
        this.rankItemBinding = null;
        this.animView = animView;
        this.nameText = null;
        this.backgroundPag = null;
        this.pagBg = null;
        this.coverView = coverView;
        this.titleView = titleView;
    }

    /**
     * The room's reward panel: its stub, the stub's view once inflated, and that view's binding; its
     * fragment is the room page (read when a reward item leaves).
     */
    public android.view.ViewStub stub;
    public View view;
    public Object binding;

    public AvatarItemBinding(android.view.ViewStub stub, androidx.lifecycle.LifecycleOwner owner) {
        super(owner instanceof androidx.fragment.app.Fragment ? (androidx.fragment.app.Fragment) owner : null);
        this.variant = 17;
        this.backgroundImage = null;
        this.itemBinding = null;
        this.rankItemBinding = null;
        this.animView = null;
        this.nameText = null;
        this.backgroundPag = null;
        this.pagBg = null;
        this.coverView = null;
        this.titleView = null;
        this.stub = stub;
    }

    /** The room's fighter box panel (kind 18): the box views, the slide-in animation and the countdown's subscription. */
    public Object views;
    public Object animatorSet;
    public Object disposable;

    public AvatarItemBinding(int variant, boolean shown) {
        this((android.widget.FrameLayout) null, null, null, null, variant);
    }

    /** A list that loads its pages itself, into [adapter] and [layout] (kind 19: a share tab's list). */
    public interface PageLoader<A> {
        void loadPage(boolean refresh, A adapter, com.scwang.smart.refresh.layout.SmartRefreshLayout layout, int tabId);
    }

    /** Kind 19: a share tab's list (a PageLoader), its user adapter, the list's binding and the tab. */
    public Object listOwner;
    public Object listAdapter;
    public Object listBinding;
    public Object listItem;

    public AvatarItemBinding(Object listOwner, Object listAdapter, Object listBinding, Object listItem, int variant) {
        this((android.widget.FrameLayout) null, null, null, null, variant);
        this.listOwner = listOwner;
        this.listAdapter = listAdapter;
        this.listBinding = listBinding;
        this.listItem = listItem;
    }

    /** Pull to refresh of a list; kind 19: the share tab reloads its first page. */
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadList(true);
    }

    /** Load more of a list; kind 19: the share tab loads its next page. */
    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadList(false);
    }

    private void loadList(boolean refresh) {
        switch (variant) {
            case 19:
                @SuppressWarnings("unchecked")
                PageLoader<Object> loader = (PageLoader<Object>) listOwner;
                loader.loadPage(refresh, listAdapter, ((app.binding.FamilyTabBinding) listBinding).refreshLayout,
                        ((com.nw.nawa.voice.business.room.room_share.entity.ShareTabEntity) listItem).getTabId());
                return;
            default:
                throw new IllegalStateException("AvatarItemBinding kind " + variant + " loads no list");
        }
    }

    /** Kind 16: the HTTP client builder's set of routes that failed (binding holds the set). */
    public AvatarItemBinding(int variant) {
        this((android.widget.FrameLayout) null, null, null, null, variant);
        this.binding = new java.util.LinkedHashSet<Object>();
    }

    /** Fighter box panel: stops the running slide and countdown and hides the box. */
    public void reset() {
        if (animatorSet instanceof android.animation.Animator) {
            ((android.animation.Animator) animatorSet).removeAllListeners();
            ((android.animation.Animator) animatorSet).cancel();
        }
        animatorSet = null;
        DisposeHelper.dispose(disposable);
        disposable = null;
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static AvatarItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.background_image);
        View itemBindingView = ViewBindings.findChildViewById(rootView, R.id.item_binding);
        if (itemBindingView == null) {
            throw missing(rootView, R.id.item_binding);
        }
        Object itemBinding = itemBindingView;
        View rankItemBindingView = ViewBindings.findChildViewById(rootView, R.id.rank_item_binding);
        if (rankItemBindingView == null) {
            throw missing(rootView, R.id.rank_item_binding);
        }
        app.binding.RankItemBinding2 rankItemBinding = app.binding.RankItemBinding2.bind(rankItemBindingView);
        AvatarItemBinding binding = new AvatarItemBinding((android.widget.FrameLayout) rootView, backgroundImage, itemBinding, rankItemBinding, 5);
        binding.pagView = ViewBindings.findChildViewById(rootView, R.id.pag_view);
        binding.viewTransCover = ViewBindings.findChildViewById(rootView, R.id.view_trans_cover);
        binding.closed = ViewBindings.findChildViewById(rootView, R.id.closed);
        binding.dispose = ViewBindings.findChildViewById(rootView, R.id.dispose);
        binding.ready = ViewBindings.findChildViewById(rootView, R.id.ready);
        binding.flush = ViewBindings.findChildViewById(rootView, R.id.flush);
        binding.pagPlayer = ViewBindings.findChildViewById(rootView, R.id.pag_player);
        binding.fourth = ViewBindings.findChildViewById(rootView, R.id.fourth);
        return binding;
    }

    /** Runs [task] at once: the binding stands as the executor of the overlay that holds it. */
    public void execute(Runnable task) {
        task.run();
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
