package familyui

/** The family information and settings page. */
typealias FamilyInfoFragment = app.family.ui.FamilySettingFragment
