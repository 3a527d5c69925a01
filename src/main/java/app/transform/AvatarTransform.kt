package app.transform

import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** Crops an avatar picture to a circle, as the animations that show avatars draw them. */
class AvatarTransform : CircleCrop()
