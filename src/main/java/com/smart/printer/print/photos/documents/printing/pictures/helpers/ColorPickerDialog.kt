/*
 * A dialog that picks a colour on a view it draws itself: a ring of hues around a centre disc, and
 * below them a strip running from black through the chosen hue to white. Touching the ring sets the
 * hue, touching the strip a shade of it; the disc shows the colour so far, starting at
 * initialColor. A tap on the disc hands its colour to the listener and closes the dialog.
 */
package com.smart.printer.print.photos.documents.printing.pictures.helpers

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.roundToInt

class ColorPickerDialog(
    context: Context,
    private val listener: OnColorChangedListener,
    private val initialColor: Int
) : Dialog(context) {

    /**
     * Called only when a tap starts and ends on the centre disc, not each time the colour changes.
     */
    fun interface OnColorChangedListener {
        fun colorChanged(color: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ColorPickerView(context))
    }

    private inner class ColorPickerView(context: Context) : View(context) {
        private val density = resources.displayMetrics.density
        private val ringWidth = 32 * density
        private val ringRadius = 100 * density
        private val centerRadius = 32 * density
        private val gap = 16 * density
        private val stripHeight = 32 * density

        /**
         * The ring's stroke is centred on ringRadius, so the square leaves half a ring width
         * beyond its outer edge; at density 1, side is 264.
         */
        private val side = (2 * (ringRadius + ringWidth)).toInt()
        private val cx = side / 2f
        private val cy = side / 2f
        private val stripTop = side + gap
        private val stripLeft = ringWidth / 2
        /**
         * The strip is inset by half a ring width on each side, so it spans 16 to 248 at density
         * 1.
         */
        private val stripRight = side - ringWidth / 2

        /**
         * Red at both ends closes the sweep without a seam where 0 meets 1.
         */
        private val hues = intArrayOf(
            Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED
        )
        private var shades = intArrayOf(Color.BLACK, Color.RED, Color.WHITE)

        private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = SweepGradient(cx, cy, hues, null)
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
        }
        private val stripPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = initialColor }

        /**
         * True while a gesture that began on the disc continues; such a gesture never changes the
         * colour.
         */
        private var downInCenter = false

        init {
            setHue(Color.RED)
        }

        private fun setHue(hue: Int) {
            // shades must stay equal to the strip gradient's stops, so that interpColor returns
            // the colour drawn under the finger.
            shades = intArrayOf(Color.BLACK, hue, Color.WHITE)
            stripPaint.shader = LinearGradient(
                stripLeft, 0f, stripRight, 0f, shades, null, Shader.TileMode.CLAMP
            )
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // The measure specs are ignored; at density 1 the view is 264 by 328 px (264 + 16 + 32
            // + 16).
            setMeasuredDimension(side, (stripTop + stripHeight + gap).toInt())
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawCircle(cx, cy, ringRadius, ringPaint)
            canvas.drawCircle(cx, cy, centerRadius, centerPaint)
            canvas.drawRect(stripLeft, stripTop, stripRight, stripTop + stripHeight, stripPaint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val x = event.x
            val y = event.y
            val inCenter = hypot(x - cx, y - cy) <= centerRadius
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    if (event.action == MotionEvent.ACTION_DOWN) downInCenter = inCenter
                    if (downInCenter) return true
                    // Everything from the strip's top down counts as the strip, even below it;
                    // everything above it, the gap and corners included, counts as the ring and is
                    // judged by angle alone.
                    if (y >= stripTop) {
                        centerPaint.color = interpColor(shades, (x - stripLeft) / (stripRight - stripLeft))
                    } else {
                        // The sweep gradient starts at 3 o'clock and runs clockwise, as atan2 does
                        // with the y axis pointing down.
                        var unit = (atan2(y - cy, x - cx) / (2 * PI)).toFloat()
                        // atan2 gives -π..π, so unit spans -0.5..0.5 before this shift. A touch
                        // straight above the centre gives -0.25, then 0.75, which interpColor puts
                        // halfway between green and yellow: (128, 255, 0).
                        if (unit < 0) unit += 1f
                        val hue = interpColor(hues, unit)
                        // A new hue also resets the chosen shade to the pure hue.
                        setHue(hue)
                        centerPaint.color = hue
                    }
                    invalidate()
                }
                MotionEvent.ACTION_UP -> {
                    // Lifting off the disc after starting on it cancels the pick.
                    if (downInCenter && inCenter) {
                        listener.colorChanged(centerPaint.color)
                        dismiss()
                    }
                    downInCenter = false
                }
            }
            return true
        }

        private fun interpColor(colors: IntArray, unit: Float): Int {
            // These clamps also keep i + 1 inside the array when unit is exactly 1.
            if (unit <= 0f) return colors.first()
            if (unit >= 1f) return colors.last()
            // Each channel is interpolated linearly between the two neighbouring stops; for shades
            // at unit 0.25, p is 0.5, so the result is halfway from black to the hue.
            val p = unit * (colors.size - 1)
            val i = p.toInt()
            val f = p - i
            val c0 = colors[i]
            val c1 = colors[i + 1]
            fun ave(a: Int, b: Int) = a + ((b - a) * f).roundToInt()
            return Color.argb(
                ave(Color.alpha(c0), Color.alpha(c1)),
                ave(Color.red(c0), Color.red(c1)),
                ave(Color.green(c0), Color.green(c1)),
                ave(Color.blue(c0), Color.blue(c1))
            )
        }
    }
}
