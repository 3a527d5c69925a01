package result

import androidx.activity.result.ActivityResultCallback

/** Takes an activity's result. */
interface ResultCallback : ActivityResultCallback<Any?>
