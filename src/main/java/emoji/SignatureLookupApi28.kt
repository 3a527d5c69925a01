package emoji

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import androidx.annotation.RequiresApi
import app.dialog.DialogUtils

/** Reads a package's signing certificates the API 28 way (signing info, rotation aware). */
@RequiresApi(Build.VERSION_CODES.P)
class SignatureLookupApi28(kind: Int) : DialogUtils(kind) {
    override fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
            ?: emptyArray()
}
