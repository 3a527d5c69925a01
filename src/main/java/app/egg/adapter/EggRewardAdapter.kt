package app.egg.adapter

/** The smash-eggs prize list's adapter: the room games' egg prize list, under this name. */
typealias EggRewardAdapter = app.room.game.EggPrizeAdapter
