package action

/** Callbacks of a merged listener: a family-apply opening by id, and a plain action. */
interface ActionListener {
    fun onOpenFamily(event: Int)

    fun onAction()
}
