package app.media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/** Points a media extractor or a metadata retriever at a source (such as an asset's descriptor). */
interface MediaSourceSetter {
    @Throws(IOException::class)
    fun applyTuningFrequency(mediaExtractor: MediaExtractor?, o: Any?)

    fun applyDataSource(retriever: MediaMetadataRetriever?, o: Any?)
}
