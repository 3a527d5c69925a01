package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import app.util.ResourceUtils
import com.bumptech.glide.Glide
import java.io.File

/**
 * Confirm dialogs and the image preview, shown over the current activity (the companion's
 * functions). An instance is a small helper whose [kind] picks its job: 15 reads a package's
 * signing certificates (SignatureLookupApi28 reads them the API 28 way). Other parts add their
 * kinds here.
 */
open class DialogUtils(@JvmField val kind: Int) {

    /** Kind 15: the signing certificates of [packageName]. */
    @Suppress("DEPRECATION")
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()

    companion object {

        /**
         * Asks [content] under [title] with a confirm and a cancel button ([confirmText], [cancelText]
         * or the platform's OK and Cancel); confirming runs [onConfirm]. [flags] is unused. Returns the
         * dialog, or null when no activity is showing.
         */
        @JvmStatic
        @JvmOverloads
        fun showConfirm(
            title: CharSequence? = null,
            content: CharSequence? = null,
            confirmText: CharSequence? = null,
            cancelText: CharSequence? = null,
            onConfirm: (() -> Any?)? = null,
            flags: Int = 0
        ): Dialog? {
            val activity = ResourceUtils.getTopActivity() ?: return null
            if (activity.isFinishing) return null
            val builder = AlertDialog.Builder(activity)
            if (!title.isNullOrEmpty()) builder.setTitle(title)
            if (!content.isNullOrEmpty()) builder.setMessage(content)
            builder.setPositiveButton(confirmText ?: activity.getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                onConfirm?.invoke()
            }
            builder.setNegativeButton(cancelText ?: activity.getString(android.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            return builder.show()
        }

        /**
         * Shows one picture full screen: the one at [url], else the file at [localPath]; a tap closes
         * it. [mode] is unused. Returns the dialog, or null when no activity is showing or no picture
         * is given.
         */
        @JvmStatic
        fun showImagePreview(mode: Int, url: String?, localPath: String?): Dialog? {
            val activity = ResourceUtils.getTopActivity() ?: return null
            if (activity.isFinishing) return null
            val source: Any = when {
                !url.isNullOrEmpty() -> url
                !localPath.isNullOrEmpty() -> File(localPath)
                else -> return null
            }
            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val image = ImageView(activity)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(
                image,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
            Glide.with(activity).load(source).into(image)
            dialog.show()
            return dialog
        }
    }
}
