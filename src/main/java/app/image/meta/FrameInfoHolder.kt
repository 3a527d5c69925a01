package app.image.meta

import app.image.data.FrameInfo

/** Holds a frame's info for the frame that carries it. */
class FrameInfoHolder(@JvmField val info: FrameInfo)
