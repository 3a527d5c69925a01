package home

/** Host of an action a merged listener triggers. */
interface ActionHost {
    fun performAction()
}
