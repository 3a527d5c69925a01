package app.egg.adapter

/** The smash-eggs ranking list's adapter: the room games' egg user list, under this name. */
typealias EggRankAdapter = app.room.game.EggUserAdapter
