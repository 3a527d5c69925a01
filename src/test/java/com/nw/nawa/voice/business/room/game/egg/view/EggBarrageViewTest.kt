package com.nw.nawa.voice.business.room.game.egg.view

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.game.egg.entity.EggBarrageEntity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A view test: a plain Application hosts it, not the app's own start.
@Config(application = Application::class)
class EggBarrageViewTest {

    @Test
    fun barragesAfterAnEmptyListShowAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = EggBarrageView(activity, null)
        activity.setContentView(view)
        view.setBarrageData(listOf(EggBarrageEntity(nick = "A")))
        view.setBarrageData(emptyList())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        view.setBarrageData(listOf(EggBarrageEntity(nick = "B")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(listOf("B"), (0 until view.childCount).map { view.getChildAt(it).findViewById<TextView>(R.id.tv_name)!!.text.toString() })
    }
}
