/*
 * Holds an abstract base with three empty overridable hooks around Glide registration, building
 * and release, plus a companion of static helpers. The helpers cover argument and state checks
 * that throw on failure, and lookups in a FragmentManager's fragment list where the last element
 * is treated as topmost. Others read the platform emoji consistency set by reflection, adjust font
 * weight, read a reader to a string, request the charm ranking and search a list with an index. No
 * helper keeps results between calls.
 */
package app.ui

import app.callback.CallbackInterface
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.factory.ErrorConsumer
import app.factory.UploadCallback
import app.network.HttpManager
import app.task.RequestSigner
import app.util.pair.Tuple2
import com.nw.nawa.voice.business.like.entity.LikeRankListEntity
import app.common.Logger2
import stack.SupportFragment
import app.collection.MapUtils
import app.request.RequestHelper
import net.rentarex.HttpRequestFactory
import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter
import java.util.Locale

abstract class AppUtils {
    open fun onSetup(component: com.bumptech.glide.Registry) {  }
    open fun onInitialize(context: Context, settings: com.bumptech.glide.GlideBuilder) {  }
    open fun onRelease() {  }

    companion object {
        @JvmStatic
        fun checkArgumentMessage(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                // Calling toString on a null message yields the text "null", not a null message.
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkInRange(value: Int, lower: Int, upper: Int, valueName: String) {
            if (value < lower) {
                // Both bounds are inclusive: value 5 with lower 1, upper 3 and valueName "count"
                // fails with "count is out of range of [1, 3] (too high)". Locale.US keeps the
                // digits ASCII whatever the device locale.
                throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", valueName, lower, upper))
            }
            if (value > upper) {
                throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", valueName, lower, upper))
            }
        }

        @JvmStatic
        fun checkNotNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementsNotNull(size: Int, arr: Array<Any?>) {
            // Only the first size slots are checked, so a null at slot 2 throws "at index 2". A
            // size larger than the array throws ArrayIndexOutOfBoundsException instead.
            for (i in 0 until size) {
                if (arr[i] == null) {
                    val sb: StringBuilder = StringBuilder(20)
                    sb.append("at index ")
                    sb.append(i)
                    throw NullPointerException(sb.toString())
                }
            }
        }

        @JvmStatic
        fun checkNotNull(arg: Any?, errorMessage: String?) {
            if (arg == null) {
                throw NullPointerException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkState(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun findFragment(cls: Class<*>, tag: String?, fm: FragmentManager): SupportFragment? {
            // Without a tag, the scan runs from the most recently added fragment downward and
            // accepts only an exact class name match, so subclasses of cls are not found.
            val f: Fragment? = if (tag == null) {
                var result: Fragment? = null
                for (f2 in fm.fragments.reversed()) {
                    if (f2 is SupportFragment && f2.javaClass.name == cls.name) {
                        result = f2
                        break
                    }
                }
                result
            } else {
                // With a tag, the lookup ignores cls. The tagged fragment must be a
                // SupportFragment, or the cast below throws.
                fm.findFragmentByTag(tag) ?: return null
            }
            return f as SupportFragment?
        }

        @JvmStatic
        fun findTopFragment(containerFM: FragmentManager, rootFragment: SupportFragment): SupportFragment {
            // Finds the first resumed, visible SupportFragment from the top and recurses into its
            // child manager. When a level has none, the fragment whose manager was searched is the
            // answer.
            for (fragment in containerFM.fragments.reversed()) {
                if (fragment is SupportFragment && fragment.isResumed && !fragment.isHidden) {
                    return findTopFragment(fragment.childFragmentManager, fragment)
                }
            }
            return rootFragment
        }

        @JvmStatic
        val emojiConsistencySet: Set<*>
            get() = try {
                // Reflection keeps this usable on API levels that lack EmojiConsistency. A missing
                // class, a null result or a set of another shape all give an empty set, and each
                // access repeats the lookup.
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet").invoke(null)
                if (result != null) {
                    val set = result as Set<*>
                    // Only a set made up entirely of code point arrays is usable
                    if (set.all { it is IntArray }) {
                        set
                    } else {
                        emptySet<Any?>()
                    }
                } else {
                    emptySet<Any?>()
                }
            } catch (e: Throwable) {
                emptySet<Any?>()
            }

        @JvmStatic
        fun findPreviousFragment(fragment: Fragment): SupportFragment? {
            try {
                val fragments = fragment.parentFragmentManager.fragments
                // A fragment missing from its parent's list gives indexOf -1, so the loop starts
                // at -2 and returns null. An unattached fragment makes parentFragmentManager throw
                // IllegalStateException, which is printed and also ends in null.
                for (i in fragments.indexOf(fragment) - 1 downTo 0) {
                    val previous = fragments[i]
                    if (previous is SupportFragment) {
                        return previous
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        @JvmStatic
        fun findFragmentById(fm: FragmentManager, id: Int): SupportFragment? {
            val fragments = fm.fragments
            for (i in fragments.size - 1 downTo 0) {
                val fragment = fragments[i]
                if (fragment is SupportFragment) {
                    // An id of 0 matches the topmost fragment
                    if (id == 0) {
                        return fragment
                    }
                    // Otherwise a SupportFragment matches when its delegate's container id equals
                    // id, checked topmost first.
                    if (id == fragment.delegate.containerId) {
                        return fragment
                    }
                }
            }
            return null
        }

        // Collects the fragments with a view that sit above the tagged one, topmost first
        @JvmStatic
        fun findFragmentsAbove(fm: FragmentManager, tag: String): ArrayList<Fragment> {
            val target = fm.findFragmentByTag(tag)
            val result = ArrayList<Fragment>()
            val fragments = fm.fragments
            val size = fragments.size
            var start = -1
            for (i in size - 1 downTo 0) {
                if (target === fragments[i]) {
                    // When the tagged fragment is missing or already topmost, start stays -1 and
                    // the list comes back empty. Fragments without a view are left out.
                    if (i + 1 < size) {
                        start = i + 1
                    }
                    break
                }
            }
            if (start != -1) {
                for (i in size - 1 downTo start) {
                    val fragment = fragments[i]
                    if (fragment != null && fragment.view != null) {
                        result.add(fragment)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Only API 31 and above report fontWeightAdjustment. Int.MAX_VALUE is the platform's
            // undefined value and 0 means no change, and in those cases null tells the caller to
            // keep its typeface.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                // The adjustment is added to the current weight, e.g. 400 + 300 = 700, and passed
                // on with the bounds 1 and 1000, the weight range Typeface.create accepts.
                val weight = typeface.weight
                return Typeface.create(
                    typeface,
                    com.bumptech.glide.d_2.f(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic
                )
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAll(reader: BufferedReader): String {
            val sw = StringWriter()
            val buf = CharArray(8192)
            var n: Int
            // Reads 8192-char chunks until read returns -1. The reader is left open for the caller
            // to close.
            while (reader.read(buf).also { n = it } >= 0) {
                sw.write(buf, 0, n)
            }
            return sw.toString()
        }

        @JvmStatic
        fun requestCharmRank(owner: LifecycleOwner, date: String, limit: Int, callback: CallbackInterface) {
            // Asks for the first page of the charm ranking for one date, with limit entries per
            // page and activity type 25.
            val params = MapUtils.paramsOf(
                *arrayOf(
                    Tuple2("pageNo", 1),
                    Tuple2("pageSize", limit),
                    Tuple2("actType", 25),
                    Tuple2("rankDate", date)
                )
            )
            HttpManager.prepare(false)
            // The map is signed under the key "sn" before encodeParams turns it into the request
            // body.
            RequestHelper.sign(params, RequestSigner.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/rank/charm")
            val request = HttpRequestFactory.get("/rank/charm")
            request.prepare()
            val body = HttpManager.encodeParams(params)
            // The response's "data" field is parsed as a LikeRankListEntity, and the subscription
            // is tied to the owner's destruction. Success goes to UploadCallback with code 5 and
            // errors go to ErrorConsumer with code 4.
            app.util.AppUtils.bindToDestroy(
                request.toObservable(
                    RequestSigner.createParser(request.param, "data", body, LikeRankListEntity::class.java, false)
                ), owner
            ).t(UploadCallback(callback, 5), ErrorConsumer(callback, 4))
        }

        /** The first element the predicate accepts (it answers a Boolean), with its index; null when none does. */
        @JvmStatic
        fun findIndexed(list: List<Any?>, predicate: (Any?) -> Any?): Tuple2<Int, Any>? =
            list.indexOfFirst { predicate(it) as Boolean }.let { i -> list.getOrNull(i)?.let { Tuple2(i, it) } }

        @JvmField
        var defaultIndex: Int = -1
        @JvmField
        var lastIndex: Int = -1
        @JvmField
        var minSize: Int = 1
        @JvmField
        var cachedTag: String? = null
    }
}
