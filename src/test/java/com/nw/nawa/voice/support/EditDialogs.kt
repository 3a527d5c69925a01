package com.nw.nawa.voice.support

import android.view.View
import android.view.ViewGroup
import app.network.HttpManager
import app.popup.BasePopup
import app.profile.edit.EditUserInfoFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue

/** The edit-profile page's edit dialogs (name, bio) as their tests open them: user 1001, "Old", bio "Old sign". */
object EditDialogs {

    /**
     * Answers the profile as the real back end does (the user's data carries what the last /user/update set for
     * [field]: "nick" or "userDesc"), accepts updates, starts [backEnd] and signs user 1001 in.
     */
    fun signInWithEditableProfile(backEnd: FakeBackEnd, field: String) {
        backEnd.answer("/user/getUserInfo") {
            val saved = backEnd.requestsTo("/user/update").lastOrNull()?.let { FakeBackEnd.dataOf(it).get(field)?.asString }
            val nick = if (field == "nick") saved ?: "Old" else "Old"
            val userDesc = if (field == "userDesc") saved ?: "Old sign" else "Old sign"
            ok("""{"uid":1001,"nick":"$nick","userDesc":"$userDesc"}""")
        }
        backEnd.answer("/user/update", ok("""{"uid":1001}"""))
        backEnd.start()
        // Signed in, as the edit page needs: the launcher shows the main page under it.
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Old", userDesc = "Old sign"))
    }

    /** Opens the edit page from the launcher, taps the row that [rowOf] gives and finds the [type] dialog it shows. */
    fun <T : BasePopup> openFromEditPage(
        backEnd: FakeBackEnd,
        type: Class<T>,
        message: String,
        rowOf: (EditUserInfoFragment) -> View
    ): Pair<EditUserInfoFragment, T> {
        val activity = launchMain()
        val page = EditUserInfoFragment()
        activity.showFragment(page)
        assertTrue(awaitMain { page.binding != null })
        // The page's own load of the user (and the main page's start-up requests) come back first, so
        // a late answer does not overwrite what the dialog saves.
        awaitMain { backEnd.requestsTo("/user/getUserInfo").isNotEmpty() && HttpManager.client.dispatcher.runningCallsCount() == 0 }
        Thread.sleep(100)
        idleMain()
        fingerTap(rowOf(page))
        idleMain()
        val dialog = findPopup(activity.window.decorView, type)
        assertNotNull(message, dialog)
        return page to dialog!!
    }

    private fun <T : BasePopup> findPopup(view: View, type: Class<T>): T? {
        if (type.isInstance(view) && type.cast(view).isShow) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findPopup(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
