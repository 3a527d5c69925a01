package app.collection

import app.backnav.BackCallback

/** The back callbacks in the order they were added; the last enabled one handles a back press. */
class CallbackStack : ArrayList<BackCallback>()
