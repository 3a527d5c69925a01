/*
 * Shows the loading dialog and sends pageId and force to FamilyApi.setFamilyManager; the answer
 * goes to ItemClickListener type 6, which closes that dialog.
 */
package app.chat2

import groupchat.GroupChatFragment

import app.net.FamilyApi
import callback.Callback

internal class LoadPageAction(
    private val page: GroupChatFragment,
    private val pageId: Int,
    private val force: Boolean
) : Callback {
    override fun invoke(): Unit {
        page.showLoading(true)
        FamilyApi.setFamilyManager(
            page.familyId,
            pageId,
            ItemClickListener(page, 6),
            page.viewLifecycleOwner,
            force
        )
        return Unit
    }
}
