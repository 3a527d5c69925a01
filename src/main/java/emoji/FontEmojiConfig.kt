package emoji

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig

/** The EmojiCompat configuration that loads its font from the provider [loader] names. */
class FontEmojiConfig(loader: FontMetadataLoader) :
    FontRequestEmojiCompatConfig(loader.context, loader.query.toFontRequest()) {
    /** The metadata loader that fetches the font (the library's getter is protected). */
    val loader: EmojiCompat.MetadataRepoLoader get() = metadataRepoLoader
}
