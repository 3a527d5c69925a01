/*
 * Routes many unrelated request callbacks through one CallbackInterface implementation. The
 * constructor's caseId picks a branch of invoke, and target is cast to whatever object that branch
 * updates. In most branches, code is an Int status where 200 means success, result is the typed
 * payload, and json is a message string that is toasted on failure when it is non-empty. Some
 * branches also write shared singletons, such as the gift panel cache, the session user cache, a
 * cached tag or the billing flow, and three post LiveEventBus events. Every cast is unchecked, so
 * a caseId paired with a target or arguments of another type fails at the cast; every branch
 * returns UnitValue.
 */
package app.medal

import app.gift.GiftAnimHelper
import app.animation.GiftManager
import app.animation.PredicateDispatch
import app.billing.GPayManager
import app.billing2.BillingHelper
import app.billing2.TaggedCallback
import app.binding.GiftItemHolder
import app.binding.ManagerCountHolder
import app.chat.CaseDispatchLambda
import app.chat.LambdaDispatcher
import app.chat.ProductQueryCallback
import app.dialogs.VipConfirmSendDialog
import app.dispatch.GiftPanelPresenter
import app.dispatch.SwitchAction
import app.factory.ProfileUpdateHandler
import app.room.background2.EventHandlerFunction
import app.gift.GiftLevelHandler
import app.home.ListLoadCallback
import app.home.delegate.CoinAdapter
import app.home.delegate.WalletTabDelegate
import app.image.ImageLoader
import app.profile.adapter.AlbumAdapter
import app.rank.ListConsumer
import app.room.ModifyManagerDialog
import app.task.RequestSigner
import app.topup.ResultDispatcher
import app.ui.AppUtils
import app.ui.base.BaseFragment
import app.ui.dialog.ListUpdateCallback
import app.ui.listener.MultiLambda1
import app.ui.tabs.ExchangeFragment
import app.session.UserSession
import app.util.FeatureGate
import app.util.ToastUtils
import app.common.Logger2
import app.callback.CallbackInterface
import app.util.pair.UnitValue
import prefs.PreferenceStore
import com.android.billingclient.api.QueryProductDetailsParams
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity
import com.nw.nawa.voice.business.apprank.entity.AppRankHistoryEntity
import com.nw.nawa.voice.business.apprank.entity.AppRankListEntity
import com.nw.nawa.voice.business.gift.content.entity.GiftPagePayloadEntity
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.gift.entity.GiftLevelEntity
import com.nw.nawa.voice.business.gift.content.entity.GiftTabEntity
import com.nw.nawa.voice.business.gift.level.entity.SimpleRelationUser
import com.nw.nawa.voice.business.profile.entity.AlbumEntity
import com.nw.nawa.voice.business.profile.entity.UserRelationEntity
import com.nw.nawa.voice.business.wallet.entity.CoinEntity
import com.nw.nawa.voice.business.gift.level.entity.AgencyGiftLevelEntity
import com.nw.nawa.voice.business.gift.level.entity.GiftCpFirstEntity
import com.nw.nawa.voice.business.gift.level.entity.GiftLevelWealthEntity
import com.nw.nawa.voice.business.gift.level.entity.RelationEntity
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity
import com.nw.nawa.voice.business.home.entity.HomeItemEntity
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.business.like.entity.LikeRankRewardEntity
import com.nw.nawa.voice.business.medal.entity.MedalSpaceEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.entity.ManagerNumEntity
import com.nw.nawa.voice.business.wallet.entity.ExchangeEntity
import com.nw.nawa.voice.global.EventDismissCommonLoading
import com.nw.nawa.voice.global.EventReqMyWallet
import com.nw.nawa.voice.gpay.GoodsEntity
import com.nw.nawa.voice.gpay.OrderPayBean
import com.nw.nawa.voice.manager.resdown.FileResEntity
import android.widget.ImageView
import android.widget.TextView

// 回调处理器
class ResultHandler(
    val caseId: Int,
    val target: Any
) : CallbackInterface {

    /**
     * caseId 0 through 28 each have a branch, and any other value falls to the home-list branch at
     * the end. Each branch shadows code, result and json with cast locals, so those names inside a
     * branch refer to the narrowed values.
     */
    override fun invoke(code: Any?, result: Any?, json: Any?): Any = when (caseId) {
        0 -> {
            // 勋章详情返回
            val holder = target as GiftItemHolder
            // The status is not checked here: the views are filled even when the request failed,
            // and a null result shows 0 in every counter.
            val code = code as Int
            var result = result as MedalSpaceEntity?
            var json = json as String

            // A null result passes a null picture to the image loader.
            ImageLoader.loadScaledImage(result?.medalLevelPic, holder.medalIcon as ImageView)
            (holder.medalNumText as TextView).text = (result?.medalTotalNum ?: 0).toString()
            (holder.totalText as TextView).text = (result?.total ?: 0).toString()
            (holder.rankText as TextView).text = (result?.rank ?: 0).toString()
            UnitValue
        }

        1 -> { // 发送vip
            val store = target as VipConfirmSendDialog
            val code = code as Int
            var json = json as String

            // Loading is dismissed before the status is checked, so the spinner closes on both
            // success and failure.
            val eventBus = EventDismissCommonLoading()
            LiveEventBus.get(EventDismissCommonLoading::class.java).post(eventBus)

            // On success the dialog closes; on failure it stays open, and the server message is
            // toasted only when it is non-empty.
            if (code == 200) {
                ToastUtils.show(R.string.send_vip_success)
                store.dismiss()
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }


        2 -> {
            val target = target as GiftPanelPresenter
            val code = code as Int
            // In this case result carries the requested tab id and json carries the gift list; the
            // non-null cast fails on a null id before the !! below is reached.
            val tabId: Int? = result as Int
            val result = tabId!!.toInt()
            var json = json as List<GiftEntity>

            if (code == 200) {
                // Finds the panel item whose tabId equals the requested id, casting every item to
                // GiftTabEntity; takeIf turns the -1 not-found index into null, so nothing is
                // notified when the tab is absent.
                val index = target.getPanel().items.indexOfFirst { (it as GiftTabEntity).tabId == result }.takeIf { it > -1 }
                index?.let {
                    // The new gift list is handed to that single item as a payload with updateType
                    // 2.
                    target.getPanel().notifyItemChanged(
                        it, GiftPagePayloadEntity(updateType = 2, newGiftList = json)
                    )
                }
            } else {
                // On failure the tab id is removed from loadedIds, so the tab is no longer
                // recorded as loaded.
                target.loadedIds.remove(tabId)
            }
            UnitValue
        }

        3 -> {
            val target = target as ExchangeFragment
            val code = code as Int
            var result = result as ExchangeEntity?
            var json = json as String

            // Loading is dismissed first regardless of outcome; on success a wallet-refresh event
            // is posted before this fragment reloads its own data.
            target.dismissLoading()
            if (code == 200) {
                ToastUtils.show(R.string.exchange_success)
                EventReqMyWallet().also {
                    LiveEventBus.get(EventReqMyWallet::class.java).post(it)
                }
                target.refreshData()
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        4 -> {
            val target = target as WalletTabDelegate
            val code = code as Int
            var result = result as List<CoinEntity>?
            var json = json as String

            // The status is ignored, and whatever list arrived, including null, is submitted to
            // the coin adapter.
            val adapter = target.chargeAdapter.value as CoinAdapter
            adapter.submitList(result)
            UnitValue
        }

        5 -> {
            val target = target as GiftLevelHandler
            val code = code as Int
            var result = result as RelationEntity?
            var json = json as String

            // Cases 5, 8, 9, 11 and 13 share this shape: the handler runs only on status 200 with
            // a non-null payload, otherwise a non-empty message is toasted. A 200 with a null
            // payload does nothing at all.
            if (code == 200 && result != null) {
                target.invoke(result)
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        6 -> {
            val target = target as ListUpdateCallback
            val code = code as Int
            var result = result as List<SimpleRelationUser>?
            var json = json as String

            // A null list becomes an empty one. The second argument is true when the page held 20
            // or more users: 20 gives true, while 19 or null gives false.
            target.invoke(result ?: mutableListOf<SimpleRelationUser>(), (result?.size ?: 0) >= 20)
            UnitValue
        }

        7 -> {
            val target = target as CaseDispatchLambda
            val code = code as Int
            val result = result as GiftLevelEntity?
            val result2 = result
            var json = json as String

            // result2 is only an alias of result; the same 200-and-non-null rule applies.
            if (code == 200 && result2 != null) {
                target.invoke(result2)
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        8 -> {
            val target = target as GiftLevelHandler
            val code = code as Int
            var result = result as RelationEntity?
            var json = json as String

            if (code == 200 && result != null) {
                target.invoke(result)
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        9 -> {
            val target = target as GiftLevelHandler
            val code = code as Int
            var result = result as GiftLevelWealthEntity?
            var json = json as String

            if (code == 200 && result != null) {
                target.invoke(result)
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        10 -> {
            val target = target as LambdaDispatcher
            val code = code as Int
            var result = result as AgencyGiftLevelEntity?
            var json = json as String

            if (code == 200 && result != null) {
                target.invoke(result)
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        11 -> {
            val target = target as GiftLevelHandler
            val code = code as Int
            var result = result as GiftCpFirstEntity?
            var json = json as String

            if (code == 200 && result != null) {
                target.invoke(result)
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        12 -> {
            val target = target as GiftLevelHandler
            val code = code as Int
            var result = result as GiftCpFirstEntity?
            var json = json as String

            // Unlike case 11, a status of 200 calls the handler even when the payload is null.
            if (code == 200) {
                target.invoke(result)
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        13 -> {
            val target = target as GiftLevelHandler
            val code = code as Int
            var result = result as UpgradeLevelEntity?
            var json = json as String

            if (code == 200 && result != null) {
                target.invoke(result)
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        14 -> {
            val target = target as ResultDispatcher
            val code = code as Int
            val result = result as List<UserInfoEntity>?
            val result2 = result
            var json = json as String

            // An empty list counts as failure here: a 200 with no users falls to the toast branch,
            // which shows nothing if the message is empty too.
            if ((code == 200 && result2 != null) && result2.isNotEmpty()) {
                target.invoke(result2)
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        15 -> {
            val target = target as MultiLambda1
            val code = code as Int
            // The payload is a single Long; a value of 0 is still passed on, and only null is
            // rejected.
            val result = result as Long?
            val result2 = result
            var json = json as String

            if ((code == 200 && result2 != null)) {
                target.invoke(result2)
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        16 -> {
            val target = target as SwitchAction
            val code = code as Int
            val result = result as MutableList<GiftEntity>?
            val result2 = result
            var json = json as String

            // Only code 200 updates the cache and runs target. Items matching EventHandlerFunction(2)
            // are removed first.
            if (code == 200) {
                result2?.let {
                    if (result2.isNotEmpty()) {
                        // removeIf edits the received list object in place before it is cached.
                        it.removeIf(PredicateDispatch(EventHandlerFunction(2), 0))
                    }
                }
                // The list is stored under key 25 even when null arrived, as a new empty list, and
                // target runs only after this cache write.
                GiftManager.giftPanelCache.put(25, result2 ?: mutableListOf())
                target()
            }
            UnitValue
        }

        17 -> { // 房管统计
            val target = target as ManagerCountHolder
            val code = code as Int
            val result = result as ManagerNumEntity?
            val result2 = result
            var json = json as String

            if ((code == 200 && result2 != null)) {
                // The super and normal manager labels are each formatted from their current and
                // maximum counts.
                target.superManagerText.text = RequestSigner.formatCount(
                    result2.curSuperManagerNum, result2.maxSuperManagerNum,"(","/",")"
                )
                target.normalManagerText.text = RequestSigner.formatCount(
                    result2.curNormalManagerNum, result2.maxNormalManagerNum,"(","/",")"
                )
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        18 -> {
            val target = target as ModifyManagerDialog
            val code = code as Int
            var json = json as String

            if (code == 200) {
                // On success the optional callback receives the dialog's role before the dialog
                // closes; on failure the dialog stays open.
                target.callback?.let { it(target.role) }
                target.dismiss()
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        19 -> {
            val target = target as BaseFragment
            // This case takes a Boolean and two lists rather than the status/payload/message
            // triple; the casts still run, then only the waiting dialog is shown.
            val code = code as Boolean
            var result = result as List<*>
            var json = json as List<*>

            target.showWaitingDialog()

            UnitValue
        }

        20 -> {
            val target = target as ProfileUpdateHandler
            val code = code as Int
            var result = result as MutableList<UserRelationEntity>?
            var json = json as String

            // The status is ignored, and null becomes an empty mutable list.
            target.invoke(result ?: mutableListOf<UserRelationEntity>())
            UnitValue
        }

        21 -> {
            val target = target as ResultDispatcher
            // Here code carries a Throwable, which is forwarded to the dispatcher; result and json
            // are not read.
            val code = code as Throwable
            target.invoke(code)
            UnitValue
        }

        22 -> {
            val target = target as AlbumAdapter
            val code = code as Int
            var result = result as List<AlbumEntity>?
            var json = json as String
            // No status check is made: a null list is submitted as is.
            target.submitList(result)
            UnitValue
        }


        23 -> {
            val target = target as LambdaDispatcher
            val code = code as Int
            var result = result as List<UserInfoEntity>?
            var json = json as String
            // Each user is written into the shared session cache under its uid as a string,
            // replacing any entry with that uid; if the list repeats a uid, the later one wins.
            val userCache = UserSession.userCache
            result?.forEach { item ->
                userCache[item.uid.toString()] = item
            }
            // The whole cache is passed on, not only the new users, so a null list still delivers
            // the existing cache.
            target.invoke(userCache)
            UnitValue
        }

        24 -> {
            // Here the target is the product being bought, not a view or listener.
            val goodsEntity = target as GoodsEntity
            val code = code as Int
            var result = result as OrderPayBean?
            var json = json as String

            val eventBus = EventDismissCommonLoading()
            LiveEventBus.get(EventDismissCommonLoading::class.java).post(eventBus)

            // Success needs status 200 and an order; the order's recordId travels with the product
            // id into the query callback.
            if (code == 200 && result != null) {
                Logger2.log(4, "GPayManager", "订单创建成功 $result")
                val productId = goodsEntity.chargeProdId
                val recordId = result.recordId
                Logger2.log(4, "GPayManager", "开始查询支付档位信息 productId=$productId")
                val productIdText = productId.toString()
                val productType = GPayManager.productType
                val callback = ProductQueryCallback(3, productId, recordId)
                // A non-null entry in pendingRequests for this product id skips the query, and the
                // callback runs at once with code 0.
                if (BillingHelper.pendingRequests[productIdText] != null) {
                    // 商品信息已缓存，直接回调
                    callback.invoke(0, "", 1)
                } else {
                    // Builds a details query for exactly one product, using the product type
                    // currently held by GPayManager.
                    val product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productIdText)
                        .setProductType(productType)
                        .build()
                    val params = QueryProductDetailsParams.newBuilder()
                        .setProductList(listOf(product))
                        .build()
                    val billingClient = BillingHelper.billingClient
                    // Without a billing client, the callback receives code 2004 and the name of
                    // the call that could not be made.
                    if (billingClient != null) {
                        billingClient.queryProductDetailsAsync(params, TaggedCallback(0, callback))
                    } else {
                        callback.invoke(2004, "queryProductDetailsAsync", 0)
                    }
                }
            } else {
                // A failed order shows no toast here; loading was already dismissed above, and the
                // server message goes into the error report instead.
                GPayManager.reportError(
                    18,
                    "订单创建失败_1", "1001", json, false
                )
            }
            UnitValue
        }

        25 -> {
            val target = target as CaseDispatchLambda
            val code = code as Int
            var result = result as AppRankHistoryEntity?
            val result2 = result
            var json = json as String

            if ((code == 200 && result2 != null)) {
                target.invoke(result2)
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        26 -> {
            val target = target as ListConsumer
            val code = code as Int
            val result = result as AppRankListEntity?
            val result2 = result
            var json = json as String

            if ((code == 200 && result2 != null)) {
                // A null rank list inside a valid payload is passed on as an empty list.
                target.invoke(result2.rankVoList ?: mutableListOf<AppRankEntity>())
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        27 -> {
            val target = target as ResultDispatcher
            val code = code as Int
            var result = result as Map<Int, List<LikeRankRewardEntity>>?
            var json = json as String
            if (code == 200 && result != null) {
                val list: MutableList<List<LikeRankRewardEntity>> = mutableListOf()
                // Keys are visited in ascending order, so key 1 is always inserted into an empty
                // list at index 0, and the padding keeps each later insert index in range. Keys
                // outside 1 to 3 add nothing.
                for ((key, value) in result.toSortedMap()) {
                    // A missing lower key leaves an empty list in its place.
                    while (key in 2..3 && list.size < key - 1) list.add(emptyList())
                    // Example: keys {1, 3} give [v1], then padding gives [v1, []], then [v1, [],
                    // v3]; key 2 alone gives [[], v2]. A missing trailing key leaves the list
                    // shorter than three.
                    when (key) {
                        1 -> list.add(0, value)
                        2 -> list.add(1, value)
                        3 -> list.add(2, value)
                    }
                }
                target.invoke(list)
                // When the feature gate is on, the animation file of every reward item is
                // downloaded after the handler has received the list.
                if (FeatureGate.isEnabled()) {
                    list.forEach { items ->
                        items.forEach { item ->
                            GiftAnimHelper.download(FileResEntity(item.svgaUrl))
                        }
                    }
                }
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        28 -> {
            val target = target as ListConsumer
            val code = code as Int
            val result = result as AppRankListEntity?
            val result2 = result
            var json = json as String

            if ((code == 200 && result2 != null)) {
                target.invoke(result2.rankVoList ?: mutableListOf<AppRankEntity>())
                // Besides delivering the list, this case stores the payload's skipUrl in
                // AppUtils.cachedTag, overwriting the previous value.
                AppUtils.cachedTag = result2.skipUrl
            } else if (json.length > 0) {
                ToastUtils.show(json)
            }
            UnitValue
        }

        else -> {
            // Catch-all for any caseId not matched above, including negative values and values
            // past 28.
            val target = target as ListLoadCallback
            val code = code as Int
            var result = result as List<HomeItemEntity>?
            var json = json as String

            val list = mutableListOf<HomeUIEntity>()
            // Every item gets the same first argument: 4 when the stored preference flag is true,
            // and 2 when it is false or absent.
            val numCols = if (PreferenceStore.store().getBoolean("IS_HOME_MENU_HORIZONTAL", false)) 4 else 2
            result?.forEach {
                list.add(HomeUIEntity(numCols, homeData = it))
            }
            // As in case 6, the flag is true when 20 or more items arrived; a null list gives an
            // empty list and false.
            target.invoke(list, list.size >= 20)
            UnitValue
        }
    }
}
