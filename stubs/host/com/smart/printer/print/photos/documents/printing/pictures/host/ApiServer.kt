// Stands in for the two servers the app talks to (the address BackgroundRetrofitClient names, or the
// system property smartprinter.api.url): the background remover (POST /removeBackground, as
// BackgroundRemoverInterface declares it) and the text extractor (POST /extractText, as
// ImageTextRepository calls it). One local server on 127.0.0.1 does the work of both.
package com.smart.printer.print.photos.documents.printing.pictures.host

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import java.awt.image.BufferedImage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okio.buffer
import okio.source

object ApiServer {
    private const val DEFAULT_PORT = 18630
    // Largest RGB distance from the border's colour still taken as background.
    private const val THRESHOLD = 60
    private val dir: File by lazy { Files.createTempDirectory("smartprinter-api").toFile().apply { deleteOnExit() } }
    private var baseUrl: String? = null

    /** Starts the server once (port 0: a free one), points the app at it, returns its address. */
    @JvmStatic
    @Synchronized
    fun start(port: Int = 0): String {
        baseUrl?.let { return it }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/removeBackground") { handle(it, "POST", ::removeBackground) }
        server.createContext("/extractText") { handle(it, "POST", ::extractText) }
        server.createContext("/results/") { handle(it, "GET", ::result) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "api-server").apply { isDaemon = true } }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}"
        System.setProperty("smartprinter.api.url", url)
        baseUrl = url
        return url
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("smartprinter.api.url=" + start(args.firstOrNull()?.toInt() ?: DEFAULT_PORT))
    }

    private class Answer(val status: Int, val body: ByteArray, val type: String = "application/json")

    private fun json(status: Int, vararg pairs: Pair<String, String>) =
        Answer(status, Gson().toJson(mapOf(*pairs)).toByteArray())

    private fun handle(exchange: HttpExchange, method: String, work: (HttpExchange) -> Answer) {
        exchange.use {
            val answer = try {
                if (it.requestMethod != method) json(405, "error" to "use $method")
                else work(it)
            } catch (e: Exception) {
                json(500, "error" to (e.message ?: e.toString()))
            }
            it.responseHeaders.set("Content-Type", answer.type)
            it.sendResponseHeaders(answer.status, answer.body.size.toLong())
            it.responseBody.write(answer.body)
        }
    }

    /** The bytes of the multipart part named [name], or null when the request has none. */
    private fun part(exchange: HttpExchange, name: String): ByteArray? {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.toMediaType()?.parameter("boundary")
            ?: return null
        MultipartReader(exchange.requestBody.source().buffer(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: return null
                val disposition = part.headers["Content-Disposition"].orEmpty()
                if (Regex("""name="([^"]*)"""").find(disposition)?.groupValues?.get(1) == name) {
                    return part.body.readByteArray()
                }
            }
        }
    }

    private fun image(bytes: ByteArray?): BufferedImage? =
        bytes?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }

    // The width and height parts are not read: the app sends 0 for both, and the photo keeps its size.
    private fun removeBackground(exchange: HttpExchange): Answer {
        val img = image(part(exchange, "image")) ?: return json(400, "message" to "The upload is not an image")
        val id = UUID.randomUUID().toString()
        ImageIO.write(withoutBackground(img), "png", File(dir, "$id.png"))
        return json(200, "imageUrl" to "/results/$id.png", "message" to "Background removed")
    }

    /**
     * Takes the median colour of the border as the background's colour, then floods from every border
     * pixel close to it through the pixels close to it; those become transparent, the rest stays.
     */
    private fun withoutBackground(img: BufferedImage): BufferedImage {
        val w = img.width
        val h = img.height
        val px = img.getRGB(0, 0, w, h, null, 0, w)
        val border = (0 until w).flatMap { listOf(it, (h - 1) * w + it) } + (0 until h).flatMap { listOf(it * w, it * w + w - 1) }
        val bg = IntArray(3) { c -> border.map { (px[it] shr (16 - 8 * c)) and 255 }.sorted()[border.size / 2] }
        fun close(p: Int) = (0..2).sumOf { c -> ((px[p] shr (16 - 8 * c)) and 255).let { (it - bg[c]) * (it - bg[c]) } } <= THRESHOLD * THRESHOLD
        val clear = BooleanArray(w * h)
        val queue = ArrayDeque<Int>()
        for (p in border) if (!clear[p] && close(p)) { clear[p] = true; queue.add(p) }
        while (queue.isNotEmpty()) {
            val p = queue.removeFirst()
            val x = p % w
            for (n in intArrayOf(if (x > 0) p - 1 else -1, if (x < w - 1) p + 1 else -1, p - w, p + w)) {
                if (n in px.indices && !clear[n] && close(n)) { clear[n] = true; queue.add(n) }
            }
        }
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        out.setRGB(0, 0, w, h, IntArray(w * h) { if (clear[it]) 0 else px[it] or (0xFF shl 24) }, 0, w)
        return out
    }

    private fun result(exchange: HttpExchange): Answer {
        val file = File(dir, exchange.requestURI.path.substringAfterLast('/'))
        return if (file.isFile) Answer(200, file.readBytes(), "image/png") else json(404, "error" to "No such result")
    }

    /** Hands the picture to Debian's tesseract and answers the words it reads; none read is an error. */
    private fun extractText(exchange: HttpExchange): Answer {
        val bytes = part(exchange, "image")
        if (image(bytes) == null) return json(400, "error" to "The upload is not an image")
        val file = File(dir, UUID.randomUUID().toString())
        val errors = File(file.path + ".err")
        try {
            file.writeBytes(bytes!!)
            val process = ProcessBuilder("tesseract", file.path, "stdout").redirectError(errors).start()
            val text = process.inputStream.readBytes().toString(Charsets.UTF_8)
            if (!process.waitFor(120, TimeUnit.SECONDS) || process.exitValue() != 0) {
                return json(422, "error" to "tesseract failed: " + errors.readText().trim())
            }
            if (text.isBlank()) return json(422, "error" to "No text found in the picture")
            return json(200, "text" to text.trim())
        } finally {
            file.delete()
            errors.delete()
        }
    }
}
