// Stand-in for Firebase measurement internals (not available here): the handle that starts an
// upload controller's upload (TaskRunnable 15).
package core

import analytics.UploadController

class ControllerHandle(@JvmField val controller: UploadController)
