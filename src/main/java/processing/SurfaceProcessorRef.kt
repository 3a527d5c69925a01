package processing

/** The stage that draws camera frames on output surfaces: it is handed each output once linked. */
fun interface SurfaceProcessorRef {
    fun onOutputSurface(output: Any)
}
