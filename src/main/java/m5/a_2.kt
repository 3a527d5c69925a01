package m5

/** Told once a provider ([b_2]) is there, under its compiled name (app.medal.MultiCallback.f hands it on to two). */
@Suppress("ClassName")
fun interface a_2 {
    fun f(provider: b_2)
}
