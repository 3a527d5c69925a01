package app.egg

/** The egg rank's week cycle (the other cycle is "day"), sent as the request's cycleType. */
const val EGG_CYCLE_TYPE_ALL = "week"
