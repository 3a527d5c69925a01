package app.net

import androidx.lifecycle.LifecycleOwner

/**
 * The family requests of FamilyApi.kt as static calls with the owner first, under the names their
 * callers use (Kotlin and Java alike).
 */
object FamilyApi {
    /** Kind of list the family list screen shows (0: all families). */
    const val MODE: Int = 0

    /** Page number of the apply list; 1 after a refresh. */
    @JvmField var pageNo: Int = 1

    /** Families already loaded, by family id or IM team id. */
    @JvmField val cache: HashMap<Any?, Any?> = HashMap()

    /** The same map as cache, under the name some callers use. */
    @JvmField val pageNoFirst: HashMap<Any?, Any?> = cache

    @JvmStatic
    fun checkChatContent(owner: LifecycleOwner, familyId: Int, inputText: String, type: Int, callback: () -> Any?) =
        owner.checkChatContent(familyId, inputText, type, callback)

    @JvmStatic
    fun checkSendPermission(owner: LifecycleOwner, familyId: Int, inputText: String, type: Int, callback: () -> Any?) =
        owner.checkChatContent(familyId, inputText, type) { callback() }

    @JvmStatic
    fun hasApplyFamily(owner: LifecycleOwner, callback: (Any?) -> Any?) = owner.hasApplyFamily { callback(it) }

    /** Whether the user has applied to a family (the group chat's apply info). */
    @JvmStatic
    fun loadApplyInfo(owner: LifecycleOwner, callback: (Any?) -> Unit) = owner.hasApplyFamily(callback)

    @JvmStatic
    fun getFamilyDetails(owner: LifecycleOwner, familyId: Int, callback: (Any?, Any?, Any?) -> Any?) =
        owner.getFamilyDetails(familyId) { a, b, c -> callback(a, b, c) }

    /** The family of the user targetUid. */
    @JvmStatic
    fun getFamilyInfo(owner: LifecycleOwner, targetUid: Int, callback: (Any?, Any?) -> Any?) =
        owner.getFamilyInfo(targetUid) { code, data -> callback(code, data) }

    @JvmStatic
    fun getFamilyDetail(owner: LifecycleOwner, targetUid: Int, callback: (Any?, Any?) -> Unit) =
        owner.getFamilyInfo(targetUid, callback)

    @JvmStatic
    fun fetchFamily(owner: LifecycleOwner, targetUid: Int, callback: (Any?, Any?) -> Unit) =
        owner.getFamilyInfo(targetUid, callback)

    @JvmStatic
    fun getFamilyMemberList(context: LifecycleOwner, refresh: Boolean, familyId: Int, pageSize: Int, callback: (Any?, Any?) -> Any?) =
        context.getFamilyMemberList(refresh, familyId, pageSize) { a, b -> callback(a, b) }

    @JvmStatic
    fun loadMembers(context: LifecycleOwner, refresh: Boolean, familyId: Int, pageSize: Int, callback: (Any?, Any?) -> Any?) =
        context.getFamilyMemberList(refresh, familyId, pageSize) { a, b -> callback(a, b) }

    /** The members of one memberType (1 owner, 2 admin, 3 member) among the family's first 200. */
    @JvmStatic
    fun loadMembersOfType(owner: LifecycleOwner, familyId: Int, memberType: Int, callback: (Any?) -> Any?) =
        owner.getFamilyMemberList(true, familyId, 200) { list, _ ->
            callback((list as? List<*>)?.filter {
                (it as? com.nw.nawa.voice.business.family.entity.FamilyMemberEntity)?.memberType == memberType
            })
        }

    @JvmStatic
    fun signFamily(owner: LifecycleOwner, familyId: Int, type: Int, callback: () -> Any?) =
        owner.signFamily(familyId, type) { callback() }

    @JvmStatic
    fun applyOrCancelJoin(owner: LifecycleOwner, familyId: Int, isApply: Boolean, callback: (Any?, Any?, Any?) -> Any?) =
        owner.applyOrCancelJoin(familyId, isApply) { a, b, c -> callback(a, b, c) }

    /** Removes the members of memberList from the family. */
    @JvmStatic
    fun requestKickList(owner: LifecycleOwner, familyId: Int, memberList: ArrayList<Int?>, callback: (Any?) -> Unit) =
        owner.kickOutFamily(familyId, memberList, callback)

    @JvmStatic
    fun kickOutFamily(owner: LifecycleOwner, familyId: Int, memberList: ArrayList<Int?>, callback: (Any?) -> Unit) =
        owner.kickOutFamily(familyId, memberList, callback)

    @JvmStatic
    fun setFamilyManager(familyId: Int, targetUid: Int, callback: (Any?) -> Any?, owner: LifecycleOwner, isSet: Boolean) =
        app.net.setFamilyManager(familyId, targetUid, { callback(it) }, owner, isSet)

    @JvmStatic
    fun updateMuteType(owner: LifecycleOwner, familyId: Int, targetUid: Int, muteType: Int, callback: (Any?) -> Unit) =
        owner.updateMuteType(familyId, targetUid, muteType, callback)

    /** updateFamily with the default arguments spelt out: mask bit 2 (name), 4 (desc), 8 (cover) unset. */
    @JvmStatic
    fun update(owner: LifecycleOwner, familyId: Int, name: String?, desc: String?, frontCover: String?, callback: (Any?) -> Unit, mask: Int) =
        owner.updateFamily(familyId, name, desc, frontCover, callback)
}
