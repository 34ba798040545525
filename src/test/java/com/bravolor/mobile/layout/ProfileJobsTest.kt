/*
 * Drives the app under Robolectric from a fresh launch of MainActivity against the rule's stub
 * server, through sign-up's age gate, child profile and account form, then the signed-in profile
 * picker and the flows behind it. Two starting paths feed the tests: signUp starts as a guest and
 * stops on the age gate, and logIn signs in through the welcome screen and stops on the picker.
 * The helpers on Screen find views by resource id name, press keypad buttons and idle the main
 * looper. Outcomes are read from the current navigation destination, the shown texts, the server's
 * request log and its per-user custom data. The flow helpers must run in order, because each one
 * starts on the screen the previous one left: signUp, then createChildProfile, then
 * fillAccountForm.
 */
package com.bravolor.mobile.layout

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.bravolor.common.ui.dialog.TextDialog
import com.bravolor.mobile.layout.onboarding.OnBoardingEmailVerificationFragment
import com.bravolor.mobile.layout.onboarding.dialogs.AvatarPickDialog
import com.bravolor.common.ui.view.SensicalEditText
import com.bravolor.mobile.layout.main.MainActivity
import actions.ForgotPinActions
import com.bravolor.mobile.layout.forgotpin.ForgotPinFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Screen
import testsupport.StubApp
import testsupport.StubHost

/** Sign-up and profile jobs from the app's start: age gate, child profiles, parent account, verification, who's watching. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own StubApp and
     * its own server.
     */
    @get:Rule
    val app = StubApp()
    /**
     * This is a getter, so each use reads the server from the rule as it is at that moment.
     */
    private val server get() = app.server

    /**
     * A destination's displayName has the form "package:id/name", so the part after the slash is
     * the id name, such as "verifyAgeFragment". The result is null when there is no current
     * destination.
     */
    private fun Screen.current(): String? = navController.currentDestination?.displayName?.substringAfter('/')

    /**
     * takeIf yields null until the id name matches, and the matching name is what waitFor returns.
     */
    private fun Screen.waitForCurrent(idName: String) = StubHost.waitFor { current().takeIf { it == idName } }

    /**
     * Resolves the id from its name at run time. getIdentifier returns 0 for an unknown name, and
     * then no view is found.
     */
    private fun Screen.sensicalField(idName: String): SensicalEditText {
        // The id comes from the app's own resources through the activity, not from a compile-time
        // R constant.
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        // Searches every root the Screen reports, so a field inside a dialog window is found as
        // well as one on the page. Only a shown match counts, and the first one found is used.
        return StubHost.waitFor { roots().firstNotNullOfOrNull { it.findViewById<SensicalEditText>(id)?.takeIf { v -> v.isShown } } }
    }

    /** Types into the SensicalEditText with this id name (its inner field). */
    private fun Screen.field(idName: String, text: String) = sensicalField(idName).etField.setText(text)

    /** Presses the shown keypad keys (ids ibKey0..ibKey9) for these digits. */
    private fun Screen.keys(digits: String) = digits.forEach { d ->
        val id = activity.resources.getIdentifier("ibKey$d", "id", activity.packageName)
        // The last shown Button with this id is pressed. This matters when a keypad dialog and the
        // screen under it both carry key ids.
        StubHost.waitFor { shownViews().lastOrNull { it.id == id && it is Button } }.performClick()
        // Idles the looper after each digit, so that press is handled before the next key is
        // looked up.
        settle()
    }

    /**
     * Advances Robolectric's paused main looper by ms milliseconds (500 by default). This runs the
     * posted tasks and the delayed tasks that fall due in that span. It is not an extension, so
     * tests call it without a screen.
     */
    private fun settle(ms: Long = 500) = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /**
     * Prints the label, the current id name and every shown text on one line.
     */
    private fun Screen.dump(label: String) = println("== $label [${current()}] ${texts()}")

    /**
     * Starts with no saved session, so the app opens on the guest welcome screen and "Sign up"
     * leads to the age gate.
     */
    private fun signUp(): Screen {
        val screen = Screen(StubHost.launch(MainActivity::class.java))
        // The launch is awaited through the Screen's own destination check; later steps use the
        // id-name check defined above.
        screen.waitForDestination("welcomeGuestFragment")
        screen.tap("Sign up")
        screen.waitForCurrent("verifyAgeFragment")
        return screen
    }

    /** Age gate, then a child profile Mia (6, born in March, the name typed last), up to the "profile ready" screen. */
    private fun Screen.createChildProfile(name: String) {
        // Typed on the age gate's keypad as a birth year; only an adult's year opens the profile
        // form. The caller must therefore be on the age gate, as signUp leaves it.
        keys("1980")
        waitForCurrent("kidProfileFormFragment")
        // Clicking the inner field opens the age picker. The chosen value is then confirmed with
        // "Save", and birth month follows the same pattern.
        sensicalField("senseditKidAge").etField.performClick()
        tap("6")
        tap("Save")
        sensicalField("senseditKidBirthMonth").etField.performClick()
        tap("Mar")
        tap("Save")
        field("senseditKidName", name)
        // Runs the looper's pending work from the typed name before "Next" is tapped.
        settle()
        tap("Next")
        waitForCurrent("profileSuccessFragment")
        // The awaited text is built from the name: for "Mia" it is "Mia's profile is ready!".
        waitForText("$name's profile is ready!")
    }

    /** The account form of sign-up, filled in; the PIN through the keypad dialog. */
    private fun Screen.fillAccountForm(email: String, password: String) {
        // Starts on the profile-ready screen, where "Continue" opens the account form.
        tap("Continue")
        waitForCurrent("accountFormFragment")
        field("emailEditText", email)
        field("passwordEditText", password)
        // Clicking the PIN field opens the keypad dialog, and keys presses its buttons one digit
        // at a time.
        sensicalField("pinEditText").etField.performClick()
        keys("4321")
        // The terms box is ticked here; the callers then tap "Create account" themselves.
        tap("I accept the Terms of Use and the Privacy Policy")
        settle()
    }

    /**
     * Signs in through the welcome screen's form rather than a saved session, so the app ends on
     * the profile picker (rendaRiaFragment).
     */
    private fun logIn(): Screen {
        val screen = Screen(StubHost.launch(MainActivity::class.java))
        screen.waitForDestination("welcomeGuestFragment")
        screen.tap("Sign in")
        screen.field("etLoginEmail", "parent@example.com")
        screen.field("etLoginPassword", "Sensical123")
        screen.tap("Sign in")
        screen.waitForCurrent("rendaRiaFragment")
        // Waiting for a child's name makes sure the picker's profiles have loaded before the test
        // taps one.
        screen.waitForText("Ava")
        return screen
    }

    @Test
    fun anAdultPassesTheAgeGate() {
        val screen = signUp()
        // 1980 is an adult birth year, so the gate opens the profile form.
        screen.keys("1980")
        screen.waitForCurrent("kidProfileFormFragment")
    }

    /** A name typed on the profile form comes back from saved state that went through a parcel, as after the process was ended. */
    @Test
    fun aTypedNameOutlivesTheFormsParcelledState() {
        // Round-trips one field's saved view state through a Parcel, the way saved state outlives
        // process death.
        val screen = signUp()
        screen.keys("1980")
        screen.waitForCurrent("kidProfileFormFragment")
        val name = screen.sensicalField("senseditKidName")
        name.etField.setText("Mia")
        // saveHierarchyState fills this array with state keyed by view id. The rebuilt view must
        // carry the same id to find its entry again.
        val state = android.util.SparseArray<android.os.Parcelable>()
        name.saveHierarchyState(state)
        val parcel = android.os.Parcel.obtain()
        parcel.writeSparseArray(state)
        // Rewinds the parcel to the start; without this, the read would begin after the data just
        // written.
        parcel.setDataPosition(0)
        // The class loader is passed so that the view's own Parcelable state class can be
        // recreated from the parcel.
        val restored = parcel.readSparseArray<android.os.Parcelable>(javaClass.classLoader)
        parcel.recycle()
        // A form built anew, as after the restart.
        val again = SensicalEditText(screen.activity, null).apply { id = name.id }
        again.restoreHierarchyState(restored)
        assertEquals("Mia", again.etField.text.toString())
    }

    @Test
    fun aMinorIsStoppedAtTheAgeGate() {
        val screen = signUp()
        // A 2015 birth year makes the user a minor. The error text shows and the destination stays
        // on the age gate.
        screen.keys("2015")
        screen.waitForText("You must be 18 or older to create an account.")
        assertEquals("verifyAgeFragment", screen.current())
    }

    @Test
    fun aParentCreatesAChildProfileAndAddsAnother() {
        val screen = signUp()
        screen.createChildProfile("Mia")
        // From the profile-ready screen, "Add another profile" returns to an empty profile form.
        screen.tap("Add another profile")
        screen.waitForCurrent("kidProfileFormFragment")
    }

    @Test
    fun aParentCreatesTheAccountAndTheChildProfileIsMade() {
        val screen = signUp()
        screen.createChildProfile("Mia")
        screen.fillAccountForm("new@example.com", "Secret123")
        // Checked at first; unchecked, the parent's consent says no to the news emails.
        screen.tap("Send me news and offers by email")
        // Email verification is off by default on this server, so the account creation goes
        // straight to the main screen.
        screen.tap("Create account")
        screen.waitForCurrent("mainFragment")
        val calls = server.requests()
        // The account is created with the onboard call. The child is then added to the parent's
        // group, whose numeric id the regex accepts whatever its value.
        assertTrue(calls.any { it.startsWith("POST /identity/auth/onboard") })
        assertTrue(calls.any { it.matches(Regex("POST /identity/groups/\\d+/children")) })
        // The parent's id comes from the AuthenticationManager that Koin holds. The !! fails the
        // test if no user is signed in.
        val parent = org.koin.core.context.GlobalContext.get().get<com.bravolor.alsazo.authentication.AuthenticationManager>().currentUser!!.id
        // The safe calls let the wait go on while no custom data exists yet. It ends once
        // marketingInfo is stored as false, since the news box was unticked.
        StubHost.waitFor { server.customData(parent)?.get("marketingInfo")?.takeIf { !it.asBoolean } }
    }

    @Test
    fun theGuestsWatchHistoryIsCarriedIntoTheNewProfile() {
        // What an earlier guest session (ages 5-7) left on the device.
        java.io.File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "guest_data.json").writeText(
            """{"2": {"bookmarks_v2": [], "recentlyWatched_v2": []}, "5": {"bookmarks_v2": [], "recentlyWatched_v2": [{"videoId": "1001", "lastUpdate": 1700000100000}]}, "8": {"bookmarks_v2": [], "recentlyWatched_v2": []}}""")
        // The guest file written above sits in the app's files directory before launch. Its "5"
        // entry holds one recently watched video, 1001.
        val screen = signUp()
        screen.createChildProfile("Mia")
        screen.fillAccountForm("new@example.com", "Secret123")
        screen.tap("Create account")
        // Accepts the prompt to carry the guest data over to the new profile.
        screen.tap("Yes, keep it")
        screen.waitForCurrent("mainFragment")
        // first throws if no child was created, so this line also checks that the child POST
        // happened.
        val kid = Regex("POST /identity/groups/\\d+/children").let { r -> server.requests().first { it.matches(r) } }
        // The new child's id is the last path segment of the first custom-data PUT that is not for
        // "/me", with the query removed. For "PUT /customdata/users/7?x=1" this gives 7.
        val kidId = server.requests().first { it.startsWith("PUT /customdata/users/") && !it.contains("/me") }.substringAfterLast('/').substringBefore('?').toLong()
        assertTrue(kid.isNotEmpty())
        // The guest's one recently watched entry must now head the new child's list.
        assertEquals("1001", server.customData(kidId).getAsJsonArray("recentlyWatched_v2")[0].asJsonObject.get("videoId").asString)
    }

    @Test
    fun aShortPasswordIsRefusedOnTheAccountForm() {
        val screen = signUp()
        screen.createChildProfile("Mia")
        screen.tap("Continue")
        // "short" has 5 characters, below the 8-character minimum, so the error shows before
        // anything is submitted.
        screen.field("passwordEditText", "short")
        screen.waitForText("Password must have at least 8 characters.")
    }

    @Test
    fun aNewParentVerifiesTheEmailAndResendsIt() {
        // With verification required, "Create account" leads to the email verification screen
        // instead of the main screen.
        server.setRequireEmailVerification(true)
        val screen = signUp()
        screen.createChildProfile("Mia")
        screen.fillAccountForm("new@example.com", "Secret123")
        screen.tap("Create account")
        screen.waitForCurrent("emailVerificationFragment")
        screen.tap("Resend email")
        // Matches any logged request that contains "resend", in any letter case.
        StubHost.waitFor { server.requests().firstOrNull { it.contains("resend", ignoreCase = true) } }
        // Marks the address as verified on the server side, as clicking the email's link would.
        server.verifyEmail("new@example.com")
        // Continue is tapped only after the screen's view model reports the verification as true.
        StubHost.waitFor { screen.fragments().filterIsInstance<OnBoardingEmailVerificationFragment>().firstOrNull()?.viewModel?.verifiedState?.value?.takeIf { it } }
        screen.tap("Continue")
        screen.waitForCurrent("mainFragment")
    }

    @Test
    fun aParentChoosesWhichChildIsWatching() {
        val screen = logIn()
        // Picking the second child (102) loads that child's custom data with an include query,
        // then opens the main screen.
        screen.tap("Leo")
        screen.waitForCurrent("mainFragment")
        assertTrue(server.requests().any { it.startsWith("GET /customdata/users/102?include=") })
    }

    @Test
    fun aParentChangesAChildsAvatar() {
        val screen = logIn()
        screen.tap("Edit profiles")
        screen.tap("Ava")
        // Waits until the avatar dialog's list has bound more than one card, so that index 1
        // exists.
        val list = StubHost.waitFor { screen.fragments().filterIsInstance<AvatarPickDialog>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(tv.sensical.android.R.id.recyclerView)?.takeIf { it.childCount > 1 } }
        // Picks the second avatar, a different one from the first.
        list.getChildAt(1).performClick()
        screen.tap("Save")
        // Either request form counts as the save: a POST to group 10's children, or any request
        // that names child 101.
        StubHost.waitFor { server.requests().firstOrNull { it.startsWith("POST /identity/groups/10/children") || it.contains("children/101") } }
    }

    @Test
    fun aParentAddsAChildProfileBehindThePin() {
        val screen = logIn()
        screen.tap("Add a profile")
        // 1234 is the account PIN in these tests, so the PIN gate opens the add-profile form.
        screen.keys("1234")
        screen.waitForCurrent("addProfileFragment")
    }

    @Test
    fun aWrongPinKeepsTheProfileFormClosed() {
        val screen = logIn()
        screen.tap("Add a profile")
        screen.keys("9999")
        // A full second of looper time gives a wrong PIN (9999) every chance to navigate before
        // the destination is checked.
        settle(1000)
        assertEquals("rendaRiaFragment", screen.current())
    }

    @Test
    fun thePrivacyPolicyOpensFromThePicker() {
        val screen = logIn()
        screen.tap("Privacy Policy")
        StubHost.waitFor { screen.fragments().firstOrNull { it is TextDialog } }
    }

    @Test
    fun aChildInANewerAgeGroupGetsTheAgeUpNoticeOnce() {
        // An empty displayedModals list means child 101 has not seen any notice yet, so the age-up
        // check has something to show.
        server.putCustomData(101, "displayedModals", com.google.gson.JsonArray())
        val screen = logIn()
        screen.tap("Ava")
        // Ava is 6, past the birth month that took her into the 5+ group.
        screen.waitForText("Happy birthday!")
        // Showing the notice records an "ageUp_5up" entry on the server. That record is what keeps
        // it to a single showing.
        StubHost.waitFor { server.customData(101).getAsJsonArray("displayedModals").firstOrNull { it.asJsonObject.get("id").asString == "ageUp_5up" } }
        // Start watching opens the parents' follow-up; its own Start watching closes both and reloads the main screen.
        screen.tap("Start watching")
        screen.waitForText("New age group")
        screen.waitForText("Your child moved up to the next age group.")
        // Keeps the current back stack entry so the reload can be detected as a new entry below.
        val main = screen.navController.currentBackStackEntry
        screen.tap("Start watching")
        // The wait passes only when a new back stack entry exists and that entry is the main
        // screen, which shows the screen was reloaded.
        StubHost.waitFor { screen.navController.currentBackStackEntry?.takeIf { it != main && screen.current() == "mainFragment" } }
        StubHost.waitFor { screen.texts().takeIf { "New age group" !in it && "Happy birthday!" !in it } }
    }

    @Test
    fun theAgeUpNoticeCarriesTheConfigsTextsWhenTheCheckRunsBeforeItsViewModelsOwnLoad() {
        server.putCustomData(101, "displayedModals", com.google.gson.JsonArray())
        logIn()
        val koin = org.koin.core.context.GlobalContext.get()
        val manager = koin.get<com.bravolor.alsazo.authentication.AuthenticationManager>()
        // Makes child 101 the active profile directly, without tapping the picker.
        manager.setActiveProfile(manager.profiles.first { it.id == 101L })
        settle()
        // Its own config load is queued on the main looper, which runBlocking holds.
        val viewModel = koin.get<com.bravolor.mobile.layout.navhost.SharedViewModel>()
        val events = mutableListOf<Any?>()
        // Collects the content of every event the view model emits, including events posted while
        // checkAgeUp runs.
        viewModel.stateEvent.observeForever { events += it.content }
        // runBlocking holds the main thread, so the view model's own queued config load cannot run
        // first. checkAgeUp must therefore load the config by itself.
        kotlinx.coroutines.runBlocking { viewModel.checkAgeUp() }
        settle()
        // single throws unless exactly one ShowProfile event came out of the check.
        val event = events.filterIsInstance<com.bravolor.mobile.layout.navhost.NavEvent.ShowProfile>().single()
        // Loads the config the same way the app does, to compare against. The cast below fails if
        // the load did not succeed.
        val config = kotlinx.coroutines.runBlocking { koin.get<com.bravolor.sensical.domain.control.usecases.GetMetadataUseCase>()() }
        assertEquals((config as com.bravolor.utils.Result.Success).value.featureSpecificConfigs.ageUp, event.ageUpModal)
    }

    @Test
    fun timesUpAParentUnlocksWithThePinAndGrantsMoreTime() {
        // 3,600,000 ms, an hour, counts as watched at Robolectric's current clock, so the child's
        // time is up when the profile opens.
        server.setTimeWatched(101, 3_600_000, org.robolectric.shadows.ShadowSystem.currentTimeMillis())
        val screen = logIn()
        screen.tap("Ava")
        screen.tap("Add time")
        screen.keys("1234")
        screen.tap("15 min")
        screen.waitForCurrent("mainFragment")
        val watched = server.customData(101).getAsJsonObject("timeWatched").get("duration").asLong
        // Granting 15 minutes takes 900,000 ms off the hour watched: 3,600,000 − 900,000 =
        // 2,700,000.
        assertEquals(2_700_000L, watched)
    }

    @Test
    fun aParentResetsAForgottenPin() {
        val screen = logIn()
        screen.tap("Add a profile")
        screen.tap("Forgot PIN?")
        screen.waitForCurrent("forgotPinFragment")
        // A wrong password is refused on this screen.
        screen.field("etForgotPinPassword", "Wrong1234")
        screen.tap("Confirm")
        val forgotPin = StubHost.waitFor { screen.fragments().filterIsInstance<ForgotPinFragment>().firstOrNull() }
        // The wait needs the error event to have been both emitted and handled, so the refusal
        // reached the screen.
        StubHost.waitFor { forgotPin.viewModel.screenEvent.value?.takeIf { it.handled && it.content is ForgotPinActions.ShowError } }
        assertEquals("forgotPinFragment", screen.current())
        screen.field("etForgotPinPassword", "Sensical123")
        screen.tap("Confirm")
        // The new PIN is entered once on the keypad.
        screen.keys("5678")
        screen.waitForText("Your new PIN is ready to use.")
        assertFalse("the new PIN's keypad is closed", "Confirm your new PIN" in screen.texts())
        // The new PIN is saved as an attribute of user 100.
        assertTrue(server.requests().any { it.startsWith("PUT /identity/users/100/attributes") })
    }
}
