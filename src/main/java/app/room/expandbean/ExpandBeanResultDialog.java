/*
 * Popup listing prizes in a four-column grid, with a close button and a confirm button labelled
 * with the ticket count. setupDialog wires both buttons to ResultClickListener (mode 0 closes,
 * mode 1 confirms) and configures the RecyclerView with the lazily created BeanPrizeAdapter. It
 * then submits LinearBarcodeWriter.firstList to that adapter. The confirm listener reads
 * ticketCount at click time, so the value held when the button is clicked is the one posted.
 */
package app.room.expandbean;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExpandBeanResultBinding;
import app.egg.ServiceFactory;
import app.room.game.BeanPrizeAdapter;
import app.room2.Easing;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import app.util.ResourceUtils;
import app.util.pair.SafeLazy;
import app.util4.LinearBarcodeWriter;
import app.util2.AppUtils;
import app.vap.LazyFactory;

/**
 * 展示奖品结果弹窗。
 */
public final class ExpandBeanResultDialog extends BaseCenterPopup {

    public static final int defaultIndex = 0;

    /** 抽取次数，显示在确认按钮上，并随 EventExpandBeanTimes 发送 */
    public String ticketCount = "50";

    /**
     * 奖品列表适配器（懒加载）。
     */
    public final SafeLazy prizeAdapterLazy = LazyFactory.create(new ServiceFactory(13));

    public ExpandBeanResultDialog(Activity activity) {
        super(activity);
    }

    /**
     * The lazy value is created on first access and cast to BeanPrizeAdapter. setAdapter and
     * submitList both obtain the adapter through this method.
     */
    private final BeanPrizeAdapter getPrizeAdapter() {
        return (BeanPrizeAdapter) prizeAdapterLazy.getValue();
    }

    @Override
    public int getImplLayoutId() {
        return 2131558522;
    }

    @Override
    public String getLogTag() {
        return "ExpandBeanResultDialog";
    }

    /**
     * 初始化结果弹窗的 UI 和交互逻辑。
     */
    @Override
    public final void setupDialog() {
        super.setupDialog();

        // A null binding skips wiring the buttons and the list, but the submitList call after this
        // block still runs.
        ExpandBeanResultBinding binding = (ExpandBeanResultBinding) this.getMViewBinding();
        if (binding != null) {
            TextView rechargeButton = binding.confirmButton;
            // 点击关闭按钮关闭弹窗
            ViewUtils.setClickListener(binding.closeButton, null, new ResultClickListener(this, 0), 3);
            // 点击确认按钮
            ViewUtils.setClickListener(rechargeButton, null, new ResultClickListener(this, 1), 3);
            RecyclerView prizeList = binding.prizeList;
            // 初始化奖品列表：4列网格，禁用默认动画
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(prizeList.getContext(), 4);
            prizeList.setLayoutManager(mLayoutManager);
            prizeList.setAdapter(this.getPrizeAdapter());
            // A null item animator turns off item change animations, and setHasFixedSize tells
            // RecyclerView that adapter changes do not alter its own size.
            prizeList.setItemAnimator(null);
            prizeList.setHasFixedSize(true);

            // The label is ticketCount and a string resource, each padded with spaces; with the
            // default "50" it reads " 50 " followed by the text and a trailing space. It is set
            // only once here, so a later change to ticketCount does not relabel the button.
            rechargeButton.setText((CharSequence) (Easing.concat(" ", this.ticketCount, " ", ResourceUtils.getString(2131952901, (Object[]) null), " ")));
        }

        // 初始化奖品列表数据
        this.getPrizeAdapter().submitList((java.util.List) LinearBarcodeWriter.firstList);
    }

    /**
     * ViewBinding生成方法
     * @return 绑定后的ViewBinding
     */
    @Override
    public ExpandBeanResultBinding getViewBinding() {
        // Five views must all be found, in order: close button, prize list, two award text views
        // and the confirm button. resId is updated before each lookup, so the exception below
        // names the first view that is missing.
        View rootView = this.getPopupImplView();
        int resId = 2131361951;
        TextView closeButton = ((TextView) AppUtils.findViewByIdRecursive(2131361951, rootView));
        if (closeButton != null) {
            resId = 2131363242;
            RecyclerView prizeList = ((RecyclerView) AppUtils.findViewByIdRecursive(2131363242, rootView));
            if (prizeList != null) {
                resId = 2131363425;
                TextView sivAward = ((TextView) AppUtils.findViewByIdRecursive(2131363425, rootView));
                if (sivAward != null) {
                    resId = 2131363426;
                    TextView sivAward1 = ((TextView) AppUtils.findViewByIdRecursive(2131363426, rootView));
                    if (sivAward1 != null) {
                        resId = 2131363823;
                        TextView confirmButton = ((TextView) AppUtils.findViewByIdRecursive(2131363823, rootView));
                        if (confirmButton != null) {
                            // confirmButton here is the view that setupDialog labels and wires to
                            // ResultClickListener mode 1.
                            return new ExpandBeanResultBinding((ConstraintLayout) rootView, closeButton, prizeList, confirmButton);
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
