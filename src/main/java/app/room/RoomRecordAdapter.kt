package app.room

/**
 * The adapter ItemFactory kind 24 makes. Nothing in the app asks for that kind, so no list shows
 * it and it holds no rows.
 */
class RoomRecordAdapter
