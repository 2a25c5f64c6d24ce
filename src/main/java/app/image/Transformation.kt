package app.image

import android.graphics.Bitmap
import android.os.Build
import coil.size.Size
import coil.bitmap.BitmapPool

/** Modify the pixel data of a [Bitmap]. */
interface Transformation {

    /**
     * A unique cache key of this transformation. For example, the class name or class name + some
     * constant value.
     */
    fun cacheKey(): String

    /**
     * Return a transformed copy of this [input].
     */
    suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap

    companion object {
        /**
         * RGBA_F16 exists only from API 26 (O), so older devices list ARGB_8888 alone.
         */
        val configs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        } else {
            arrayOf(Bitmap.Config.ARGB_8888)
        }
    }
}
