/*
 * Arranges member avatars on a circle over a PieChartView background and spins them with a
 * decelerating animator. Setting data replaces the members, sets itemAngle to 360 divided by the
 * member count, and rebuilds the children. currentAngle is the state shared by spinTo, the
 * animator and onLayout: each animation frame writes it and requests layout, and onLayout places
 * and rotates every avatar from it. The spinning flag stops a second spin from starting while it
 * is set.
 */
package com.nw.nawa.voice.weight.lucky_wheel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity
import app.image.loadCornerImage
import kotlin.math.abs
import app.ext.click
import utils.dp
import app.wheel.LuckyWheelAnimatorListener
import wheel.LuckyWheelListener
import app.wheel.PieChartView

class LuckyWheelView : FrameLayout {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

  }

  val fullCircle = 360.0f
  val members: MutableList<LuckyWheelMemberEntity> = ArrayList<LuckyWheelMemberEntity>()
  val wheelBackground = PieChartView(context)
  /**
   * Degrees per member, e.g. 4 members give 90.
   */
  var itemAngle = 0f
  var currentAngle = 0f
  var spinning = false
  var lastRemoveMemberIndex = -1
  var animator: ValueAnimator? = null
  /**
   * Screen y points down, so -90 degrees is the top of the circle and 90 is the bottom. A single
   * member starts at the bottom.
   */
  private val maxAngle: Float = 90.0f
  private val minAngle: Float = -90.0f

  var listener: LuckyWheelListener? = null

  var data: List<LuckyWheelMemberEntity>
    get() = members
    set(dataList) {
      lastRemoveMemberIndex = -1
      members.clear()
      members.addAll(dataList)

      itemAngle = fullCircle / members.size.toFloat()
      rebuildViews()
      requestLayout()
    }

  val dataSize: Int get() = members.size

  public fun spinTo(index: Int, duration: Long) {
    // Spins are refused with no members, with one member, or while spinning is still true.
    if (members.isEmpty() || members.size == 1 || spinning) return
    spinning = true

    val randomAngleForRotate = getRandomAngleForRotate()
    // Random offset of 1 up to itemAngle - 1 degrees, so the pointer lands somewhere inside the
    // target slice rather than on its edge.
    val randomPointerPosition =
      kotlin.random.Random.nextInt(1, itemAngle.toInt()).toFloat()
    // Example: 6 members (itemAngle 60), index 2, currentAngle 0, 5 extra turns (1800) and offset
    // 30 give 1800 + (360 - 120) - 30 % 60 = 2010 degrees.
    val finalAngle: Float = randomAngleForRotate + (fullCircle - index * itemAngle) -
      (abs(currentAngle) + randomPointerPosition) % itemAngle

    // Starting from currentAngle modulo 360 keeps the start value small after earlier spins, while
    // the end still adds 5 to 7 full turns.
    animator = ValueAnimator.ofFloat(currentAngle % fullCircle, finalAngle).also {
      it.interpolator = DecelerateInterpolator()
      it.duration = duration
      it.addUpdateListener { animation ->
        currentAngle = animation.animatedValue as Float
        requestLayout()
      }
      it.addListener(LuckyWheelAnimatorListener(this, index))
      it.start()
    }
  }

  fun rebuildViews() {
    // The background is re-added first, so it sits at child index 0 and draws under the avatars.
    removeAllViews()

    wheelBackground?.let {
      wheelBackground.setData(members.size)
      addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    for (member in members) {
      val currentItemView = ImageView(context)
      loadCornerImage(member.avatar, currentItemView)
      currentItemView.click {
        listener?.onMemberClick(member)
      }
      // Each avatar is a 30dp square.
      val itemViewSize = 30f.dp
      addView(currentItemView, itemViewSize, itemViewSize)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    wheelBackground?.let {
      wheelBackground.setData(members.size)
      addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    val childAreaWidth = measuredWidth - paddingLeft - paddingRight
    val childAreaHeight = measuredHeight - paddingTop - paddingBottom
    val halfCurrentItemViewAngle = itemAngle * 0.5f
    // Avatars sit at 1.2 times this radius, i.e. 0.336 of the width from the center.
    val radius = measuredWidth * 0.5f * 0.56f
    val cx: Float = measuredWidth * 0.5f
    val cy: Float = measuredHeight * 0.5f
    val view_count = childCount
    val startAngle = if (members.size == 1) maxAngle else minAngle
    //members.size = 1 时再旋转180度
    val leftAngle =  (if (members.size == 1) 180f else 0f)
    // Subtracting one itemAngle offsets the background at child index 0, which still counts in i.
    // Example: 4 members, currentAngle 0: member 0 (child 1) sits at -90 - 90 + 90 + 45 = -45
    // degrees, half a slice clockwise from the top.
    val wheelViewAngle = startAngle - itemAngle

    for (i in 0 until view_count) {
      val child = getChildAt(i)
      // The background fills the view through super.onLayout and is skipped here.
      if (child is PieChartView) continue

      // 心理盘上每个item的距离轴心点的角度
      val btnAngle = currentAngle + i * itemAngle + halfCurrentItemViewAngle

      val pointF = PointF()

      pointF.x = (cx + radius * 1.2f * Math.cos((wheelViewAngle + btnAngle) * Math.PI / 180)).toFloat()
      pointF.y = (cy + radius * 1.2f * Math.sin((wheelViewAngle + btnAngle) * Math.PI / 180)).toFloat()

      val halfOfChildWidth = child.measuredWidth * 0.5f
      val halfOfChildHeight = child.measuredHeight * 0.5f

      // Layout the child.
      child.layout(
        ((pointF.x - halfOfChildWidth).toInt()),
        (pointF.y - halfOfChildHeight).toInt(),
        (pointF.x + halfOfChildWidth).toInt(),
        (pointF.y + halfOfChildHeight).toInt()
      )

      // Rotate the child by its angle
      child.rotation = (btnAngle - itemAngle - leftAngle)
    }
  }

  companion object {
    const val defaultIndex = 0
  }

  private fun getRandomAngleForRotate(): Float {
    // nextInt's upper bound is exclusive, so this gives 5, 6 or 7 full turns (1800 to 2520
    // degrees).
    return kotlin.random.Random.nextInt(5, 8)
      .toFloat() * 360
  }
}
