package app.glide

import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

/** A request manager's place in the tree of request managers; by default it has no descendants. */
interface RequestTreeNode : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}
