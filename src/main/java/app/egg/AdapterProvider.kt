package app.egg

import app.room.game.BeanUserAdapter
import app.room.game.TitleAdapter

/** Makes the bean game popups' list adapters on first use: 10 the times options, 11 the rank rows. */
class AdapterProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        10 -> TitleAdapter()
        else -> BeanUserAdapter()
    }
}
