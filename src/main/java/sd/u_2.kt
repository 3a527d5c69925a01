package sd

import java.lang.reflect.Type
import kotlin.reflect.KClass

/** The type a request's answer is read as, from a Kotlin class (its boxed Java class). */
@Suppress("ClassName")
object u_2 {
    @JvmStatic
    fun b(kClass: KClass<*>, nullable: Boolean): Type = kClass.javaObjectType
}
