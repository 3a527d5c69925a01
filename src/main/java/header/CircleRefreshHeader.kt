package header

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import progress.CircleProgressDrawable

/**
 * Pull-to-refresh header: a round image with a spinning arc that follows the pull, optionally over
 * a wave ([showBezierWave]) drawn with [bezierPaint].
 */
class CircleRefreshHeader(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    var showBezierWave: Boolean = false
    @get:JvmName("headerSpinnerStyle")
    @set:JvmName("setHeaderSpinnerStyle")
    var spinnerStyle: SpinnerStyle = SpinnerStyle.FixedBehind
        set(value) {
            field = value
            mSpinnerStyle = value
        }
    var progressDrawable: CircleProgressDrawable? = null
    var circleView: ImageView? = null
    var circleDiameter: Int = 0
    var bezierPath: Path = Path()
    var bezierPaint: Paint = Paint()
    private var waveHeight = 0
    private var headerHeight = 0
    private var refreshing = false

    init {
        setWillNotDraw(false)
        mSpinnerStyle = spinnerStyle
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY)
        circleView?.measure(size, size)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val circle = circleView ?: return
        val width = measuredWidth
        val left = (width - circle.measuredWidth) / 2
        val top = 0
        circle.layout(left, top, left + circle.measuredWidth, top + circle.measuredHeight)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (showBezierWave && waveHeight > 0) {
            bezierPath.reset()
            bezierPath.lineTo(0f, headerHeight.toFloat())
            bezierPath.quadTo(width / 2f, headerHeight + waveHeight * 1.9f, width.toFloat(), headerHeight.toFloat())
            bezierPath.lineTo(width.toFloat(), 0f)
            canvas.drawPath(bezierPath, bezierPaint)
        }
        super.dispatchDraw(canvas)
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        headerHeight = height
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        val circle = circleView ?: return
        if (!refreshing) {
            circle.alpha = percent.coerceAtMost(1f)
            circle.translationY = minOf(offset, height).toFloat() / 2f + circleDiameter / 2f
            circle.rotation = 360f * percent
        }
        if (showBezierWave && isDragging) {
            headerHeight = minOf(offset, height)
            waveHeight = maxOf(0, offset - height)
            invalidate()
        }
    }

    override fun onReleased(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
        refreshing = true
        progressDrawable?.start()
        waveHeight = 0
        invalidate()
    }

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
        progressDrawable?.start()
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        progressDrawable?.stop()
        circleView?.animate()?.scaleX(0f)?.scaleY(0f)?.start()
        refreshing = false
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (newState == RefreshState.None || newState == RefreshState.PullDownToRefresh) {
            circleView?.apply {
                scaleX = 1f
                scaleY = 1f
                alpha = 0f
            }
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {
        if (colors.isNotEmpty()) bezierPaint.color = colors[0]
    }

    override fun getView(): View = this
}
