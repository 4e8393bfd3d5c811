/*
 * Robolectric tests drive the app's own upload clients against the servers that ApiServer.start
 * brings up before every test. One test sends a drawn portrait through AIImageRepositoryUpload,
 * downloads the returned image and checks its pixels for a removed background. The other two go
 * through ImageTextViewModel.uploadImage and poll its imageText and error values until one is set.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import com.ai.photo.enhancer.enhance.blurry.image.quality.apiInterfaceUpload.BackgroundRetrofitClient
import com.ai.photo.enhancer.enhance.blurry.image.quality.repository.AIImageRepositoryUpload
import com.smart.printer.print.photos.documents.printing.pictures.host.ApiServer
import com.smart.printer.print.photos.documents.printing.pictures.imageTextAPI.ImageTextRepository
import com.smart.printer.print.photos.documents.printing.pictures.imageTextAPI.ImageTextViewModel
import com.smart.printer.print.photos.documents.printing.pictures.imageTextAPI.ImageTextViewModelFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's own API clients against the local servers (stubs/host ApiServer). */
@RunWith(RobolectricTestRunner::class)
class ApiServersTest {
    @get:Rule val tmp = TemporaryFolder()

    @Before
    fun startServers() {
        ApiServer.start()
    }

    /**
     * Writes the bitmap at quality 95 into a fresh file in the temporary folder, which the rule
     * deletes after each test.
     */
    private fun save(bitmap: Bitmap, name: String, format: Bitmap.CompressFormat) =
        tmp.newFile(name).apply { outputStream().use { bitmap.compress(format, 95, it) } }

    @Test
    fun passportPhotoComesBackWithoutBackground() {
        // The frame is 200×260 light grey with a dark oval over x 50–150 and y 40–250. The corners
        // (0,0) and (199,259) are therefore background, and (100,145) is the oval's centre:
        // (50+150)/2 and (40+250)/2.
        val photo = Bitmap.createBitmap(200, 260, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.rgb(225, 225, 225))
            drawOval(RectF(50f, 40f, 150f, 250f), Paint().apply { color = Color.rgb(40, 30, 30) })
        }
        val file = save(photo, "crop.jpg", Bitmap.CompressFormat.JPEG)

        val response = runBlocking {
            AIImageRepositoryUpload(BackgroundRetrofitClient.createUploadDownload()).uploadImage(file.path)
        }
        val imageUrl = response.body()!!.imageUrl!!
        // The returned imageUrl may be relative, so it is resolved against BASE_URL before
        // fetching.
        val url = BackgroundRetrofitClient.BASE_URL.toHttpUrl().resolve(imageUrl)!!
        val bytes = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        val result = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        assertEquals(200, result.width)
        // A removed background shows as alpha 0 at both corners, while the centre stays opaque and
        // dark.
        assertEquals(0, Color.alpha(result.getPixel(0, 0)))
        assertEquals(0, Color.alpha(result.getPixel(199, 259)))
        val centre = result.getPixel(100, 145)
        assertEquals(255, Color.alpha(centre))
        assertTrue(Color.red(centre) < 80)
    }

    private fun extract(file: File): ImageTextViewModel {
        val model = ImageTextViewModelFactory(ImageTextRepository()).create(ImageTextViewModel::class.java)
        model.uploadImage(file)
        // Polls up to 1200 times at 50 ms each, about 60 seconds. Idling the main looper each
        // round delivers results posted to the main thread. The model is returned even on timeout,
        // so the assertions report the failure.
        repeat(1200) {
            if (model.imageText.value != null || model.error.value != null) return model
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return model
    }

    @Test
    fun printedWordsComeBackAsText() {
        val picture = Bitmap.createBitmap(900, 220, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply {
            drawColor(Color.WHITE)
            drawText("HELLO PRINTER", 40f, 140f, Paint().apply { color = Color.BLACK; textSize = 96f; isAntiAlias = true })
        }
        val model = extract(save(picture, "page.png", Bitmap.CompressFormat.PNG))

        assertNull(model.error.value)
        // The recognised text is the failure message, so a mismatch shows what came back.
        assertTrue(model.imageText.value, model.imageText.value!!.uppercase().contains("HELLO PRINTER"))
    }

    @Test
    fun unreadableUploadReachesTheError() {
        // A .png name with text content, so decoding fails on the server side and only the error
        // should be set.
        val model = extract(tmp.newFile("notes.png").apply { writeText("not a picture") })

        assertNull(model.imageText.value)
        assertNotNull(model.error.value)
    }
}
