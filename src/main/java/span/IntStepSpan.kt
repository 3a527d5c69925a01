package span

/** The ints from [first] towards [last] by [step] (negative to count down). */
open class IntStepSpan(val first: Int, val last: Int, val step: Int) {
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
