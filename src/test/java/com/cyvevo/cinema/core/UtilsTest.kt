/*
 * Exercises the helpers in utils on fixed input. DateUtils is checked for whole-year ages and for
 * the relative formatters falling back to a full date a year back. GradientUtil is checked through
 * the LinearGradient endpoints it sets on a Paint. ImageUtils is checked for downsampling a large
 * PNG. JsonStorage and FileUtils are checked for round trips of text and bytes, and for reporting
 * a copy that an IOException cut short.
 */
package com.cyvevo.cinema.core

import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.Paint
import android.os.Environment
import com.cyvevo.cinema.utils.DateUtils
import com.cyvevo.cinema.utils.FileUtils
import com.cyvevo.cinema.utils.GradientUtil
import com.cyvevo.cinema.utils.ImageUtils
import com.cyvevo.cinema.utils.JsonStorage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** The shared helpers in utils/ on plain input. */
@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun agesAndRelativeDatesCountWholeCalendarDays() {
        val day = SimpleDateFormat("yyyy-MM-dd")
        // Ten years ago plus one day puts the birthday one day in the future, so only 9 whole
        // years have passed.
        val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -10); add(Calendar.DATE, 1) }
        assertEquals("9", DateUtils.getAge(day.format(birth.time)))
        val yearAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.timeInMillis
        // For a time one year back, both relative formatters give the same text as the plain
        // minute format.
        assertEquals(DateUtils.formatDateTimeMinute(yearAgo), DateUtils.formatRelativeDate(yearAgo))
        assertEquals(DateUtils.formatDateTimeMinute(yearAgo), DateUtils.formatRelativeDay(yearAgo))
    }

    @Test
    fun gradientEndpointsFollowTheAngleInDegrees() {
        // Sets the gradient on a fresh Paint, then reads the private mX0, mY0, mX1, mY1 fields of
        // its LinearGradient shader, truncated to Int.
        fun ends(w: Int, h: Int, angle: Float): List<Int> {
            val paint = Paint()
            GradientUtil.setGradientTextColor(paint, w, h, angle, intArrayOf(0, -1))
            return listOf("mX0", "mY0", "mX1", "mY1").map {
                LinearGradient::class.java.getDeclaredField(it).apply { isAccessible = true }.getFloat(paint.shader).toInt()
            }
        }
        // The expected ends show the symmetry: 150° swaps the x ends of 30°, -30° swaps its y
        // ends, and -150° swaps both.
        assertEquals(listOf(0, 78, 100, 22), ends(100, 100, 30f))
        // A 100×20 box at 60° keeps x between 45 and 55 and y between 0 and 20, so the ends stay
        // inside the box.
        assertEquals(listOf(45, 20, 55, 0), ends(100, 20, 60f))
        assertEquals(listOf(100, 78, 0, 22), ends(100, 100, 150f))
        assertEquals(listOf(100, 22, 0, 78), ends(100, 100, -150f))
        assertEquals(listOf(0, 22, 100, 78), ends(100, 100, -30f))
    }

    @Test
    fun aLargePhotoLoadsShrunkBySampleSize() {
        val file = File(Environment.getExternalStorageDirectory(), "big.png")
        ImageIO.write(BufferedImage(2100, 2000, BufferedImage.TYPE_INT_RGB), "png", file)
        // Decoding runs on its own single-thread executor, and get() blocks until the bitmap is
        // ready.
        val loaded = Executors.newSingleThreadExecutor().submit<Bitmap> { ImageUtils.loadScaledBitmap(file.path) }.get()
        // 2100×2000 comes back as 1050×1000, which means both sides were divided by a sample size
        // of 2.
        assertEquals(listOf(1050, 1000), listOf(loaded.width, loaded.height))
    }

    @Test
    fun storedTextAndBytesComeBackUnchanged() {
        // External storage is marked mounted before writing, because JsonStorage writes to that
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        JsonStorage.writeJsonFile(null, "list.json", "{\"title\":\"电影\"}")
        assertEquals("{\"title\":\"电影\"}", JsonStorage.readJsonFile("list.json"))
        // 2048 bytes of a repeating pattern, so a dropped, repeated or reordered chunk would
        // change the array.
        val bytes = ByteArray(2048) { (it * 7).toByte() }
        assertArrayEquals(bytes, FileUtils().readBytes(ByteArrayInputStream(bytes)))
    }

    @Test
    fun aCopyCutShortByAnIoErrorIsNotReportedAsWritten() {
        // Yields 100 'a' bytes, then throws on the 101st read, cutting the copy short partway.
        val failing = object : InputStream() {
            var left = 100
            override fun read(): Int = if (left-- > 0) 'a'.code else throw IOException("gone")
        }
        val path = File(Environment.getExternalStorageDirectory(), "copy/part.bin").path
        // writeToFile must return null instead of a path when the copy fails partway.
        assertNull(FileUtils().writeToFile(failing, path))
    }
}
