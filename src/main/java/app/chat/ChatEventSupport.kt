package app.chat

import androidx.lifecycle.LifecycleOwner
import app.callback.CallbackInterface
import app.common.Logger2
import app.net.FamilyApi
import app.session.UserSession
import callback.ResultCallback
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import app.factory.MultiCallback
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.task.RequestSigner
import app.collection.MapUtils
import com.nw.nawa.voice.business.message.entity.MessageUIEntity
import com.nw.nawa.voice.business.profile.entity.SimpleUserInfoEntity
import net.rentarex.HttpRequestFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** The conversation list's last step, once its messages and families are known. */
object ChatEventSupport {
    /**
     * Fetches the users of [userIds] (/user/batchSimpleUser) and puts their avatar, nickname and
     * VIP level on the one-to-one [conversations] with the same contact id, then hands the
     * conversations to [callback]. Without ids, or when the fetch fails, they go on as they are.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun refresh(callback: (Any?) -> Unit, owner: LifecycleOwner, userIds: List<*>, conversations: List<MessageUIEntity>) {
        if (userIds.isEmpty()) {
            callback(ArrayList(conversations))
            return
        }
        val onUsers = object : CallbackInterface {
            override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
                if (code == 200) {
                    val users = (data as List<*>?).orEmpty().filterIsInstance<SimpleUserInfoEntity>().associateBy { it.uid }
                    conversations.filter { !it.isTeam }.forEach { conversation ->
                        users[conversation.intContactId]?.let { user ->
                            conversation.avatar = user.avatar
                            conversation.name = user.nick
                            conversation.vipLevel = user.vipInfo?.vipLevel ?: 0
                        }
                    }
                }
                callback(ArrayList(conversations))
                return Unit
            }
        }
        val params = MapUtils.paramsOf("uids" to userIds.joinToString(","))
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/user/batchSimpleUser")
        val request = HttpRequestFactory.post("/user/batchSimpleUser")
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        LifecycleBinder.bind(request.toObservable(typeOf<List<SimpleUserInfoEntity>>().javaType), owner)
            .subscribe(MultiCallback(kind = 10, target = onUsers), MultiCallback(kind = 11, target = onUsers))
    }

    /**
     * The conversation list's step after the previews: a family group conversation gets the
     * user's family (its cover, title and mute state, FamilyInfoUpdater); then the users of
     * [userIds] are fetched (ChatEventSupport.refresh) and the list goes to [callback].
     */
    @JvmStatic
    fun fetchTeamInfo(callback: ResultCallback, owner: LifecycleOwner, userIds: ArrayList<*>, items: ArrayList<MessageUIEntity>) {
        val onList: (Any?) -> Unit = { callback.invoke(it) }
        val team = items.firstOrNull { it.isTeam }
        if (team == null) {
            ChatEventSupport.refresh(onList, owner, userIds, items)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val updater = FamilyInfoUpdater(items, owner, userIds as ArrayList<MessageUIEntity>, onList, team)
        FamilyApi.getFamilyInfo(owner, UserSession.getUid()) { _, family -> updater.invoke(family as FamilyEntity?) }
    }
}
