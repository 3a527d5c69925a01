package app.widget

/** A view with a countdown, told when the countdown ends. */
fun interface TimerView {
    fun onTimerFinished()
}
