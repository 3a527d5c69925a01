package app.ui.holder2

/** What ServiceFactory kind 24 makes; no other code names it, so it holds nothing. */
class FamilyHeaderAdapter
