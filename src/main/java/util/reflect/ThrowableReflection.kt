package util.reflect

import java.lang.reflect.Method

/**
 * Looks up Throwable.addSuppressed by reflection once, when the companion loads, and exposes it as
 * a static field that is null when no matching method is found.
 */
abstract class ThrowableReflection {
  companion object {
    @JvmField
    val addSuppressedMethod: Method? = findMethod("addSuppressed")

    init {
      findMethod("getSuppressed")
    }

    // Looks up a public Throwable method taking a single Throwable argument
    private fun findMethod(name: String): Method? {
      val methods = Throwable::class.java.methods
      for (i in methods.indices) {
        val method = methods[i]
        // Matches by name plus exactly one Throwable parameter. For example,
        // addSuppressed(Throwable) matches.
        if (method.name == name && method.parameterTypes?.size == 1 && method.parameterTypes?.get(0) === Throwable::class.java) {
          return method
        }
      }
      return null
    }
  }
}
