package app.lambda.family

import app.adapter.BaseBindingAdapter

/** Takes a loaded list, by kind. Kind 10: the family level rewards go to [target], their adapter. */
class ListResultHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (kind) {
            10 -> (target as BaseBindingAdapter).submitList(data as List<*>?)
        }
        return Unit
    }
}
