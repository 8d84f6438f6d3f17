/*
 * Stand-in for the Baidu recognition service that the table API calls (not reachable here): a
 * small HTTP server on this machine's loopback, at the app's base URL setting
 * (string cjjsw_ocr_api_base_url). It issues access tokens and answers POST rest/2.0/ocr/v1/table
 * (form field image, base64) in the service's JSON shape: the table's ruled grid found in the image
 * gives the cells, and TextLayout reads the text layout of each cell.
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

class RecognitionServer private constructor(baseUrl: URI) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", baseUrl.port), 0).apply {
        executor = Executors.newSingleThreadExecutor { Thread(it, "ocr-stand-in").apply { isDaemon = true } }
        createContext(baseUrl.path.trimEnd('/') + "/rest/2.0/ocr/v1/table") { exchange -> answer(exchange) }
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
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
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
            val cells = JSONArray()
            for (r in 0 until rows.size - 1) for (c in 0 until cols.size - 1) {
                val words = TextLayout.read(ink, cols[c].second + 1, rows[r].second + 1, cols[c + 1].first - 1, rows[r + 1].first - 1)
                cells.put(
                    JSONObject().put("row_start", r).put("row_end", r + 1).put("col_start", c).put("col_end", c + 1)
                        .put("words", words.joinToString("\n"))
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
