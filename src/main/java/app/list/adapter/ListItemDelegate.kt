package app.list.adapter

/** What AppInitFactory kind 16 makes; no other code names it, so it holds nothing. */
class ListItemDelegate
