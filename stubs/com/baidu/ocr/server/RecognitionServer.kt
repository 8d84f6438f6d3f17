/*
 * Stand-in for the Baidu recognition service that the table API calls (not reachable here): a
 * small HTTP server on this machine's loopback, at the app's base URL setting
 * (string cjjsw_ocr_api_base_url). It issues access tokens and answers POST rest/2.0/ocr/v1/table
 * (form field image, base64) in the service's JSON shape: the table's ruled grid found in the image
 * gives the cells, and Tesseract's words (TextLayout) fall into them by their boxes. The image
 * classify calls (rest/2.0/image-classify/...) answer with what the picture
 * shows on its plain background: the blobs unlike the border's colour, named by their colour
 * (one per blob with its box for multi_object_detect; one per colour with its share of the blobs'
 * area for the others). GET plant/articles(/id) serves the plant help articles of
 * plant_articles.json beside this file.
 */
package com.baidu.ocr.server

import android.content.Context
import com.baidu.ocr.sdk.TextLayout
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class RecognitionServer private constructor(baseUrl: URI) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", baseUrl.port), 0).apply {
        executor = Executors.newSingleThreadExecutor { Thread(it, "ocr-stand-in").apply { isDaemon = true } }
        createContext(baseUrl.path.trimEnd('/') + "/rest/2.0/ocr/v1/table") { exchange -> answer(exchange) }
        createContext(baseUrl.path.trimEnd('/') + "/rest/2.0/image-classify/") { exchange -> classify(exchange) }
        createContext(baseUrl.path.trimEnd('/') + "/plant/articles") { exchange -> articles(exchange) }
        start()
    }

    private fun answer(exchange: HttpExchange) {
        val query = form(exchange.requestURI.rawQuery)
        val body = form(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        val json = when {
            !isToken(query["access_token"]) -> error(110, "Access token invalid or no longer valid")
            body["image"].isNullOrEmpty() -> error(216101, "param image not exist")
            else -> runCatching { tables(body.getValue("image")) }.getOrElse { error(216201, "image format error") }
        }
        send(exchange, json)
    }

    private fun send(exchange: HttpExchange, json: JSONObject) {
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun classify(exchange: HttpExchange) {
        val image = form(exchange.requestBody.readBytes().toString(Charsets.UTF_8))["image"]
        val json = if (image.isNullOrEmpty()) error(216101, "param image not exist")
        else runCatching { objects(exchange.requestURI.path.substringAfterLast('/'), image) }
            .getOrElse { error(216201, "image format error") }
        send(exchange, json)
    }

    /** Blobs of pixels unlike the top-left (background) colour, 4-connected, noise left out. */
    private fun objects(call: String, base64: String): JSONObject {
        val image = ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)))
            ?: throw IllegalArgumentException("not an image")
        val w = image.width
        val argb = image.getRGB(0, 0, w, image.height, null, 0, w)
        fun channels(c: Int) = intArrayOf(c shr 16 and 255, c shr 8 and 255, c and 255)
        val background = channels(argb[0])
        val ink = BooleanArray(argb.size) { i -> channels(argb[i]).zip(background).sumOf { abs(it.first - it.second) } > 90 }
        val blobs = ArrayList<IntArray>() // area, left, top, right, bottom, sum r, g, b
        val stack = IntArray(argb.size)
        for (start in argb.indices) {
            if (!ink[start]) continue
            val blob = intArrayOf(0, w, Int.MAX_VALUE, 0, 0, 0, 0, 0)
            var size = 0
            stack[size++] = start
            ink[start] = false
            while (size > 0) {
                val p = stack[--size]
                val x = p % w
                val y = p / w
                val rgb = channels(argb[p])
                blob[0]++
                blob[1] = min(blob[1], x); blob[2] = min(blob[2], y); blob[3] = max(blob[3], x); blob[4] = max(blob[4], y)
                for (c in 0..2) blob[5 + c] += rgb[c]
                for (q in intArrayOf(if (x > 0) p - 1 else -1, if (x < w - 1) p + 1 else -1, p - w, p + w)) {
                    if (q in argb.indices && ink[q]) {
                        ink[q] = false
                        stack[size++] = q
                    }
                }
            }
            if (blob[0] >= max(20, argb.size / 1000)) blobs.add(blob)
        }
        blobs.sortByDescending { it[0] }
        val colour = { b: IntArray -> colourName(b[5] / b[0], b[6] / b[0], b[7] / b[0]) }
        val result = JSONArray()
        if (call == "multi_object_detect") blobs.forEach { b ->
            val box = JSONObject().put("left", b[1]).put("top", b[2]).put("width", b[3] - b[1] + 1).put("height", b[4] - b[2] + 1)
            val fill = b[0].toDouble() / ((b[3] - b[1] + 1) * (b[4] - b[2] + 1))
            result.put(JSONObject().put("name", colour(b)).put("score", fill).put("location", box))
        } else {
            val noun = mapOf("ingredient" to "fruit", "animal" to "animal", "plant" to "plant", "dish" to "dish")[call] ?: "object"
            val total = blobs.sumOf { it[0] }.toDouble()
            blobs.groupBy(colour).map { (name, group) -> name to group.sumOf { it[0] } / total }.sortedByDescending { it.second }
                .forEach { (name, share) -> result.put(JSONObject().put(if (noun == "object") "keyword" else "name", "$name $noun").put("score", share)) }
        }
        return JSONObject().put("log_id", System.nanoTime()).put("result_num", result.length()).put("result", result)
    }

    private fun colourName(r: Int, g: Int, b: Int): String {
        val hsb = java.awt.Color.RGBtoHSB(r, g, b, null)
        if (hsb[1] < 0.25f) return if (hsb[2] > 0.8f) "white" else if (hsb[2] < 0.25f) "black" else "gray"
        val hue = hsb[0] * 360
        return listOf(15 to "red", 45 to "orange", 70 to "yellow", 170 to "green", 200 to "cyan", 260 to "blue", 300 to "purple", 340 to "pink")
            .firstOrNull { hue < it.first }?.second ?: "red"
    }

    private fun articles(exchange: HttpExchange) {
        val all = JSONArray(RecognitionServer::class.java.getResourceAsStream("plant_articles.json")!!.reader().readText())
        val id = exchange.requestURI.path.substringAfter("/plant/articles").trim('/')
        val json = if (id.isEmpty()) {
            val list = JSONArray()
            for (i in 0 until all.length()) all.getJSONObject(i).let { list.put(JSONObject().put("id", it.getLong("id")).put("title", it.getString("title"))) }
            JSONObject().put("error_code", 0).put("result", list)
        } else {
            (0 until all.length()).map { all.getJSONObject(it) }.firstOrNull { it.getLong("id").toString() == id }
                ?.let { JSONObject().put("error_code", 0).put("result", it) } ?: error(282000, "article not found")
        }
        send(exchange, json)
    }

    private fun tables(base64: String): JSONObject {
        val image = ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)))
            ?: throw IllegalArgumentException("not an image")
        val argb = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val ink = TextLayout.Ink(image.width, image.height, argb)
        // Rules: rows (columns) that are dark over more than half the width (height).
        val rows = TextLayout.runs(0, ink.height) { y -> (0 until ink.width).count { ink.at(it, y) } * 2 > ink.width }
        val cols = TextLayout.runs(0, ink.width) { x -> (0 until ink.height).count { ink.at(x, it) } * 2 > ink.height }
        val tables = JSONArray()
        if (rows.size >= 2 && cols.size >= 2) {
            // Tesseract reads the page with the rules whitened; each word goes to the cell holding its centre.
            val paper = image.createGraphics().apply { color = java.awt.Color.WHITE }
            rows.forEach { (y0, y1) -> paper.fillRect(0, y0, image.width, y1 - y0) }
            cols.forEach { (x0, x1) -> paper.fillRect(x0, 0, x1 - x0, image.height) }
            paper.dispose()
            val words = TextLayout.words(image)
            val cells = JSONArray()
            for (r in 0 until rows.size - 1) for (c in 0 until cols.size - 1) {
                val inCell = words.filter { it.text.isNotBlank() }.filter {
                    it.boundingBox.centerX.toInt() in cols[c].second until cols[c + 1].first &&
                        it.boundingBox.centerY.toInt() in rows[r].second until rows[r + 1].first
                }
                // Words on one line part with a space; a word below the one before starts a new line.
                val text = StringBuilder()
                inCell.forEachIndexed { i, word ->
                    if (i > 0) text.append(if (word.boundingBox.y >= inCell[i - 1].boundingBox.maxY) '\n' else ' ')
                    text.append(word.text.trim())
                }
                cells.put(
                    JSONObject().put("row_start", r).put("row_end", r + 1).put("col_start", c).put("col_end", c + 1)
                        .put("words", text.toString())
                )
            }
            tables.put(JSONObject().put("body", cells))
        }
        return JSONObject().put("log_id", System.nanoTime()).put("table_num", tables.length()).put("tables_result", tables)
    }

    private fun error(code: Int, message: String) = JSONObject().put("error_code", code).put("error_msg", message)

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    companion object {
        private var running = false

        /** Starts the server at the app's base URL once (or finds it already listening there). */
        @Synchronized
        fun start(context: Context) {
            if (running) return
            val id = context.resources.getIdentifier("cjjsw_ocr_api_base_url", "string", context.packageName)
            try {
                RecognitionServer(URI(context.getString(id)))
            } catch (e: BindException) {
                // Another copy of this stand-in in the process already serves the address.
            }
            running = true
        }

        /** An access token for [client]: "24.", the client's id, a random part. */
        fun issueToken(client: String) = "24.${UUID.nameUUIDFromBytes(client.toByteArray())}.${UUID.randomUUID()}"

        private fun isToken(token: String?) = token != null && token.startsWith("24.") && token.split('.').size == 3
    }
}
