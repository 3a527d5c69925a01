package app.camera

import app.task.FrameReader

/** The platform frame reader that a wrapping reader hands its calls on to. */
interface FrameReaderHandle : FrameReader
