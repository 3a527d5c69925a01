/*
 * Popup that shows five achievement slots for the current room and fills them from a GET to
 * /lottery/myAchieve. setupDialog runs after the base setup and takes the binding built by
 * getViewBinding. It gathers each slot's icon, title, amount and badge views into four parallel
 * lists, where index i is slot i, then sends the request with the room owner's uid as roomUid. The
 * request is bound to this dialog's lifecycle, and its result and error both go through a
 * SwitchCallback wrapping a LambdaDispatcher that holds the binding and this dialog.
 */
package app.room.expandbean;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanAchieveResultEntity;
import com.nw.nawa.voice.weight.StrokeTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import api.callback.SwitchCallback;
import app.lifecycle.LifecycleBinder;
import app.binding.ExpandBeanAchieveBinding;
import app.chat.LambdaDispatcher;
import app.chat.dialog.SwitchClickListener;
import app.home.ActionDispatcher;
import app.network.HttpManager;
import app.room.callback.RoomStateManager;
import app.task.RequestSigner;
import app.task.RoomViewBinding;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import app.collection.CollectionUtils;
import app.common.Logger2;
import app.collection.MapUtils;
import params.ParamMap;
import app.util.pair.Tuple2;
import app.util2.AppUtils;
import net.rentarex.HttpRequestFactory;
import ui.util.DispatchRunnable;

/**
 * 成就弹窗
 * 展示 5 个档位的成就数据。
 * 数据来源：/lottery/myAchieve。
 */
public final class ExpandBeanAchieveDialog extends BaseCenterPopup {

    /**
     * 5个档位的图标视图列表
     */
    public final ArrayList icons = new ArrayList();

    /**
     * 5个档位的标题视图列表
     */
    public final ArrayList titles = new ArrayList();

    /**
     * 5个档位的徽章视图列表
     */
    public final ArrayList badges = new ArrayList();

    /**
     * 5个档位的数量视图列表
     */
    public final ArrayList amounts = new ArrayList();

    public ExpandBeanAchieveDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getImplLayoutId() {
        // Layout resource the base popup uses for its content; getViewBinding looks up this
        // layout's views by id.
        return 2131558495;
    }

    @Override
    public String getLogTag() {
        return "ExpandBeanAchieveDialog";
    }

    /**
     * 初始化弹窗UI和数据
     */
    @Override
    public final void setupDialog() {
        super.setupDialog();

        // When getMViewBinding returns null, all of the setup below is skipped, including the
        // network request.
        ExpandBeanAchieveBinding binding = (ExpandBeanAchieveBinding) this.getMViewBinding();
        if (binding != null) {
            final RoomViewBinding slot0 = binding.slot0;
            RoomViewBinding slot1 = binding.slot1;
            RoomViewBinding slot2 = binding.slot2;
            RoomViewBinding slot3 = binding.slot3;
            final RoomViewBinding slot4 = binding.slot4;
            final ScrollView scrollView = binding.scrollView;
            // post defers DispatchRunnable to the view's message queue, so it runs later rather
            // than during setup.
            scrollView.post(new DispatchRunnable(6, binding));
            final ExpandBeanAchieveBinding viewBinding = binding;
            // The close button's click is routed to SwitchClickListener together with this dialog.
            ViewUtils.setClickListener(binding.closeButton, null, new SwitchClickListener(25, this), 3);

            // 初始化图标列表
            final ImageView[] iconViews = new ImageView[5];
            // Filling the arrays in order 0 to 4 fixes the index mapping, so icons.get(2),
            // titles.get(2), amounts.get(2) and badges.get(2) all belong to slot2. The four lists
            // must stay aligned by index.
            iconViews[0] = (ImageView) slot0.getGuard();
            iconViews[1] = (ImageView) slot1.getGuard();
            iconViews[2] = (ImageView) slot2.getGuard();
            iconViews[3] = (ImageView) slot3.getGuard();
            iconViews[4] = (ImageView) slot4.getGuard();
            List<ImageView> iconList = CollectionUtils.asList(iconViews);
            ArrayList viewsArray = this.icons;
            // addAll appends to the final list field, so a single setup leaves five views in each
            // list.
            viewsArray.addAll((Collection) iconList);

            // 标题列表
            final TextView[] titleViews = new TextView[5];
            // getBinding on each slot is cast to TextView; a slot view of another type makes the
            // cast throw ClassCastException.
            titleViews[0] = (TextView) slot0.getBinding();
            titleViews[1] = (TextView) slot1.getBinding();
            titleViews[2] = (TextView) slot2.getBinding();
            titleViews[3] = (TextView) slot3.getBinding();
            titleViews[4] = (TextView) slot4.getBinding();
            List<TextView> titleList = CollectionUtils.asList(titleViews);
            ArrayList viewsArray1 = this.titles;
            viewsArray1.addAll((Collection) titleList);

            // 数量列表
            final StrokeTextView[] amountViews = new StrokeTextView[5];
            // Amount views come from getFlag and are cast to StrokeTextView.
            amountViews[0] = (StrokeTextView) slot0.getFlag();
            amountViews[1] = (StrokeTextView) slot1.getFlag();
            amountViews[2] = (StrokeTextView) slot2.getFlag();
            amountViews[3] = (StrokeTextView) slot3.getFlag();
            amountViews[4] = (StrokeTextView) slot4.getFlag();
            List<StrokeTextView> amountList = CollectionUtils.asList(amountViews);
            ArrayList viewsArray2 = this.amounts;
            viewsArray2.addAll((Collection) amountList);

            // 徽章列表
            final ImageView[] badgeViews = new ImageView[5];
            // Badge views come from getQueue and are cast to ImageView.
            badgeViews[0] = (ImageView) slot0.getQueue();
            badgeViews[1] = (ImageView) slot1.getQueue();
            badgeViews[2] = (ImageView) slot2.getQueue();
            badgeViews[3] = (ImageView) slot3.getQueue();
            badgeViews[4] = (ImageView) slot4.getQueue();
            List<ImageView> badgeList = CollectionUtils.asList(badgeViews);
            ArrayList viewsArray3 = this.badges;
            viewsArray3.addAll((Collection) badgeList);

            // /lottery/myAchieve
            LambdaDispatcher apiCall = new LambdaDispatcher(25, viewBinding, this);

            // 准备请求参数
            ParamMap params = HttpManager.commonParams;
            Tuple2[] tuples = new Tuple2[1];
            // The only request parameter is roomUid, the room owner's uid read from
            // RoomStateManager when the dialog is set up.
            Integer ownerUid = RoomStateManager.getRoomOwnerUid();
            tuples[0] = new Tuple2("roomUid", ownerUid);
            ParamMap requestParams = MapUtils.paramsOf(tuples);
            // Both subscriber consumers below are built around this one SwitchCallback.
            SwitchCallback callback = new SwitchCallback(3, apiCall);

            // 发起请求
            HttpManager.prepare(false);
            RequestSigner.sign(requestParams, HttpManager.commonParams, requestParams, "sn");
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/lottery/myAchieve");
            HttpRequestFactory request = HttpRequestFactory.get("/lottery/myAchieve");
            request.prepare();
            // The encoded params go to createParser with the "data" key and
            // BeanAchieveResultEntity. The resulting observable is bound to this dialog by
            // LifecycleBinder before subscribe; the first consumer takes emitted results and the
            // second, an ActionDispatcher, takes errors.
            String encoded = HttpManager.encodeParams(requestParams);
            // 绑定生命周期并处理结果
            LifecycleBinder.bind(request.toObservable(RequestSigner.createParser(request.param, "data", encoded, BeanAchieveResultEntity.class, false)), this)
                    .subscribe(new com.netease.yunxin.artemis.ArtemisTask.b_2(2, callback), new ActionDispatcher(24, callback));
        }
    }

    /**
     * ViewBinding生成方法
     * @return 绑定后的ViewBinding
     */
    @Override
    public ExpandBeanAchieveBinding getViewBinding() {
        // Views are looked up in a fixed order: close button, five slots, scroll view, then the
        // title text. resId is set before each lookup, so when a view is missing the nested ifs
        // fall through with resId still holding that view's id. For example, a missing slot2
        // leaves resId at the slot2 id, and the exception message then carries its resource name.
        View rootView = this.getPopupImplView();
        int resId = 2131362419;
        ImageView closeButton = ((ImageView) AppUtils.findViewByIdRecursive(2131362419, rootView));
        if (closeButton != null) {
            resId = 2131362786;
            View slot0View = AppUtils.findViewByIdRecursive(2131362786, rootView);
            if (slot0View != null) {
                // Each slot root is wrapped by RoomViewBinding.bindBlockView; setupDialog later
                // reads the slot's child views from these wrappers.
                final RoomViewBinding slot0 = RoomViewBinding.bindBlockView(slot0View);
                resId = 2131362787;
                View slot1View = AppUtils.findViewByIdRecursive(2131362787, rootView);
                if (slot1View != null) {
                    RoomViewBinding slot1 = RoomViewBinding.bindBlockView(slot1View);
                    resId = 2131362788;
                    View slot2View = AppUtils.findViewByIdRecursive(2131362788, rootView);
                    if (slot2View != null) {
                        RoomViewBinding slot2 = RoomViewBinding.bindBlockView(slot2View);
                        resId = 2131362789;
                        View slot3View = AppUtils.findViewByIdRecursive(2131362789, rootView);
                        if (slot3View != null) {
                            RoomViewBinding slot3 = RoomViewBinding.bindBlockView(slot3View);
                            resId = 2131362790;
                            View slot4View = AppUtils.findViewByIdRecursive(2131362790, rootView);
                            if (slot4View != null) {
                                RoomViewBinding slot4 = RoomViewBinding.bindBlockView(slot4View);
                                resId = 2131363287;
                                ScrollView scrollView = ((ScrollView) AppUtils.findViewByIdRecursive(2131363287, rootView));
                                if (scrollView != null) {
                                    resId = 2131363850;
                                    TextView txtMyAchieve = ((TextView) AppUtils.findViewByIdRecursive(2131363850, rootView));
                                    if (txtMyAchieve != null) {
                                        // The binding is built only when all nine lookups succeed,
                                        // with the root view cast to ConstraintLayout.
                                        return new ExpandBeanAchieveBinding((ConstraintLayout) rootView, closeButton, slot0, slot1, slot2, slot3, slot4, scrollView, txtMyAchieve);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the id left in resId
        // into the name used in the NullPointerException.
        String resourceName = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
