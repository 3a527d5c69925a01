package app.upload

import app.animation.LambdaDispatcher

/** An upload's result callback (state, result, message): LambdaDispatcher(screen, flag, id). */
typealias UploadResultCallback = LambdaDispatcher
