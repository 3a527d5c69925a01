package com.yalantis.ucrop.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/** The file helpers of the image cropper that the app calls: a picture's MIME type, GIF or not. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Whether [mimeType] is that of a GIF picture. */
    public static boolean isGif(String mimeType) {
        return mimeType != null && mimeType.equalsIgnoreCase("image/gif");
    }

    /**
     * The MIME type of the picture at [uri]: the content resolver's for content URIs, else the one
     * its file name extension stands for; "image/jpeg" when neither is known.
     */
    public static String getMimeTypeFromMediaContentUri(Context context, Uri uri) {
        String type = null;
        if (uri != null) {
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && context != null) {
                type = context.getContentResolver().getType(uri);
            } else {
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                if (extension != null) {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                }
            }
        }
        return type != null ? type : "image/jpeg";
    }
}
