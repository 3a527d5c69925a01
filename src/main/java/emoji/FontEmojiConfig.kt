package emoji

import androidx.emoji2.text.FontRequestEmojiCompatConfig

/** The EmojiCompat configuration that loads its font from the provider [loader] names. */
class FontEmojiConfig(loader: FontMetadataLoader) :
    FontRequestEmojiCompatConfig(loader.context, loader.query.toFontRequest())
