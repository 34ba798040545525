/*
 * Runs the session and kid custom-data jobs against the stub server that StubBackedTest provides,
 * resolving AuthenticationManager and KidCustomDataRepository from Koin. Each test first hands
 * over the CMS endpoints, usually logs in and loads the user and kids, then acts and checks the
 * stored state on the server.
 */
package com.bravolor.alsazo.authentication

import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddVideoBlockUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetTimeLimitUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.RemoveShowFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.invoke
import com.bravolor.sensical.domain.control.usecases.GetCustomDataEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetIdentityEndpointsUseCase
import com.bravolor.sensical.domain.control.usecases.GetOIDCEndpointsUseCase
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import testsupport.StubBackedTest
import java.util.Date
import java.util.Locale

/** The session jobs, through the AuthenticationManager and kid custom data that Koin gives every screen. */
class AuthenticationJobsTest : StubBackedTest() {

    /**
     * Any Failure throws, and so does a Success whose value is null, so ok() always returns a
     * non-null value.
     */
    private fun <T> Result<ApiError, T>.ok(): T = (this as? Result.Success)?.value ?: throw AssertionError("failed: $this")

    /** The splash's part before any identity call: the CMS endpoints handed to the manager. */
    private suspend fun started(): AuthenticationManager = koin<AuthenticationManager>().apply {
        // The endpoints must be set before any identity call, so every test starts here.
        fetchEndpoints(koin<GetIdentityEndpointsUseCase>()().ok(), koin<GetCustomDataEndpointsUseCase>()().ok(), koin<GetOIDCEndpointsUseCase>()().ok())
    }

    /**
     * Loading the user and the kids fills manager.profiles, which later tests search by name or
     * id.
     */
    private suspend fun loggedIn(): AuthenticationManager = started().apply {
        assertTrue(login("parent@example.com", "Sensical123").ok())
        getUser().ok()
        getKidsProfiles().ok()
    }

    private val kids get() = koin<KidCustomDataRepository>()

    /**
     * Each list entry comes back as JSON text, which is why checks look for a quoted id such as
     * "301". A missing list gives an empty list.
     */
    private fun stored(kid: Long, list: String) = server.customData(kid).getAsJsonArray(list)?.map { it.toString() } ?: emptyList()

    @Test
    fun logInAcceptsOnlyTheRightPassword() = await {
        val manager = started()
        // A wrong password yields a Failure and leaves no session behind.
        assertTrue(manager.login("parent@example.com", "not-the-password") is Result.Failure)
        assertTrue(manager.hasNoSession())

        assertTrue(manager.login("parent@example.com", "Sensical123").ok())
        assertEquals(100L, manager.getUser().ok().id)
        assertEquals(setOf("Ava", "Leo"), manager.getKidsProfiles().ok().map { it.displayName }.toSet())
    }

    @Test
    fun aSavedSessionIsRestoredAtTheNextStart() = await {
        loggedIn()
        // Restarting Koin builds a new manager, so currentUser starts as null. getUser still
        // succeeds without a login because the session saved before the restart is used.
        stopKoin()
        startAppKoin()
        val restarted = started()
        assertEquals(null, restarted.currentUser)
        assertEquals(100L, restarted.getUser().ok().id)
    }

    @Test
    fun aChildProfileIsCreatedAndDeleted() = await {
        val manager = loggedIn()
        assertTrue(manager.createKidProfile("Mia", "avatar-1", Date(1_500_000_000_000L), false).ok())
        val mia = manager.profiles.single { it.displayName == "Mia" }
        // The birthdate is written into the new kid's custom data on the server.
        assertTrue(server.customData(mia.id).has("birthdate"))

        assertTrue(manager.deleteKidProfile(mia.id).ok())
        assertFalse(manager.getKidsProfiles().ok().any { it.displayName == "Mia" })
    }

    /** The stored birthdate keeps ASCII digits on a device whose language writes others (Arabic). */
    @Test
    fun aBirthdateIsStoredInDigitsTheServerReadsWhateverTheLanguage() = await {
        val manager = loggedIn()
        val language = Locale.getDefault()
        // The default locale is switched to Arabic. The finally block restores it so later tests
        // keep their locale.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            assertTrue(manager.createKidProfile("Mia", "avatar-1", Date(1_500_000_000_000L), false).ok())
            val mia = manager.profiles.single { it.displayName == "Mia" }
            assertTrue(server.customData(mia.id)["birthdate"].asString.matches(Regex("\\d{4}-\\d{2}-\\d{2}.*")))
            assertTrue(manager.updateChildBirthDate(mia.id, Date(1_600_000_000_000L)).ok())
            // After the update the value is a bare year-month-day with nothing after it, while
            // creation may append a time part.
            assertTrue(server.customData(mia.id)["birthdate"].asString.matches(Regex("2020-09-\\d{2}")))
        } finally {
            Locale.setDefault(language)
        }
    }

    @Test
    fun thePinIsCheckedByTheServer() = await {
        val manager = loggedIn()
        assertTrue(manager.verifyPin("1234").ok())
        val wrong = manager.verifyPin("9999")
        // Either form of rejection passes: a Failure, or a Success holding false.
        assertTrue(wrong is Result.Failure || wrong.getOrNull() == false)
    }

    @Test
    fun aFavouriteShowIsAddedOnceAndRemoved() = await {
        loggedIn()
        assertTrue(kids.addShowFavorite("101", "301", "Show", "image", 0L, 0L).ok())
        // A second add of the same show returns false, and the server list keeps a single entry.
        assertFalse(kids.addShowFavorite("101", "301", "Show", "image", 0L, 0L).ok())
        assertEquals(1, stored(101, "showsFavorites").count { "\"301\"" in it })

        val remove = kids.removeShowFavoriteUseCase
        remove(RemoveShowFavoriteUseCase.Params(kids.getKidUrl("101"), "301"))
        assertTrue(stored(101, "showsFavorites").none { "\"301\"" in it })
    }

    @Test
    fun aVideoIsBlockedAndAllowedAgain() = await {
        loggedIn()
        val block = AddVideoBlockUseCase.Params(kids.getKidUrl("101"), null, "1001", "Video", 60L, "thumb", "ref-1001", "art", "sub")
        assertTrue(kids.addVideoBlockUseCase(block).ok())
        assertTrue(stored(101, "videosBlocked").any { "ref-1001" in it })

        // Deletes through the repository by a reference_id filter on the kid's videosBlocked URL.
        kids.allowBlockVideoUseCase.repository.deleteCustomData(kids.getKidUrl("101") + "/videosBlocked", null, "reference_id eq \"ref-1001\"").ok()
        assertTrue(stored(101, "videosBlocked").none { "ref-1001" in it })
    }

    @Test
    fun theTimeLimitIsReadAndRaised() = await {
        val manager = loggedIn()
        val read = GetTimeLimitUseCase.Params(kids.getKidUrl("101"))
        // The stub seeds the kid with 3_600_000.
        assertEquals(3_600_000L, kids.getTimeLimitUseCase(read).ok())

        assertTrue(manager.updateChildParentTimeLimit(101, 7_200_000L).ok())
        assertEquals(7_200_000L, kids.getTimeLimitUseCase(read).ok())
        // The raised limit shows up both on the server and in the manager's cached profile.
        assertEquals(7_200_000L, manager.profiles.single { it.id == 101L }.customData.parentalTimeLimit)
    }
}
