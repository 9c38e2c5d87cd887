package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.RecordedRequest
import standin.server.ApiError
import standin.server.Call
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.GatewayState
import standin.server.Routes
import standin.server.User
import standin.services.FacebookLoginService
import standin.services.GoogleSignInService
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.abs

/**
 * Stand-in gateway endpoints of the account: e-mail login, social login (the ID or access token is
 * checked with the sign-in service stand-ins, as the backend asks Google or Facebook), the slide
 * puzzle captcha, the e-mail codes (kept in [GatewayState]'s users, where a test reads them back; no
 * mail is sent), registration, password reset and change, profile edits (nickname, preset or uploaded
 * avatar), logout and account removal. Answers are the app's `Login.Result`, `Captcha.Result`,
 * `Logout.Result` shapes; a failed check answers code 500 with the message the app shows.
 */
class AccountArea : GatewayArea {
    private lateinit var gateway: GatewayServer

    /** A slide puzzle handed out: where its piece belongs (x in the shade image's pixels). */
    class Puzzle(val x: Int, val y: Int)

    /** Puzzles by uniqueKey; a puzzle is used up by its first check. */
    val puzzles = HashMap<String, Puzzle>()

    /** How far (in image pixels) the slider may stop from the gap and still pass. */
    val tolerance = 6

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        routes.on("app/v1/user/sport/login") { login(it) }
        routes.on("app/v1/user/thirdLogin") { thirdLogin(it) }
        routes.on("app/v1/user/slideImgCode") { puzzle() }
        routes.on("app/v1/user/checkRegisterSlideImgCode") { sendCode(it, registered = false) }
        routes.on("app/v1/user/checkResetPwdSlideImgCode") { sendCode(it, registered = true) }
        routes.on("app/v1/user/checkUpdatePwdSlideImgCode") { sendCode(it, registered = true) }
        routes.on("app/v1/user/preRegister") { preRegister(it) }
        routes.on("app/v1/user/checkEmailCode") { checkCode(it); null }
        routes.on("app/v1/user/sport/register") { register(it) }
        routes.on("app/v1/user/resetPassword") { resetPassword(it) }
        routes.on("app/v1/user/updatePassword") { updatePassword(it) }
        routes.on("app/v1/user/update") { update(it) }
        routes.on("app/v1/user/defaultHeadUrl") { defaultHeads() }
        routes.on("app/v1/user/uploadHeadImg") { upload(it) }
        routes.on("app/v1/user/sport/logout") { logout(it) }
        routes.on("app/v1/user/remove") { remove(it) }
    }

    /** `{email, password, deviceToken}`: the account's session when the password is its own. */
    private fun login(call: Call): JsonObject {
        val email = call.string("email").orEmpty().trim()
        val password = call.string("password").orEmpty()
        if (email.isEmpty()) throw ApiError(500, "Please enter your email")
        if (password.isEmpty()) throw ApiError(500, "Please enter your password")
        val user = call.state.users.login(email, password) ?: throw ApiError(500, "Incorrect email or password")
        return session(call, user)
    }

    /** `{accessToken, socialType ("2" Google, "1" Facebook), brand, deviceToken}`. */
    private fun thirdLogin(call: Call): JsonObject {
        val token = call.require("accessToken")
        val user = when (val type = call.require("socialType")) {
            "2" -> GoogleSignInService.verify(token)?.let { call.state.users.social(type, it.subject, it.email, it.name) }
            "1" -> FacebookLoginService.verify(token)?.let { call.state.users.social(type, it.id, it.email, it.name) }
            else -> throw ApiError(500, "Unsupported sign-in type")
        } ?: throw ApiError(500, "Sign-in failed, please try again")
        return session(call, user)
    }

    /** A new login token for [user], in the `Login.Result` shape. */
    private fun session(call: Call, user: User): JsonObject = JsonObject().apply {
        addProperty("id", user.id)
        addProperty("token", call.state.users.issueToken(user))
        addProperty("username", user.email)
        addProperty("email", user.email)
        addProperty("nickname", user.nickname)
        addProperty("headUrl", gateway.resolve(user.headUrl))
        addProperty("userCenterId", user.userCenterId)
        addProperty("key", user.id)
    }

    /** A new slide puzzle (`Captcha.Result`): the shade image with a gap and the piece that fits it. */
    private fun puzzle(): JsonObject {
        val random = SecureRandom()
        val x = 60 + random.nextInt(WIDTH - PIECE - 70)
        val y = 10 + random.nextInt(HEIGHT - PIECE - 20)
        val key = GatewayState.newToken()
        synchronized(puzzles) { puzzles[key] = Puzzle(x, y) }
        val shade = BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().run {
                color = Color(0x2E7D32); fillRect(0, 0, WIDTH, HEIGHT)
                color = Color(0x1B1B1B); fillRect(x, y, PIECE, PIECE)
                dispose()
            }
        }
        val piece = BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().run { color = Color(0xFFC107); fillRect(0, 0, PIECE, PIECE); dispose() }
        }
        return JsonObject().apply {
            addProperty("uniqueKey", key)
            addProperty("shadeImage", png(shade))
            addProperty("cutoutImage", png(piece))
            addProperty("x", 0)
            addProperty("y", y)
        }
    }

    /**
     * The slider check before an e-mail code is sent (`{type, email, uniqueKey, x, y}`): the puzzle
     * must be solved; for a new account the address must be free, for a reset or change it must
     * belong to an account. The code is kept where [GatewayState]'s users give it back.
     */
    private fun sendCode(call: Call, registered: Boolean): Any? {
        val email = call.string("email").orEmpty().trim()
        val key = call.string("uniqueKey") ?: call.string("imgCodeKey")
        val puzzle = key?.let { synchronized(puzzles) { puzzles.remove(it) } }
            ?: throw ApiError(500, "The verification has expired, please try again")
        val x = call.string("x")?.toDoubleOrNull() ?: -1.0
        if (abs(x - puzzle.x) > tolerance) throw ApiError(500, "Verification failed, please try again")
        val exists = call.state.users.byEmail(email) != null
        if (!registered && exists) throw ApiError(500, "This email is already registered")
        if (registered && !exists) throw ApiError(500, "This email is not registered")
        call.state.users.sendEmailCode(email)
        return null
    }

    /** `{email, password, confirmPassword}`: the form is acceptable for a new account. */
    private fun preRegister(call: Call): Any? {
        val email = call.string("email").orEmpty().trim()
        if (!EMAIL.matches(email)) throw ApiError(500, "Please enter a valid email")
        if (call.state.users.byEmail(email) != null) throw ApiError(500, "This email is already registered")
        checkNewPassword(call.string("password").orEmpty(), call.string("confirmPassword"))
        return null
    }

    /** `{email, code}`: the last code sent to the address. */
    private fun checkCode(call: Call) {
        val email = call.string("email").orEmpty().trim()
        val code = call.string("code").orEmpty()
        val sent = call.state.users.emailCode(email)
        if (sent == null || sent != code) throw ApiError(500, "Incorrect verification code")
    }

    /** `{email, code, password, confirmPassword, deviceToken}`: the new account, logged in. */
    private fun register(call: Call): JsonObject {
        checkCode(call)
        val password = call.string("password").orEmpty()
        checkNewPassword(password, call.string("confirmPassword"))
        val user = call.state.users.register(call.string("email").orEmpty().trim(), password)
        return session(call, user)
    }

    /** `{email, code, password|newPassword, confirmPassword}`: a forgotten password replaced. */
    private fun resetPassword(call: Call): Any? {
        checkCode(call)
        val user = call.state.users.byEmail(call.string("email").orEmpty()) ?: throw ApiError(500, "This email is not registered")
        val password = call.string("newPassword") ?: call.string("password").orEmpty()
        checkNewPassword(password, call.string("confirmPassword"))
        call.state.users.setPassword(user, password)
        return null
    }

    /** `{password, confirmPassword, userCenterId}`: the logged-in user's new password. */
    private fun updatePassword(call: Call): Any? {
        val user = call.requireUser()
        val password = call.string("password").orEmpty()
        checkNewPassword(password, call.string("confirmPassword"))
        call.state.users.setPassword(user, password)
        return null
    }

    /** `{nickname}` or `{headUrl, id}`: the logged-in user's profile fields. */
    private fun update(call: Call): Any? {
        val user = call.requireUser()
        call.string("nickname")?.let {
            if (it.isBlank()) throw ApiError(500, "Please enter a nickname")
            user.nickname = it.trim()
        }
        call.string("headUrl")?.let { user.headUrl = it }
        return null
    }

    /** The preset avatars (a list of image URLs). */
    private fun defaultHeads(): JsonArray = JsonArray().apply {
        for (i in 1..8) add(gateway.url("media/avatars/preset-$i.png"))
    }

    /** Multipart `file`: kept under `media/avatars/`, answered with its URL. */
    private fun upload(call: Call): String {
        val user = call.requireUser()
        val bytes = filePart(call.request) ?: throw ApiError(500, "No image received")
        val path = "media/avatars/upload-${user.id}-${GatewayState.nextId()}.png"
        call.state.media[path] = bytes
        return gateway.url(path)
    }

    /** Ends the caller's login; the answer (`Logout.Result`) carries no new token: the app asks for a guest one. */
    private fun logout(call: Call): JsonObject {
        call.bearer?.let { call.state.users.revoke(it) }
        return JsonObject().apply { addProperty("token", "") }
    }

    /** Deletes the logged-in account with its logins. */
    private fun remove(call: Call): Any? {
        call.state.users.remove(call.requireUser())
        return null
    }

    private fun checkNewPassword(password: String, confirm: String?) {
        if (!PASSWORD.matches(password)) throw ApiError(500, "The password must be 8-16 characters")
        if (confirm != null && confirm != password) throw ApiError(500, "The two passwords are inconsistent")
    }

    private fun png(image: BufferedImage): String =
        Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())

    /** The bytes of the first part of a multipart body (the app sends one file part). */
    private fun filePart(request: RecordedRequest): ByteArray? {
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return null
        if (boundary.isEmpty()) return null
        val body = request.body.clone().readByteArray()
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")).takeIf { it >= 0 } ?: return null
        val end = text.indexOf("\r\n--$boundary", start + 4).takeIf { it >= 0 } ?: return null
        return body.copyOfRange(start + 4, end)
    }

    companion object {
        /** The puzzle's shade image size and the piece's side, in pixels. */
        const val WIDTH = 300
        const val HEIGHT = 150
        const val PIECE = 40
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private val PASSWORD = Regex("^(?=.*[a-zA-Z\\d]).{8,16}$")
    }
}
