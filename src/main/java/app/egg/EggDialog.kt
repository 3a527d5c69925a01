package app.egg

import android.content.Context
import androidx.collection.arrayMapOf
import app.binding.EggDialogBinding
import app.common.Logger2
import app.medal.EventObserver
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.task.RequestSigner
import app.text.CommonUtils
import app.topup.ResultDispatcher
import app.ui.base.BaseDragPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanTimes
import com.nw.nawa.voice.global.EventOnWalletChange
import com.nw.nawa.voice.global.EventReqMyWallet
import com.nw.nawa.voice.business.room.game.egg.entity.EggBarrageEntity
import com.nw.nawa.voice.business.room.game.egg.entity.EggResultEntity
import net.rentarex.HttpRequestFactory
import pag.PagLoader

/**
 * The smash-eggs game popup: the player picks the silver ([type] 1) or golden (2) egg and smashes
 * it once, ten or a hundred times ([selectedCount] "one", "ten", "hundred"); the barrage over it
 * shows other players' prizes of [barrageType]. EggPickListener handles the egg and smash controls,
 * DialogClickListener the rank, record, reward, rule and close buttons and the gold balance (a
 * top-up); the smash result reaches ResultDispatcher, which shows it.
 */
class EggDialog(context: Context) : BaseDragPopup<EggDialogBinding>(context) {
    /** 1 for the silver egg, 2 for the golden one. */
    @JvmField
    var type = 1

    /** The kind of prizes the barrage shows; it follows the egg type. */
    @JvmField
    var barrageType = 1

    /** The last smash count chosen: "one", "ten" or "hundred" (EggResultDialog's key). */
    @JvmField
    var selectedCount = "one"

    /** Whether a smash is on its way; the controls wait until it is over. */
    @JvmField
    var requesting = false

    /** Sets the smash buttons' background for the current egg type (run after a tap or a tab change). */
    @JvmField
    val resetAction = DialogTask(this, 0)

    /** Runs when the smash animation ends: shows the result popup and resets. */
    @JvmField
    val endAction = DialogTask(this, 1)

    /** Runs after a shown prize animation: resets the animation and the request state. */
    @JvmField
    val loopAction = DialogTask(this, 2)

    /** Watches the egg's PAG frames: it loops the idle part and, once a smash has played to its end, runs [endAction]. */
    val animationListener = app.action.LambdaDispatcher(2, this).invoke() as EggAnimationListener

    override fun getImplLayoutId(): Int = R.layout.egg_dialog

    override fun getViewBinding(): EggDialogBinding = EggDialogBinding.bind(popupImplView)

    override fun getLogTag(): String = "EggDialog"

    override fun setupDialog() {
        super.setupDialog()
        val b = mViewBinding ?: return
        b.silverTab.setOnClickListener(EggPickListener(this, b, 0))
        b.goldenTab.setOnClickListener(EggPickListener(this, b, 1))
        b.priceOne.setOnClickListener(EggPickListener(this, b, 2))
        b.priceTen.setOnClickListener(EggPickListener(this, b, 3))
        b.priceHundred.setOnClickListener(EggPickListener(this, b, 4))
        b.ivRank.setOnClickListener(DialogClickListener(this, 0))
        b.ivRecord.setOnClickListener(DialogClickListener(this, 1))
        b.ivReward.setOnClickListener(DialogClickListener(this, 2))
        b.ivRule.setOnClickListener(DialogClickListener(this, 3))
        b.ivClose.setOnClickListener(DialogClickListener(this, 4))
        b.tvLeftGold.setOnClickListener(DialogClickListener(this, 5))
        // As ExpandBeanDialog does: the gold left follows the wallet, and the result popup's smash-again
        // (EventExpandBeanTimes, the count key) smashes again.
        LiveEventBus.get(EventOnWalletChange::class.java).observe(this, EventObserver<EventOnWalletChange>(27, b))
        LiveEventBus.get(EventExpandBeanTimes::class.java).observe(this, EventObserver<EventExpandBeanTimes>(28, this))
        // At open the silver egg shows, as its tab sets it: its PAG (watched by animationListener),
        // its prices and the gold that the wallet answer brings.
        b.pagView.addListener(animationListener)
        PagLoader.load(b.pagView, "https://cdn.example/assert/pag/egg_silver.pag", null, 12)
        b.silverTab.isSelected = true
        b.priceOne.text = "50"
        b.priceTen.text = "500"
        b.priceHundred.text = "5000"
        updateSelection()
        b.container.post(resetAction)
        loadRecentPrizes()
        LiveEventBus.get(EventReqMyWallet::class.java).post(EventReqMyWallet())
    }

    /** Marks the smash button of [selectedCount] as the selected one. */
    fun updateSelection() {
        val b = mViewBinding ?: return
        b.priceOne.isSelected = selectedCount == "one"
        b.priceTen.isSelected = selectedCount == "ten"
        b.priceHundred.isSelected = selectedCount == "hundred"
    }

    /** Gives the three smash buttons the background [resId]. */
    fun setButtonBackground(resId: Int) {
        val b = mViewBinding ?: return
        b.priceOne.setBackgroundResource(resId)
        b.priceTen.setBackgroundResource(resId)
        b.priceHundred.setBackgroundResource(resId)
    }

    /**
     * Smashes the current egg [count] times ("one", "ten" or "hundred"); [byUser] tells a tap
     * (which plays the smash animation) from a count sent by the room. Nothing happens while a
     * smash is on its way.
     */
    fun smashEgg(count: String, byUser: Boolean) {
        if (requesting) return
        selectedCount = count
        requesting = true
        val times = when (count) {
            "hundred" -> 100
            "ten" -> 10
            else -> 1
        }
        val result = app.animation.LambdaDispatcher(ResultDispatcher(29, this), byUser, 8)
        val params = arrayMapOf<String, Any>("type" to type, "times" to times, "roomUid" to RoomStateManager.roomUid())
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求POST=/egg/smashEgg")
        CommonUtils.execute(HttpRequestFactory.post("/egg/smashEgg"), params, EggResultEntity::class.java, false, this)
            .subscribe(
                { value: Any? -> result.invoke(200, value, "") },
                api.callback.CallbackDispatcher(0, result),
            )
    }

    /** Loads the latest prizes of the current egg [type] (as [barrageType]) into the barrage. */
    fun loadRecentPrizes() {
        val b = mViewBinding ?: return
        barrageType = type
        val onList = app.chat.LambdaDispatcher(20, b, this)
        val params = arrayMapOf<String, Any>("type" to barrageType)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求POST=/egg/getRecentPrizes")
        CommonUtils.execute(HttpRequestFactory.post("/egg/getRecentPrizes"), params, EggBarrageEntity::class.java, true, this)
            .subscribe(
                { value: Any? -> onList.invoke(value ?: emptyList<EggBarrageEntity>()) },
                { e: Throwable -> HttpManager.handleRequestError("/egg/getRecentPrizes", e, null) },
            )
    }

    /** Closes the popup (its close button). */
    fun release() {
        dismiss()
    }
}
