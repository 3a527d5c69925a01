package b4

/** Stand-in for Play services' task completion listener under its compiled name. */
@Suppress("ClassName")
fun interface c_2 {
    /** Called once [task] is complete. */
    fun j(task: l_2)
}
