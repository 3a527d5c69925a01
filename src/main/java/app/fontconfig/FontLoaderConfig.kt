package app.fontconfig

import android.content.Context

/**
 * The emoji font loader's setting (kind 13 of app.task.DispatchRunnable): [context] finds the
 * device's emoji font provider.
 */
class FontLoaderConfig(@JvmField val context: Context)
