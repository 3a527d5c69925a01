package progress

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/** The round image that carries the refresh spinner. */
class CircleImage(context: Context) : AppCompatImageView(context)
