package app.event.dispatch

/** A plain object that AppHelper keeps as its lock (AppHelper.lock). */
class TopThreeViewHolder
