package app.room.member

import app.callback.CallbackInterface

/** Told the result of the room's gather-list request as (code, data, message); a failure comes with code -1. */
interface GatherListCallback : CallbackInterface
