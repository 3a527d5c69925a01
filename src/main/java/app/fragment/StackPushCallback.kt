package app.fragment

import androidx.fragment.app.FragmentManager
import stack.StackAction
import stack.TransactionRunner

/**
 * Goes back to the fragment of class [name]: every fragment added after it is removed and it is
 * shown again. Nothing happens when no such fragment is in the stack.
 */
class StackPushCallback(
    val runner: TransactionRunner,
    val manager: FragmentManager,
    val name: String
) : StackAction() {
    override fun run() {
        val fragments = manager.fragments
        val index = fragments.indexOfLast { it.javaClass.name == name }
        if (index < 0) return
        val transaction = manager.beginTransaction()
        for (i in fragments.size - 1 downTo index + 1) transaction.remove(fragments[i])
        transaction.show(fragments[index])
        transaction.commitAllowingStateLoss()
    }
}
