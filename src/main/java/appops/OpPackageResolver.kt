package appops

import android.content.Context

/** The package name a context reports for app-op checks. */
object OpPackageResolver {
    @JvmStatic
    fun resolve(context: Context): String = context.opPackageName
}
