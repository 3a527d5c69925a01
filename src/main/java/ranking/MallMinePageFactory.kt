package ranking

import android.os.Bundle
import app.mall.mine.MallMineFragment

/** Makes the pages of the user's own items (app.ui2.MallMineFragment): one page per item type. */
object MallMinePageFactory {
    /** The page of item type [fatherPage] (the mall tab id, 0 the cars). */
    @JvmStatic
    fun create(fatherPage: Int): MallMineFragment = MallMineFragment().apply {
        arguments = Bundle().apply { putInt("fatherPage", fatherPage) }
    }
}
