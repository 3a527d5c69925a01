package app.profile

/** The pager adapter of the profile page's tabs, as UserProfileFragment names it. */
typealias ProfileViewModel = app.profile.tabs.CpRelationPopup
