package app.animation

/**
 * What GiftManager.loadGiftPanels runs once every gift panel has answered (GiftLoadCallback kind 0),
 * or null for nothing: RoomEventHandler kind 0 opens the gift dialog that waited on the data.
 */
typealias EventBusToggleListener = (() -> Any?)?
