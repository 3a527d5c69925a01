/*
 * Shows the outcome of an egg smash as a popup: a header with the egg count, a price line, a
 * four-column grid of prizes and two buttons. bindViews reads rewardKey and style once to choose
 * texts, colours and backgrounds, so changing them afterwards does not restyle the views already
 * shown. The prize grid's adapter is created lazily and filled with
 * LinearBarcodeWriter.secondList, and the close and footer buttons go to ExpandBeanClickListener
 * with codes 0 and 1.
 */
package app.egg;

import app.binding.EggResultBinding;
import app.util4.LinearBarcodeWriter;
import app.room.game.EggPrizeAdapter;
import app.text.CommonUtils;
import app.tracking.ViewUtils;
import app.ui.base.BaseDialog;
import app.util.pair.SafeLazy;
import app.util.ResourceUtils;
import app.vap.LazyFactory;
import app.view.ViewFinder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.nw.nawa.voice.R;

public final class EggResultDialog
extends BaseDialog<EggResultBinding> {
    /**
     * Lazy holder whose factory, ServiceFactory kind 1, builds an EggPrizeAdapter the first time
     * getRewardAdapter is called.
     */
    public final SafeLazy rewardAdapter$delegate;
    /**
     * 1 selects the silver look and prices; any other value selects the golden look.
     */
    public int style;
    /**
     * Egg count key, also posted by ExpandBeanClickListener; values other than "one", "ten" or
     * "hundred" leave the header and price texts unset by bindViews.
     */
    public String rewardKey;

    /**
     * Defaults are one egg in the silver style.
     */
    public EggResultDialog(Activity activity) {
        super(activity);
        this.rewardKey = "one";
        this.style = 1;
        this.rewardAdapter$delegate = LazyFactory.create(new ServiceFactory(1));
    }

    private final EggPrizeAdapter getRewardAdapter() {
        return (EggPrizeAdapter) this.rewardAdapter$delegate.getValue();
    }

    @Override
    public int getImplLayoutId() {
        return 2131558514;
    }

    @Override
    public String getLogTag() {
        return "EggResultDialog";
    }

    /**
     * Looks up each required child in turn, setting id to the view about to be checked, so when a
     * lookup returns null the exception names exactly that view. Two TextViews are only checked
     * for presence and are not stored in the binding.
     */
    public EggResultBinding getViewBinding() {
        View popupImplView = this.getPopupImplView();
        int id = 2131362925;
        LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.egg_result_footer_layout, popupImplView);
        if (footerLayout != null) {
            id = 2131363242;
            RecyclerView rewardList = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_reward, popupImplView);
            if (rewardList != null) {
                id = R.id.tv_amount;
                TextView priceText = (TextView) ViewFinder.findChildViewById(R.id.tv_amount, popupImplView);
                if (priceText != null) {
                    id = 2131363505;
                    TextView closeButton = (TextView) ViewFinder.findChildViewById(R.id.tv_confirm, popupImplView);
                    if (closeButton != null) {
                        id = 2131363823;
                        TextView headerText = (TextView) ViewFinder.findChildViewById(R.id.tv_tip, popupImplView);
                        if (headerText != null) {
                            id = 2131363827;
                            if ((TextView) ViewFinder.findChildViewById(R.id.egg_result_7f3, popupImplView) != null) {
                                id = 2131363830;
                                if ((TextView) ViewFinder.findChildViewById(R.id.egg_result_7f6, popupImplView) != null) {
                                    return new EggResultBinding((ConstraintLayout) popupImplView, footerLayout, rewardList, priceText, closeButton, headerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some lookup failed; id still holds the missing view's resource id.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindViews() {
        this.binding = this.getViewBinding();
        EggResultBinding eggResultBinding = this.getMViewBinding();
        if (eggResultBinding != null) {
            View root = eggResultBinding.root;
            View footerLayout = eggResultBinding.footerLayout;
            TextView headerText = eggResultBinding.headerText;
            TextView closeButton = eggResultBinding.closeButton;
            TextView priceText = eggResultBinding.priceText;
            // The close button uses code 0, which only releases the dialog.
            ViewUtils.setClickListener(closeButton, null, new ExpandBeanClickListener(this, 0), 3);
            RecyclerView rewardList = eggResultBinding.rewardList;
            // Prizes are laid out four per row; with no item animator, list updates appear without
            // change animations.
            rewardList.setLayoutManager(new GridLayoutManager(rewardList.getContext(), 4));
            rewardList.setAdapter(this.getRewardAdapter());
            rewardList.setItemAnimator(null);
            rewardList.setHasFixedSize(true);
            String key = this.rewardKey;
            // A Java string switch: the hash picks a case and equals confirms it, so a key such as
            // "two" matches nothing and the header is not set here.
            switch (key.hashCode()) {
                case 1265392174: {
                    if (!key.equals("hundred")) break;
                    // For "hundred" the header becomes "100 " followed by the localized string.
                    CommonUtils.setConcatenatedText("100 ", ResourceUtils.getString(2131952901, null), headerText);
                    break;
                }
                case 114717: {
                    if (!key.equals("ten")) break;
                    CommonUtils.setConcatenatedText("10 ", ResourceUtils.getString(2131952901, null), headerText);
                    break;
                }
                case 110182: {
                    if (!key.equals("one")) break;
                    CommonUtils.setConcatenatedText("1 ", ResourceUtils.getString(2131952901, null), headerText);
                }
            }
            // Style 1 prices per count are 50, 500 and 5000; the else branch uses 200, 2000 and
            // 20000 and also recolours the close, price and header texts.
            if (this.style == 1) {
                root.setBackgroundResource(2131230914);
                closeButton.setBackgroundResource(2131230912);
                footerLayout.setBackgroundResource(2131230911);
                String priceKey = this.rewardKey;
                switch (priceKey.hashCode()) {
                    case 1265392174: {
                        if (!priceKey.equals("hundred")) break;
                        priceText.setText("5000");
                        break;
                    }
                    case 114717: {
                        if (!priceKey.equals("ten")) break;
                        priceText.setText("500");
                        break;
                    }
                    case 110182: {
                        if (!priceKey.equals("one")) break;
                        priceText.setText("50");
                    }
                }
            } else {
                root.setBackgroundResource(2131230902);
                closeButton.setBackgroundResource(2131230901);
                closeButton.setTextColor(ResourceUtils.getColor(2131099865));
                priceText.setTextColor(ResourceUtils.getColor(2131099865));
                headerText.setTextColor(ResourceUtils.getColor(2131099865));
                footerLayout.setBackgroundResource(2131230900);
                String priceKey = this.rewardKey;
                switch (priceKey.hashCode()) {
                    case 1265392174: {
                        if (!priceKey.equals("hundred")) break;
                        priceText.setText("20000");
                        break;
                    }
                    case 114717: {
                        if (!priceKey.equals("ten")) break;
                        priceText.setText("2000");
                        break;
                    }
                    case 110182: {
                        if (!priceKey.equals("one")) break;
                        priceText.setText("200");
                    }
                }
            }
            // The footer uses code 1, which posts the current rewardKey as an EventExpandBeanTimes
            // before releasing the dialog.
            ViewUtils.setClickListener(footerLayout, null, new ExpandBeanClickListener(this, 1), 3);
        }
        // This runs even when the binding is null, so the adapter always receives
        // the last smash's prizes (LinearBarcodeWriter.secondList).
        this.getRewardAdapter().submitList((java.util.List) LinearBarcodeWriter.secondList);
    }
}
