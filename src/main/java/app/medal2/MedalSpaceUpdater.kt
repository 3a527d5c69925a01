package app.medal2

import app.callback.CallbackInterface

/** Receives the medal space detail request's result: (code, data, message). */
interface MedalSpaceUpdater : CallbackInterface
