package app.tasks

import android.app.Activity
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// An activity's bars only: a plain Application hosts it, not the app's own start.
@Config(application = Application::class)
class TaskRunnableTest {

    @Test
    fun activityBarTaskRunsWithoutThrowing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val task = TaskRunnable(activity)

        task.run()

        task.destroy()
    }
}
