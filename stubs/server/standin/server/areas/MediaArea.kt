package standin.server.areas

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import standin.server.Call
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.Routes
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * Stand-in gateway's media files (`media/...`): what was uploaded to that path, else for a path the data
 * names (logos, avatars, ad images) a small solid PNG whose colour comes from the path.
 */
class MediaArea : GatewayArea {
    override fun register(gateway: GatewayServer, routes: Routes) {
        routes.on("media/") { serve(it) }
    }

    private fun serve(call: Call): MockResponse {
        val bytes = call.state.media[call.path] ?: solidPng(call.path)
        val type = if (bytes.size > 3 && bytes[1] == 'P'.code.toByte()) "image/png" else "application/octet-stream"
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    private fun solidPng(path: String): ByteArray {
        // An ad is a banner strip, as ad slots show one; anything else a square.
        val (width, height) = if (path.startsWith("media/ads/")) 320 to 50 else 64 to 64
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val rgb = path.hashCode() and 0xffffff
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
