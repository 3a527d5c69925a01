/*
 * Centered popup that shows VIP entries in a banner pager: the default entries first, then those
 * for the level held in category. setupDialog finds the first entry whose tag equals selectedTagId
 * and posts a DeferredAction2 with that position, or -1 if none matches. The pager adapter is
 * created lazily on first use, and the pager is tied to the dialog's lifecycle.
 */
package app.dialogs;

import app.binding.VipPreviewBinding;
import app.view.ViewFinder;
import app.medal.IndexedSupplier;
import app.vap.LazyFactory;
import app.ui.base.BaseCenterPopup;
import app.util.pair.SafeLazy;
import app.vip.VipSubItemDelegate;
import vip.VipUtils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.nw.nawa.voice.business.vip.entity.VipSubEntity;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import com.nw.nawa.voice.R;

public final class VipPreviewDialog extends BaseCenterPopup {

    /**
     * Level whose entries follow the defaults; read only when setupDialog runs, so it must be set
     * before then.
     */
    public int category;
    public final SafeLazy bannerAdapter = LazyFactory.create(new IndexedSupplier(2, this));
    /**
     * Tag searched for in the combined list; when entries share a tag, the first one wins.
     */
    public int selectedTagId = 1;
    public static final int DEFAULT_TAG_ID = 0;

    private final VipSubItemDelegate getBannerAdapter() {
        return (VipSubItemDelegate) bannerAdapter.getValue();
    }

    public VipPreviewDialog(Activity context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_vip_preview;
    }

    @Override
    public VipPreviewBinding getViewBinding() {
        View rootView = this.getPopupImplView();
        BannerViewPager bannerPager = (BannerViewPager) ViewFinder.findChildViewById(R.id.pager_banner, rootView);
        if (bannerPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pager_banner));
        } else {
            return new VipPreviewBinding((FrameLayout) rootView, bannerPager);
        }
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        VipPreviewBinding viewBinding = (VipPreviewBinding) this.getMViewBinding();
        if (viewBinding != null) {
            BannerViewPager bannerViewPager = viewBinding.bannerPager;
            // getBannerAdapter forces the lazy value here, so the adapter exists from the first
            // setup on.
            bannerViewPager.setAdapter(getBannerAdapter());
            bannerViewPager.setLifecycleRegistry(getLifecycle());
            int target = this.category;
            ArrayList list = new ArrayList();
            list.addAll(VipUtils.getDefaultVipSubs());
            list.addAll(VipUtils.getVipSubsByLevel(target));

            // position of the entry with the selected tag, -1 if none
            int startIndex = 0;

            // Example: default entries tagged 0 and 1 with selectedTagId 1 stop the loop with
            // startIndex 1; if no entry matches, the exhausted iterator sets -1.
            Iterator iterator = list.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    startIndex = -1;
                    break;
                }

                Object element = iterator.next();
                VipSubEntity item = (VipSubEntity) element;
                if (item.getTagId() == selectedTagId) {
                    break;
                }
                ++startIndex;
            }

            bannerViewPager.create(list);
            // Posted to the pager's message queue, so it runs after create has taken the list
            // rather than during this call.
            bannerViewPager.post(new DeferredAction2(bannerViewPager, startIndex, 0));
        }
    }

    @Override
    public String getLogTag() {
        return "VipPreviewDialog";
    }
}
