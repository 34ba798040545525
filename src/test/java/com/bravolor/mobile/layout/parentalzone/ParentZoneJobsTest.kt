/*
 * Exercises the parent zone from a launch with the seed parent's saved session, either with one
 * child (straight to the main screen) or with both (through the picker). openParentZone is the
 * common entry point: it taps the zone button, enters PIN 1234 on the gate, then waits for the
 * menu and for the view model's five text-page addresses. Only after that does a test tap a row.
 * accountRow builds on it and opens one row of the Account page. Results are checked on the
 * destination, the shown texts, requests matched by substring, and each user's custom data on the
 * server, where 100 is the parent and 101 and 102 are children.
 */
package com.bravolor.mobile.layout.parentalzone

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.text.Spanned
import android.text.style.ClickableSpan
import com.bravolor.common.ui.view.SensicalEditText
import com.google.gson.JsonParser
import com.bravolor.alsazo.authentication.AuthenticationManager
import com.bravolor.mobile.layout.main.MainActivity
import com.bravolor.mobile.layout.welcome.guest.WelcomeGuestFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Screen
import testsupport.StubApp
import testsupport.StubHost

/** The parent zone's jobs, each from the app's start with the seed parent signed in. */
@RunWith(RobolectricTestRunner::class)
class ParentZoneJobsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server and
     * the data it seeds.
     */
    @get:Rule
    val app = StubApp()
    private val server get() = app.server

    /** Signs in as the seed parent and launches. With one child (Ava) the app opens the main screen; with both, the picker, where Ava is chosen. */
    private fun signedInStart(bothChildren: Boolean = false): Screen {
        // Passing null keeps both children in the saved session, which makes the app open the
        // picker. Passing 102 leaves one child, and the app opens the main screen.
        StubHost.savedSession(if (bothChildren) null else 102)
        // Marks the welcome modal as seen, so it does not appear over the main screen and hide the
        // zone button.
        StubHost.welcomeModalSeen()
        val screen = Screen(StubHost.launch(MainActivity::class.java))
        if (bothChildren) {
            // The picker comes first with two children, and one child must be chosen before the
            // main screen opens.
            screen.waitForDestination("rendaRiaFragment")
            screen.tap("Ava")
        }
        screen.waitForDestination("mainFragment")
        return screen
    }

    /** Taps the parent-zone button of the main screen (the toolbar's left logo). */
    private fun Screen.tapParentZone() = tap("Parent zone")

    /**
     * The gate must be shown ("Parents only") first. Each digit is then tapped by its text, one
     * key per character.
     */
    private fun Screen.enterPin(pin: String) {
        waitForText("Parents only")
        pin.forEach { tap(it.toString()) }
    }

    private fun Screen.openParentZone() {
        tapParentZone()
        enterPin("1234")
        // The destination is checked before the menu's text, so a wrong PIN fails here.
        waitForDestination("parentalZoneHomeFragment")
        waitForText("Learning Reports")
        // The menu's text pages take their addresses from the metadata as the menu opens; a user's tap comes later than a test's.
        val menu = StubHost.waitFor { fragments().filterIsInstance<ParentalZoneHomeFragment>().firstOrNull() }.viewModel
        // The wait ends only once all five addresses are non-null. Without it, a text-page row
        // tapped too early would open with no address.
        StubHost.waitFor { listOf(menu.helpUrl, menu.privacyPolicyUrl, menu.childrensPrivacyPolicyUrl, menu.termsUrl, menu.faqUrl).all { it.value != null }.takeIf { it } }
    }

    /** The signed-in parent's Account page in the zone, with this row opened. */
    private fun accountRow(row: String): Screen {
        val screen = signedInStart()
        screen.openParentZone()
        screen.tap("Account")
        screen.tap(row)
        return screen
    }

    /** Types into the text field of the shown SensicalEditText with this id name. */
    private fun Screen.typeField(idName: String, text: String) {
        // The id of the outer SensicalEditText is found by name. Its inner etField is where the
        // text goes.
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        StubHost.waitFor { shownViews().firstOrNull { it.id == id } }.findViewById<EditText>(tv.sensical.android.R.id.etField).setText(text)
    }

    /**
     * Matches by substring anywhere in the logged request line, so method, path or query can all
     * be used as the filter.
     */
    private fun identity(path: String) = server.requests().filter { it.contains(path) }

    // --- Enter the parent zone (PIN gate) ---

    @Test
    fun theParentPinOpensTheParentZoneMenu() {
        // Opening the zone switches into the parent's session, which the "/auth/switch" request in
        // the log below confirms.
        val screen = signedInStart()
        screen.openParentZone()
        // The whole shown text list is compared, so the menu's rows must appear in exactly this
        // order with nothing else shown.
        assertEquals(listOf("Learning Reports", "Account", "Profiles", "Parental Controls", "Content Filtering", "Terms of Use",
            "Privacy Policy", "Children's Privacy Policy", "FAQ", "Help", "Sign Out"), screen.texts())
        assertTrue(identity("/auth/switch").isNotEmpty())
    }

    @Test
    fun aWrongPinIsRefused() {
        // The zone button is tapped and the PIN entered directly here, not through openParentZone,
        // which would wait for the menu.
        val screen = signedInStart()
        screen.tapParentZone()
        screen.enterPin("0000")
        // The app answers a refused PIN with the profile picker.
        screen.waitForDestination("rendaRiaFragment")
        screen.waitForText("Ava")
        // Exactly one switch attempt was made, the one with the wrong PIN.
        assertEquals(1, identity("/auth/switch").size)
        // No parent-zone home entry is anywhere on the back stack, not only absent from the top.
        assertFalse(screen.navController.currentBackStack.value.any { it.destination.id == tv.sensical.android.R.id.parentalZoneHomeFragment })
    }

    @Test
    fun forgotPinLeadsToItsScreen() {
        val screen = signedInStart()
        screen.tapParentZone()
        // Waiting for the gate first ensures "Forgot PIN?" is tapped on the PIN screen.
        screen.waitForText("Parents only")
        screen.tap("Forgot PIN?")
        screen.waitForDestination("forgotPinFragment")
        screen.waitForText("Password")
    }

    @Test
    fun aGuestGetsTheSignUpPrompt() {
        // With no saved session the app starts as a guest.
        StubHost.welcomeModalSeen()
        val screen = Screen(StubHost.launch(MainActivity::class.java))
        screen.waitForDestination("welcomeGuestFragment")
        // What tapping the 5-7 age tile does (the tiles are the welcome screen's business).
        StubHost.waitFor { screen.fragments().filterIsInstance<WelcomeGuestFragment>().firstOrNull() }.viewModel.selectAgeRange(5)
        screen.tap("Start watching")
        screen.waitForDestination("mainFragment")
        screen.tapParentZone()
        screen.waitForText("The parent zone needs an account")
        screen.waitForText("Sign up free")
        // The guest prompt does not navigate away, so the destination is still the main screen.
        assertEquals("mainFragment", screen.destination())
        // A guest makes no session switch at all.
        assertTrue(identity("/auth/switch").isEmpty())
    }

    // --- Parent-zone home menu (phone above; tablet: master/detail) ---

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
    fun onATabletTheMenuStaysBesideThePageItOpens() {
        // With the tablet qualifiers set on the test, the Account page opens beside the menu
        // rather than in place of it.
        val screen = signedInStart()
        screen.openParentZone()
        screen.tap("Account")
        screen.waitForText("Change PIN")
        // On a tablet the destination stays on the zone home, because the page shows inside it.
        assertEquals("parentalZoneHomeFragment", screen.destination())
        // Menu rows, the parent's name from the Account page and that page's rows all show at the
        // same time.
        assertTrue(screen.texts().containsAll(listOf("Learning Reports", "Sign Out", "Pat Parent", "Change PIN")))
    }

    // --- Learning reports ---

    @Test
    fun learningReportsShowTheWeekAndTheMonthForEachChild() {
        // Both children are kept, so the report's profile selector has a second child to switch
        // to.
        val screen = signedInStart(bothChildren = true)
        screen.openParentZone()
        screen.tap("Learning Reports")
        // The weekly totals come first, then the comparison with the last 7 days.
        screen.waitForText("1 h 30 min")
        screen.waitForText("10 min vs. last 7 days")
        // the week's entries (a benefit's or a channel's share of viewing) show under the totals
        screen.waitForText("% of viewing")
        // btBack changes the report from the week view to the month view, whose totals follow.
        screen.shownViews().first { it.id == tv.sensical.android.R.id.btBack }.performClick()
        screen.waitForText("6 h 0 min")
        screen.waitForText("30 min vs. last 30 days")
        // Tapping the child's name opens the profile selector.
        screen.tap("Ava")
        screen.waitForText("Select a profile")
        screen.tap("Leo")
        screen.waitForText("No report yet")
        // Switching to child 102 loads that child's monthly report data, which it has none of yet.
        assertTrue(identity("/customdata/users/102?include=parentalZoneMonthly").isNotEmpty())
    }

    // --- Account info ---

    @Test
    fun changingTheNameSavesItAndShowsIt() {
        // The Account page's first row is the parent's name, and opening it shows the name form.
        val screen = accountRow("Pat Parent")
        screen.typeField("etFirstName", "Sam")
        screen.typeField("etLastName", "Smith")
        screen.tap("Save")
        screen.waitForText("Your name was updated.")
        screen.waitForText("Sam Smith")
        // The new name is saved as an attribute of user 100.
        assertTrue(identity("PUT /identity/users/100/attributes").isNotEmpty())
    }

    @Test
    fun changingThePasswordLetsTheNewOneSignIn() {
        val screen = accountRow("Password")
        // A wrong current password is refused on the page.
        screen.typeField("etOldPassword", "Wrong1234")
        screen.typeField("etNewPassword", "Better456")
        screen.typeField("etVerifyPassword", "Better456")
        screen.tap("Save")
        val page = StubHost.waitFor { screen.fragments().filterIsInstance<com.bravolor.mobile.layout.parentalzone.updatepass.UpdatePasswordFragment>().firstOrNull() }
        // The error event must be both emitted and handled before the test checks that it stayed
        // on the page.
        StubHost.waitFor { page.viewModel.screenEvent.value?.takeIf { it.handled && it.content is actions.ForgotPinActions.ShowError } }
        assertEquals("updatePasswordFragment", screen.destination())
        // Only the current password is retyped; the new pair is still in its fields from before.
        screen.typeField("etOldPassword", "Sensical123")
        screen.tap("Save")
        screen.waitForText("Your password was updated.")
        val manager = GlobalContext.get().get<AuthenticationManager>()
        // Signs in through the same AuthenticationManager with the new password, to prove the
        // server took it.
        assertTrue(runBlocking { manager.login("parent@example.com", "Better456") } is com.bravolor.utils.Result.Success)
    }

    @Test
    fun emailPreferencesSwitchTheNewsEmails() {
        val screen = accountRow("Email Preferences")
        screen.waitForText("News and offers")
        // The switches show the saved flags once their load answers; a user's tap comes later than a test's.
        val preferences = StubHost.waitFor { screen.fragments().filterIsInstance<com.bravolor.mobile.layout.parentalzone.accountinfo.EmailPreferencesFragment>().firstOrNull() }.viewModel
        // The wait ends once the learning-report flag loads as true, which shows the saved flags
        // have arrived.
        StubHost.waitFor { preferences.learningReportEnabled.get().takeIf { it } }
        // The news flag starts as false on the server.
        assertEquals(false, server.customData(100L)!!.get("marketingInfo").asBoolean)
        screen.tap("News and offers")
        // The tap turns marketingInfo on, while learningReport stays as it was.
        StubHost.waitFor { server.customData(100L)!!.get("marketingInfo").asBoolean.takeIf { it } }
        assertEquals(true, server.customData(100L)!!.get("learningReport").asBoolean)
    }

    @Test
    fun changingThePinLetsTheNewOneOpenTheZone() {
        val screen = accountRow("Change PIN")
        screen.waitForText("Enter a new PIN")
        "4321".forEach { screen.tap(it.toString()) }
        screen.waitForText("Your PIN was changed.")
        val manager = GlobalContext.get().get<AuthenticationManager>()
        // The new PIN is checked against the server through the AuthenticationManager.
        assertTrue(runBlocking { manager.verifyPin("4321") } is com.bravolor.utils.Result.Success)
    }

    @Test
    fun deletingTheAccountAsksThenLeadsToTheWelcomeScreen() {
        val screen = accountRow("Delete account")
        screen.waitForText("Your account and all profiles will be removed.")
        // The confirmation dialog must be answered with "Delete" before anything is removed.
        screen.tap("Delete")
        screen.waitForDestination("welcomeGuestFragment")
        // The account is deleted by a status change on user 100, and the app then returns to the
        // guest welcome screen.
        assertTrue(identity("POST /identity/users/100/status").isNotEmpty())
    }

    // --- Parental controls ---

    @Test
    fun aDailyScreenTimeLimitIsSetPerChild() {
        // One child is enough, since only that child's limit is set.
        val screen = signedInStart()
        screen.openParentZone()
        screen.tap("Parental Controls")
        screen.tap("Ava")
        screen.tap("30 minutes")
        // 1,800,000 ms is the 30 minutes chosen, stored as child 101's parentalTimeLimit.
        StubHost.waitFor { server.customData(101L)!!.get("parentalTimeLimit").asLong.takeIf { it == 1_800_000L } }
    }

    // --- Content filtering ---

    @Test
    fun hiddenShowsAndVideosOfAChildAreShownAndCanBeAllowedAgain() {
        // Ava's parent hid a show and a video earlier (from the player's eye button).
        server.putCustomData(101L, "showsBlocked", JsonParser.parseString("""[{"id": "302", "name": "Critter Club", "key_art_horizontal_image_path": "${server.baseUrl()}/images/s.png"}]"""))
        // Both lists are seeded before launch, with their images served from the stub server's own
        // base address.
        server.putCustomData(101L, "videosBlocked", JsonParser.parseString("""[{"id": "1004", "reference_id": "1004", "name": "Penguin Parade", "custom_fields": {"episode_key_art_horizontal": "${server.baseUrl()}/images/v.png"}}]"""))
        val screen = signedInStart()
        screen.openParentZone()
        screen.tap("Content Filtering")
        screen.tap("Ava")
        screen.waitForText("Critter Club")
        // The show's row carries the same "Allow video" label, so this first tap allows the show.
        screen.tap("Allow video")
        screen.waitForText("Allow this content?")
        screen.tap("Allow")
        // Allowing the show empties showsBlocked. The wait goes on while the list is missing or
        // still has items.
        StubHost.waitFor { server.customData(101L)!!.get("showsBlocked")?.asJsonArray?.takeIf { it.isEmpty } }
        // Once the show is gone, the video is the row left to allow.
        screen.waitForText("Penguin Parade")
        screen.tap("Allow video")
        screen.tap("Allow")
        StubHost.waitFor { server.customData(101L)!!.get("videosBlocked")?.asJsonArray?.takeIf { it.isEmpty } }
        // Both lists are empty, so the page shows its empty state.
        screen.waitForText("No hidden content")
    }

    // --- Child profiles ---

    @Test
    fun aChildsNameAvatarAndBirthMonthAreEditedAndSaved() {
        // Both children are kept so that child 102 appears among the profiles.
        val screen = signedInStart(bothChildren = true)
        screen.openParentZone()
        screen.tap("Profiles")
        screen.tap("Leo")
        screen.waitForText("October")
        assertTrue(screen.texts().containsAll(listOf("Name", "Age", "Birth month")))
        // The first shown SensicalEditText on this page is the name field.
        screen.shownViews().filterIsInstance<SensicalEditText>().first().findViewById<EditText>(tv.sensical.android.R.id.etField).setText("Leon")
        screen.tap("October")
        screen.tap("Mar")
        // The last shown "Save" belongs to the month picker, which lies over the page's own Save.
        StubHost.waitFor { screen.shownViews().filterIsInstance<TextView>().lastOrNull { it.text == "Save" } }.performClick()
        screen.waitForText("March")
        // The avatar (an image, no text) opens the avatar picker; its cards are images too.
        screen.shownViews().first { it is android.widget.RelativeLayout && it.isClickable }.performClick()
        screen.waitForText("Select an avatar")
        // Picks the last shown avatar card.
        StubHost.waitFor { screen.shownViews().filterIsInstance<com.bravolor.mobile.ui.cards.views.AvatarCardView>().lastOrNull() }.performClick()
        // Again, the last "Save" is the avatar picker's.
        StubHost.waitFor { screen.shownViews().filterIsInstance<TextView>().lastOrNull { it.text == "Save" } }.performClick()
        // Waits until the picker has closed, so that only the page's Save is left.
        StubHost.waitFor { screen.texts().takeIf { "Select an avatar" !in it } }
        // With the pickers closed, the first shown "Save" is the page's own.
        StubHost.waitFor { screen.shownViews().filterIsInstance<TextView>().firstOrNull { it.text == "Save" } }.performClick()
        screen.waitForText("The profile was updated.")
        // getKidsProfiles reloads the list from the server before it is read, so the saved values
        // are what the test checks.
        val leo = runBlocking { GlobalContext.get().get<AuthenticationManager>().also { it.getKidsProfiles() }.profiles }.first { it.id == 102L }
        assertEquals("Leon", leo.displayName)
        assertTrue(leo.avatarUrl.endsWith("/images/avatar-6.png"))
        // Characters 5 and 6 of a yyyy-MM-dd birthdate are the month, "03" for March.
        assertTrue(server.customData(102L)!!.get("birthdate").asString.substring(5, 7) == "03")
    }

    @Test
    fun deletingAChildProfileAsksThenRemovesIt() {
        val screen = signedInStart(bothChildren = true)
        screen.openParentZone()
        screen.tap("Profiles")
        screen.tap("Leo")
        // Deleting asks for confirmation first; the profile stays until "Delete" is tapped.
        screen.tap("Delete profile")
        screen.waitForText("This profile and its history will be removed.")
        screen.tap("Delete")
        // After the delete, the app returns to the profiles list, which no longer shows the
        // deleted child.
        screen.waitForDestination("profilesFragment")
        StubHost.waitFor { screen.texts().takeIf { "Ava" in it && "Leo" !in it } }
        // Profiles are removed with a POST to group 10's delete path.
        assertTrue(identity("POST /identity/groups/10/children/delete").isNotEmpty())
    }

    // --- FAQ, texts, sign out ---

    @Test
    fun theFaqListsTheQuestionsAndItsEmailAddressOpensAMail() {
        val screen = signedInStart()
        screen.openParentZone()
        screen.tap("FAQ")
        // The FAQ text is one TextView, found by the question it contains.
        val faq = StubHost.waitFor { screen.shownViews().filterIsInstance<TextView>().firstOrNull { it.text.contains("Is Sensical free?") } }
        val text = faq.text as Spanned
        val start = text.toString().indexOf("help@sensical.example")
        // Takes the single clickable span at the first character of the address and clicks it, as
        // a tap on the link would.
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(faq)
        // The started intent wraps the mail intent in EXTRA_INTENT, the way a chooser does. The !!
        // fails the test if it is missing.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@sensical.example", mail.dataString)
    }

    @Test
    fun helpPrivacyChildrensPrivacyAndTermsShowTheirTexts() {
        val screen = signedInStart()
        screen.openParentZone()
        // Each pair holds a menu row and the start of the text its page shows.
        for ((row, text) in listOf("Help" to "Help (stub text", "Privacy Policy" to "Privacy Policy (stub text",
                "Children's Privacy Policy" to "Children's Privacy Policy (stub text", "Terms of Use" to "Terms of Service (stub text")) {
            screen.tap(row)
            screen.waitForDestination("urlTextFragment")
            screen.waitForText(text)
            // Back returns to the zone home, so the next row can be tapped from the menu.
            screen.activity.onBackPressedDispatcher.onBackPressed()
            screen.waitForDestination("parentalZoneHomeFragment")
        }
    }

    @Test
    fun signingOutLeadsToTheWelcomeScreen() {
        // Opens the zone before signing out, so the test shows that a sign-out from inside the
        // zone clears the signed-in screens.
        val screen = signedInStart()
        screen.openParentZone()
        screen.tap("Sign Out")
        screen.waitForDestination("welcomeGuestFragment")
        // The server must log the logout call.
        assertTrue(server.requests().any { it.startsWith("POST /identity/auth/logout") })
        // No signed-in screen is left under it: back leaves the app.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        // Back on the welcome screen finishes the activity, because nothing is left under it on
        // the back stack.
        StubHost.waitFor { true.takeIf { screen.activity.isFinishing } }
    }

    // --- Error paths the screens check ---

    private fun Screen.saveEnabled() = shownViews().filterIsInstance<TextView>().single { it.text == "Save" }.isEnabled

    /**
     * Every step here is refused on the device; nothing reaches the server.
     */
    @Test
    fun aNewPasswordThatDoesNotMatchOrIsTooShortIsNotSaved() {
        val screen = accountRow("Password")
        screen.typeField("etOldPassword", "Sensical123")
        screen.typeField("etNewPassword", "Better456")
        // The new passwords differ, so the mismatch message shows and Save stays disabled.
        screen.typeField("etVerifyPassword", "Other4567")
        screen.waitForText("Passwords do not match.")
        assertFalse(screen.saveEnabled())
        // Both fields get "short", which matches but has 5 characters, fewer than 8.
        screen.typeField("etNewPassword", "short")
        screen.typeField("etVerifyPassword", "short")
        screen.waitForText("Password must have at least 8 characters.")
        assertFalse(screen.saveEnabled())
        // No password update request was made at any point.
        assertTrue(identity("update-password").isEmpty())
    }

    /**
     * Save turns on with a full name and off again when the first name is cleared. Each state is
     * awaited because the form updates it asynchronously.
     */
    @Test
    fun anEmptyFirstNameIsNotSaved() {
        val screen = accountRow("Pat Parent")
        screen.typeField("etFirstName", "Sam")
        screen.typeField("etLastName", "Smith")
        StubHost.waitFor { screen.saveEnabled().takeIf { it } }
        screen.typeField("etFirstName", "")
        StubHost.waitFor { screen.saveEnabled().takeIf { !it } }
        // No attribute update request was sent.
        assertTrue(identity("/attributes").isEmpty())
    }
}
