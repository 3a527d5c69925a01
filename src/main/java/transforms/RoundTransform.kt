package transforms

/** Crops a picture to a circle (round avatars). */
typealias RoundTransform = com.bumptech.glide.load.resource.bitmap.CircleCrop
