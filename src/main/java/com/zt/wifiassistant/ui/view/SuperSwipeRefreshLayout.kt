package com.zt.wifiassistant.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * Pull-to-refresh container for one child. While the child cannot scroll up, a downward pull
 * moves the child, and the header view set through [setHeaderView] above it, down by half the
 * finger's travel. Past the threshold (the header's height, or 64dp without one) a release starts
 * a refresh that holds the header open until [setRefreshing] (false) sends both back.
 */
class SuperSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    interface OnPullRefreshListener {
        /** Released past the threshold. */
        fun onRefresh()

        /** The current pull, in px, on every move. */
        fun onPullDistance(distance: Int)

        /** Whether a release now would refresh; reported at the start of a pull and on change. */
        fun onPullEnable(enable: Boolean)
    }

    companion object {
        private const val DRAG_RATE = 0.5f
        private const val ANIM_DURATION = 200L
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val defaultThreshold = (64 * resources.displayMetrics.density).toInt()

    private var target: View? = null
    private var headerView: View? = null
    private var listener: OnPullRefreshListener? = null

    /** How far the child and header are moved down now, px. */
    private var offset = 0
    private var isRefreshingNow = false
    private var beingDragged = false
    private var initialY = 0f
    /** Last value given to onPullEnable in this pull; null before the first move. */
    private var pullEnable: Boolean? = null
    private var animator: ValueAnimator? = null
    private var animatorTarget = 0

    fun setHeaderView(view: View) {
        headerView?.let { removeView(it) }
        headerView = view
        addView(view, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setOnPullRefreshListener(listener: OnPullRefreshListener) {
        this.listener = listener
    }

    /** false closes a refresh: the child and header move back to the top. */
    fun setRefreshing(refreshing: Boolean) {
        isRefreshingNow = refreshing
        // A finger still on the screen keeps the child; its release settles the position.
        if (!beingDragged) {
            animateTo(if (refreshing) threshold() else 0)
        }
    }

    private fun ensureTarget(): View? {
        if (target == null || target!!.parent !== this) {
            target = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== headerView }
        }
        return target
    }

    private fun threshold(): Int {
        val h = headerView?.measuredHeight ?: 0
        return if (h > 0) h else defaultThreshold
    }

    private fun canChildScrollUp(): Boolean = ensureTarget()?.canScrollVertically(-1) ?: false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val childWidthSpec = View.MeasureSpec.makeMeasureSpec(
            Math.max(0, width - paddingLeft - paddingRight), View.MeasureSpec.EXACTLY)
        val child = ensureTarget()
        val height: Int
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY || child == null) {
            height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
            child?.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(
                Math.max(0, height - paddingTop - paddingBottom), View.MeasureSpec.EXACTLY))
        } else {
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec,
                paddingTop + paddingBottom, child.layoutParams.height))
            height = resolveSize(child.measuredHeight + paddingTop + paddingBottom, heightMeasureSpec)
        }
        headerView?.measure(childWidthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The header sits just above the top edge; both are then moved by translationY.
        ensureTarget()?.let {
            it.layout(paddingLeft, paddingTop, paddingLeft + it.measuredWidth,
                paddingTop + it.measuredHeight)
        }
        headerView?.let {
            it.layout(paddingLeft, paddingTop - it.measuredHeight,
                paddingLeft + it.measuredWidth, paddingTop)
        }
        applyOffset()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || isRefreshingNow || canChildScrollUp()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialY = ev.y
                beingDragged = false
            }
            MotionEvent.ACTION_MOVE -> startDragIfPulled(ev.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> beingDragged = false
        }
        return beingDragged
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || isRefreshingNow || (!beingDragged && canChildScrollUp())) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialY = ev.y
                beingDragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                startDragIfPulled(ev.y)
                if (beingDragged) {
                    pullTo(Math.max(0, ((ev.y - initialY) * DRAG_RATE).toInt()))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (beingDragged) {
                    beingDragged = false
                    if (ev.actionMasked == MotionEvent.ACTION_UP && offset >= threshold()) {
                        isRefreshingNow = true
                        animateTo(threshold())
                        listener?.onRefresh()
                    } else {
                        animateTo(0)
                    }
                }
                return false
            }
        }
        return true
    }

    /** A downward move past the touch slop starts a pull, measured from the slop on. */
    private fun startDragIfPulled(y: Float) {
        if (!beingDragged && y - initialY > touchSlop) {
            beingDragged = true
            initialY += touchSlop
            pullEnable = null
            animator?.cancel()
        }
    }

    private fun pullTo(distance: Int) {
        offset = distance
        applyOffset()
        listener?.onPullDistance(distance)
        val enable = distance >= threshold()
        if (enable != pullEnable) {
            pullEnable = enable
            listener?.onPullEnable(enable)
        }
    }

    private fun animateTo(to: Int) {
        // A run already heading for the same place is left alone.
        if (animator?.isRunning == true && animatorTarget == to) return
        animator?.cancel()
        animatorTarget = to
        if (offset == to) return
        animator = ValueAnimator.ofInt(offset, to).apply {
            duration = ANIM_DURATION
            addUpdateListener {
                offset = it.animatedValue as Int
                applyOffset()
            }
            start()
        }
    }

    private fun applyOffset() {
        target?.translationY = offset.toFloat()
        headerView?.translationY = offset.toFloat()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
