package app.ui.holder2

/** What ServiceFactory kind 15 makes; no other code names it, so it holds nothing. */
class FamilyGroupAdapter
