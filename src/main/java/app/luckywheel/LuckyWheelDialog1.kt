package app.luckywheel

/** The lucky wheel popup, under the name the room's gift overlay opens it by. */
typealias LuckyWheelDialog1 = LuckyWheelDialog
