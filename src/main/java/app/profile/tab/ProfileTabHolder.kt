package app.profile.tab

import app.adapter.AdapterDelegate
import app.factory.UserProfileFragment

/**
 * The profile's gallery page (its tab strip over a pager of GalleryTabEntity pages): the pages'
 * adapter (IndexedSupplier kind 15) makes their delegates for [networkClient], and its tab
 * listener (TabStateHandler's last kind) styles the tabs through the same fragment.
 */
class ProfileTabHolder(@JvmField val networkClient: UserProfileFragment) : AdapterDelegate
