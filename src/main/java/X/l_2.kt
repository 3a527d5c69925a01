package X

/** A result a camera control waits for (a future of the camera's next matching capture). */
@Suppress("ClassName")
interface l_2 : H4.b_2
