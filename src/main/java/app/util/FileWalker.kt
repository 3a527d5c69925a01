package app.util

import java.io.File
import java.io.FileFilter

/**
 * File filters under one class; the kind picks the rule. Kind 1 takes every entry (emptying the
 * zip folder before a log upload, app.event.dispatch.DeferredTask); kind 2 takes the plain files
 * of the log folder, not its sub-folders (the log upload, app.medal.IndexedSupplier).
 */
class FileWalker(@JvmField val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = when (kind) {
        2 -> file.isFile
        else -> true
    }
}
