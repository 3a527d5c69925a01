package app.pipeline

import app.packet.ImagePacket

/** What the JPEG converter takes: the captured image ([packet]) and the JPEG quality (1 to 100). */
class JpegInput(val packet: ImagePacket, val jpegQuality: Int)
