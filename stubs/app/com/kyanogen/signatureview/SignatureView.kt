// Stand-in for com.kyanogen.signatureview.SignatureView, which is not served here: a view that
// records the strokes drawn on it (each with its own pen colour and size), draws them, and gives
// them back as a bitmap on a transparent background. Only the members the app uses.
package com.kyanogen.signatureview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class SignatureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    private var current: Path? = null

    /** Colour of the strokes drawn from now on. */
    var penColor: Int = Color.BLACK

    /** Width in pixels of the strokes drawn from now on. */
    var penSize: Float = 8f

    /** True while no stroke has been drawn (since the last clearCanvas). */
    val isBitmapEmpty: Boolean
        get() = strokes.isEmpty()

    /** The strokes on a transparent ARGB_8888 bitmap of the view's size. */
    val signatureBitmap: Bitmap
        get() {
            val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            drawStrokes(Canvas(bitmap))
            return bitmap
        }

    fun clearCanvas() {
        strokes.clear()
        current = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawStrokes(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val path = Path().apply { moveTo(x, y) }
                strokes.add(Stroke(path, newPaint()))
                current = path
            }
            MotionEvent.ACTION_MOVE -> current?.let { path ->
                for (i in 0 until event.historySize) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                path.lineTo(x, y)
            }
            MotionEvent.ACTION_UP -> {
                current?.lineTo(x, y)
                current = null
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> current = null
            else -> Unit
        }
        invalidate()
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun newPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = penColor
        strokeWidth = penSize
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private fun drawStrokes(canvas: Canvas) {
        for (stroke in strokes) canvas.drawPath(stroke.path, stroke.paint)
    }
}
