package app.binding

/**
 * The family page's binding under the name the level icon's click (ClickDispatcher 22) and the task page's opener
 * (ActionDispatcher 23) give it: the page binds one layout, FamilyHeaderBinding (fragment_family_detail).
 */
typealias FamilyDetailBinding = FamilyHeaderBinding
