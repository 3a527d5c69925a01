package app.voice

/** What runs once the microphone is allowed (kind 14: the chat's voice mode, 15: the group chat's). */
typealias PermissionGrantedAction = app.chat.LambdaDispatcher
