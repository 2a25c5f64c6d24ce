package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.size.Size
import coil.bitmap.BitmapPool
import kotlin.math.min

/**
 * A [Transformation] that crops an image into a circle.
 */
class CircleCropTransformation : Transformation {

    /**
     * The transformation has no parameters, so the class name alone is enough to tell its outputs
     * apart.
     */
    override fun cacheKey() = CircleCropTransformation::class.java.name

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val minSize = min(input.width, input.height)

        // Convert the image into a square.
        val output = pool.get(minSize, minSize, input.config)

        // Draw a circle into the new bitmap.
        Canvas(output).apply {
            // The circle is drawn first so that it is the destination that the SRC_IN bitmap draw
            // is masked against.
            val radius = minSize / 2f
            drawCircle(radius, radius, radius, paint)

            // SRC_IN keeps input pixels only where the circle was drawn, so everything outside the
            // circle stays transparent.
            paint.xfermode = srcInXfermode
            // This centres the input. A 200x100 input gives minSize 100 and radius 50, so it is
            // drawn at (-50, 0) and the middle 100 columns are kept.
            drawBitmap(input, (radius - input.width / 2f), (radius - input.height / 2f), paint)
        }

        // Return the circular bitmap.
        pool.put(input)
        return output
    }

    companion object {
        private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
