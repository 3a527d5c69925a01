package app.component

/** Makes a component's instance when the component is first asked for. */
fun interface InstanceFactory {
    fun create(): Any
}
