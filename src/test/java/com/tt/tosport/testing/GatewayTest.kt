package com.tt.tosport.testing

import android.content.Context
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.GatewayServer
import standin.server.User
import standin.services.FacebookLoginService
import standin.services.GoogleSignInService

/**
 * Base of the Robolectric tests that run the app against the stand-in gateway. The JVM's gateway starts
 * before the first test's app is created and `tosport.gateway` names it from then on; before each test
 * it gets fresh state and data, and no one is signed in to the sign-in service stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
abstract class GatewayTest {
    protected lateinit var gateway: GatewayServer

    @Before
    fun resetGateway() {
        gateway = GatewayServer.shared().reset()
        GoogleSignInService.reset()
        FacebookLoginService.reset()
    }

    /**
     * Destroys the activities a test left open, as the system does when their task goes: the
     * polling and requests of their scopes stop there and cannot lay out an old screen while the
     * next test's app is made.
     */
    @After
    fun destroyOpenActivities() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }
            .forEach { instrumentation.callActivityOnDestroy(it) }
    }

    /**
     * A device on which [email] logged in on an earlier run: the account exists on the gateway (made
     * when missing), holds a login token there, and the session is stored where the app's login stores
     * it, so the app starts logged in.
     */
    protected fun loginAs(email: String, password: String = "Secret-123"): User {
        val users = gateway.state.users
        val user = users.byEmail(email) ?: users.register(email, password)
        val token = users.issueToken(user)
        RuntimeEnvironment.getApplication().getSharedPreferences("sport_review", Context.MODE_PRIVATE).edit()
            .putString("userId", user.id)
            .putString("token", token)
            .putString("email", user.email)
            .putString("user_nickname", user.nickname)
            .putString("avatar_id", user.headUrl)
            .commit()
        return user
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startGateway() {
            GatewayServer.shared()
        }
    }
}
