package vipfx

/** Plays the VIP level-up banner once the user's avatar is loaded. */
typealias VipAvatarCallback = app.chat.CaseDispatchLambda
