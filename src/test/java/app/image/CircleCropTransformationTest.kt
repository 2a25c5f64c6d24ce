/*
 * Checks that CircleCropTransformation turns a wide bitmap into a circle on a square. The input is
 * 200x100, red on the left half and blue on the right. The 100x100 result must have transparent
 * corners while keeping red left of centre and blue right of it. NATIVE graphics mode makes
 * Robolectric draw real pixels, so getPixel reports what was drawn.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Color
import coil.bitmap.BitmapPool
import coil.size.PixelSize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CircleCropTransformationTest {

    @Test
    fun cropsCentreSquareToCircle() {
        // 200x100: left half red, right half blue; the middle 100 columns are kept.
        val input = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 100) input.setPixel(x, y, if (x < 100) Color.RED else Color.BLUE)

        // BitmapPool(0) has no capacity to reuse bitmaps. transform suspends, so it is run inside
        // runBlocking.
        val output = runBlocking { CircleCropTransformation().transform(BitmapPool(0), input, PixelSize(100, 100)) }

        assertEquals(100, output.width)
        assertEquals(100, output.height)
        for ((x, y) in listOf(0 to 0, 99 to 0, 0 to 99, 99 to 99)) {
            assertEquals("corner $x,$y", 0, Color.alpha(output.getPixel(x, y)))
        }
        // Output column 30 comes from input column 80, in the red half; column 70 comes from 120,
        // in the blue half.
        assertEquals(Color.RED, output.getPixel(30, 50))
        assertEquals(Color.BLUE, output.getPixel(70, 50))
    }
}
