package stub

import android.view.View

/**
 * The views of an inflated ViewStub that a queue shows its items in: the [container] (shown while
 * an item plays, hidden when the queue is cleared) and the [content] the items are added to.
 */
class StubViews(@JvmField val container: View, @JvmField val content: View)
