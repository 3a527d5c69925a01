package loaders

/** Goes on with a room effect once the first avatar of a pair is loaded (it loads the second). */
typealias AvatarLoadedCallback = app.rank.EggRankDialog
