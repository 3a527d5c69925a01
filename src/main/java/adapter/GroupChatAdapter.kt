package adapter

/**
 * The family group chat's message list: the chat rows' adapter (one delegate per ChatUIEntity
 * uiType), the same one the one-to-one chat shows.
 */
typealias GroupChatAdapter = app.list.ItemTypeRegistry
