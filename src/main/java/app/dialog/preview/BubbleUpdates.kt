package app.dialog.preview

import android.graphics.drawable.NinePatchDrawable

/**
 * The task that puts a loaded bubble [drawable] behind a chat text (see [BubbleUpdateRunnable]):
 * [target] and [value] as its [mode] reads them, [paddingH] and [paddingV] the text's padding.
 */
fun artDrawable(target: Any, drawable: NinePatchDrawable, value: Any, paddingH: Int, paddingV: Int, mode: Int): Runnable =
    BubbleUpdateRunnable(target, drawable, value, paddingH, paddingV, mode)
