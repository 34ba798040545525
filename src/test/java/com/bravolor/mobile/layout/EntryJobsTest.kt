/*
 * Drives the app's entry screens under Robolectric against the stub server, starting each test
 * from a fresh MainActivity launch that must settle on the guest welcome destination. Each test
 * taps visible text, types into fields found by their resource id name, and then waits on the
 * navigation controller's current destination, on a shown text, or on the requests the server
 * recorded. The StubApp rule supplies that server for each test.
 */
package com.bravolor.mobile.layout

import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.common.ui.view.SensicalEditText
import com.bravolor.mobile.layout.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.Screen
import testsupport.StubApp
import testsupport.StubHost

/** Entry jobs from the app's start: guest age pick, live TV, sign in / sign up, login, forgotten password. */
@RunWith(RobolectricTestRunner::class)
class EntryJobsTest {

    @get:Rule
    val app = StubApp()
    private val server get() = app.server

    private fun start(): Screen {
        // With no saved session set up, the launch is expected to land on the guest welcome; every
        // test builds on that.
        val screen = Screen(StubHost.launch(MainActivity::class.java))
        screen.waitForDestination("welcomeGuestFragment")
        return screen
    }

    /** Types into the SensicalEditText with this id name (its inner field). */
    private fun Screen.field(idName: String, text: String) {
        // The id is resolved by name at run time, so callers pass names such as "etLoginEmail"
        // instead of generated constants.
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        // Searches every window root, dialogs included, and keeps only a shown field, so a hidden
        // view with the same id is not typed into.
        StubHost.waitFor { roots().firstNotNullOfOrNull { it.findViewById<SensicalEditText>(id)?.takeIf { v -> v.isShown } } }
            .etField.setText(text)
    }

    /**
     * A destination's displayName has the form "package:id/name"; taking the part after '/' turns
     * "pkg:id/loginFragment" into "loginFragment".
     */
    private fun Screen.current(): String? = navController.currentDestination?.displayName?.substringAfter('/')

    /**
     * takeIf yields null until the names match, and the wait continues while it is null.
     */
    private fun Screen.waitForCurrent(idName: String) = StubHost.waitFor { current().takeIf { it == idName } }

    @Test
    fun aGuestPicksAnAgeGroupAndWatches() {
        val screen = start()
        screen.tap("Ages 5-7")
        // Ends the wait either once the "Start watching" text was found and tapped, or once the
        // app has already gone straight to the main screen.
        StubHost.waitFor { screen.texts().firstOrNull { it == "Start watching" }?.let { screen.tap(it) } ?: screen.current().takeIf { it == "mainFragment" } }
        screen.waitForCurrent("mainFragment")
        val active = GlobalContext.get().get<AuthenticationManager>().sessionData.value?.profile
        // A guest session's profile carries id 0.
        assertEquals(0L, active?.id)
    }

    @Test
    fun aGuestOpensLiveTvFromTheWelcomeScreen() {
        val screen = start()
        screen.tap("Live TV ages 5-7")
        screen.waitForCurrent("playerFragment")
    }

    /** The feature cards, as the entry graph opens them (nothing in the app does yet): Next pages through them, Got it leads to the guest welcome. */
    @Test
    fun theFeatureCardsPageThroughToTheGuestWelcome() {
        val screen = start()
        screen.navController.navigate(tv.sensical.android.R.id.featureFragment)
        screen.waitForText("Shows picked by educators")
        screen.tap("Next")
        screen.waitForText("Made for kids 2-10")
        screen.tap("Next")
        screen.waitForText("Always free")
        screen.tap("Got it")
        screen.waitForCurrent("welcomeGuestFragment")
    }

    @Test
    fun theWelcomeScreenLeadsToSignInAndToSignUp() {
        val screen = start()
        screen.tap("Sign in")
        screen.waitForCurrent("loginFragment")
        // Going back up returns to the welcome screen, so the same launch can also check the
        // sign-up path.
        screen.navController.navigateUp()
        screen.waitForCurrent("welcomeGuestFragment")
        screen.tap("Sign up")
        screen.waitForCurrent("verifyAgeFragment")
    }

    @Test
    fun aParentLogsInWithEmailAndPassword() {
        val screen = start()
        screen.tap("Sign in")
        screen.field("etLoginEmail", "parent@example.com")
        screen.field("etLoginPassword", "Sensical123")
        // This second "Sign in" is the login form's button, since the welcome screen's button has
        // already led here.
        screen.tap("Sign in")
        screen.waitForCurrent("rendaRiaFragment")
        assertTrue(server.requests().any { it.contains("/auth/login") })
    }

    @Test
    fun aWrongPasswordShowsTheMappedError() {
        val screen = start()
        screen.tap("Sign in")
        screen.field("etLoginEmail", "parent@example.com")
        screen.field("etLoginPassword", "Wrong12345")
        screen.tap("Sign in")
        screen.waitForText("Please sign in again.")
        // A failed login leaves the user on the login screen.
        assertEquals("loginFragment", screen.current())
    }

    @Test
    fun aParentResetsAForgottenPassword() {
        val screen = start()
        screen.tap("Sign in")
        screen.tap("Forgot password?")
        screen.waitForCurrent("forgotPwdFragment")
        screen.field("etForgotPassEmail", "parent@example.com")
        screen.tap("Send")
        screen.waitForText("We sent a link to reset your password to parent@example.com")
        assertTrue(server.requests().any { it.contains("password", ignoreCase = true) })
    }

    @Test
    fun anInvalidEmailIsRefusedOnTheForgotPasswordScreen() {
        val screen = start()
        screen.tap("Sign in")
        screen.tap("Forgot password?")
        screen.field("etForgotPassEmail", "parent")
        // The message is awaited without tapping Send, so the check is on what typing the text
        // alone shows.
        screen.waitForText("Please enter a valid email address.")
    }
}
