package join

/** The follow-and-join animation's listener of the member bar: the same class as the panel's FollowJoinAnimatorListener. */
typealias FollowAnimListener = app.room.panel.FollowJoinAnimatorListener
