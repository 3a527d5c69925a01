/*
 * Bundles many unrelated orderings into one Comparator, selected by the integer given at
 * construction. compare casts both arguments to the classes that ordering expects, so a collection
 * sorted with it must hold only those classes. Several orderings sort descending (newest
 * timestamps, latest files, largest folders), and several delegate to library static functions.
 * Types 0 to 16 have their own branches, and any other value compares Size values by area.
 */
package app.task

import android.util.Size
import app.cache.CacheNaming
import app.crash.CrashTracker
import app.entity.NamedProperty
import app.entity.PropertyItem
import app.record.ErrorRecord
import app.report.ReportData
import app.report.error.ErrorReportUploader
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.utils.SortUtils
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption
import java.io.File
import java.util.Comparator

// Comparator whose ordering is selected by type
class SwitchComparator(val type: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (this.type) {
            0 -> {
                val holder0 = o1 as AttentionCallback
                val holder1 = o2 as AttentionCallback
                // Ascending by key, using the key type's own compareTo.
                return holder0.key.compareTo(holder1.key)
            }

            // Newest timestamp first, like type 2, but only while CrashTracker does not report the
            // uploader class. Any throw is recorded, and then or otherwise the pair compares as 0.
            1 -> {
                val holder0 = o1 as ReportData
                val holder1 = o2 as ReportData
                if (!CrashTracker.isCrashed(ErrorReportUploader::class.java)) {
                    try {
                        holder0.timestamp?.let { holder0Time ->
                            val holder1Time = holder1.timestamp ?: return 1
                            if (holder1Time < holder0Time) return -1
                            else if (holder1Time == holder0Time) return 0
                            else return 1
                        }
                        return -1
                    } catch (e: Throwable) {
                        CrashTracker.recordCrash(ErrorReportUploader::class.java, e)
                    }
                }
                return 0
            }

            // Newest first. A null timestamp on the first item gives -1, and a null only on the
            // second gives 1, so items without timestamps move to the front. Example: 200 vs 100
            // gives -1, and 100 vs 200 falls through to 1.
            2 -> {
                val holder0 = o1 as ReportData
                val holder1 = o2 as ReportData
                holder0.timestamp?.let { holder0Time ->
                    holder1.timestamp?.let { holder1Time ->
                        if (holder1Time < holder0Time) {
                            return -1;
                        } else if (holder1Time == holder0Time) {
                            return 0;
                        }
                    }
                    return 1;
                }
                return -1;
            }

            // Same ordering as type 2, for ErrorRecord timestamps.
            3 -> {
                val holder0 = o1 as ErrorRecord
                val holder1 = o2 as ErrorRecord
                holder0.timestamp?.let { holder0Time ->
                    holder1.timestamp?.let { holder1Time ->
                        if (holder1Time < holder0Time) {
                            return -1;
                        } else if (holder1Time == holder0Time) {
                            return 0;
                        }
                    }
                    return 1;
                }
                return -1;
            }

            4 -> {
                val left = o1 as File
                val right = o2 as File
                // Arguments are swapped, so the most recently modified file comes first.
                return java.lang.Long.compare(right.lastModified(), left.lastModified())
            }

            5 -> {
                val left = o1 as PropertyItem
                val right = o2 as PropertyItem
                // Both items must also be NamedProperty instances. The order is ascending and
                // case-sensitive by name.
                return (left as NamedProperty).name.compareTo((right as NamedProperty).name)
            }

            6 -> {
                val left = o1 as File
                val right = o2 as File
                // Descending, case-sensitive order by file name.
                return right.name.compareTo(left.name)
            }

            7 -> {
                val left = o1 as File
                val right = o2 as File
                // Only the first prefixLength characters are compared, so every name must be at
                // least that long. Files sharing a prefix compare equal.
                return left.name.substring(0, CacheNaming.prefixLength).compareTo(
                    right.name.substring(
                        0,
                        CacheNaming.prefixLength
                    )
                )
            }

            8 -> {
                val left = o1 as LocalMedia
                val right = o2 as LocalMedia
                // Newest added media first.
                return java.lang.Long.compare(right.dateAddedTime, left.dateAddedTime)
            }

            9 -> {
                val left = o1 as LocalMediaFolder
                val right = o2 as LocalMediaFolder
                // Larger folders first. A folder with null data compares equal to any other
                // folder.
                return if (left.data == null || right.data == null) 0 else Integer.compare(right.folderTotalNum, left.folderTotalNum)
            }

            10 -> {
                val left = o1 as com.netease.nimlib.a.c.b_2
                val right = o2 as com.netease.nimlib.a.c.b_2
                return com.netease.nimlib.a.a_2.c(left, right)
            }

            11 -> {
                val left = o1 as com.netease.nimlib.a.c.b_2
                val right = o2 as com.netease.nimlib.a.c.b_2
                return com.netease.nimlib.a.a_2.d(left, right)
            }

            12 -> {
                val left = o1 as MsgDeleteSelfOption
                val right = o2 as MsgDeleteSelfOption
                return com.netease.nimlib.biz.c.j.d_2.e(left, right)
            }

            13 -> {
                val left = o1 as SessionMsgDeleteOption
                val right = o2 as SessionMsgDeleteOption
                return com.netease.nimlib.biz.c.j.f_2.d(left, right)
            }

            14 -> {
                val left = o1 as com.netease.nimlib.push.packet.b.c_2
                val right = o2 as com.netease.nimlib.push.packet.b.c_2
                return com.netease.nimlib.biz.e.g.k.c(left, right)

            }

            15 -> {
                val left = o1 as com.netease.nimlib.push.packet.b.c_2
                val right = o2 as com.netease.nimlib.push.packet.b.c_2
                return com.netease.nimlib.biz.e.g.l_2.c(left, right)

            }

            // Shorter arrays sort first, and equal lengths compare at the first differing byte.
            // Bytes are signed, so 0x7F against 0x80 gives 127 - (-128) = 255.
            16 -> {
                val left = o1 as ByteArray
                val right = o2 as ByteArray
                if (left.size != right.size) {
                    return left.size - right.size
                } else {
                    for (index in left.indices) {
                        val leftByte = left[index]
                        val rightByte = right[index]
                        if (leftByte != rightByte) {
                            return leftByte - rightByte
                        }
                    }
                    return 0
                }
            }

            else -> {
                val left = o1 as Size
                val right = o2 as Size
                // Compares by area, multiplied as Long so large sizes cannot overflow Int, and
                // reduced to -1, 0 or 1. Example: 1920x1080 against 1280x720 gives 2073600 -
                // 921600, so 1.
                return java.lang.Long.signum(left.width.toLong() * left.height.toLong() - right.width.toLong() * right.height.toLong())
            }
        }
    }
}
