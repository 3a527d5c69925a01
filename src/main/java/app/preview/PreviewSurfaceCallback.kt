package app.preview

import androidx.camera.view.PreviewView

/** The camera preview's surface requests go to [previewView], the PreviewView that shows them. */
class PreviewSurfaceCallback(@JvmField val previewView: PreviewView)
