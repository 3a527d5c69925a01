package A

/** Something that holds a camera config (a use case's or a camera's), under its compiled name. */
@Suppress("ClassName")
interface A0_2 {
    fun getConfig(): Q_2
}
