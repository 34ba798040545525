/*
 * Lists the app's screens, and each constant holds a human-readable label that getValue returns
 * unchanged. Labels are free-form text with spaces, mixed case and punctuation, so they are not
 * derived from constant names and must be matched exactly.
 */
package analytics3;

/**
 * Representation for screens in the app, e.g:
 *   Splash
 *   Home
 *   ShowDetail
 *   CreatorDetail
 */
public enum ScreenName {
    /**
     * Only this label is all lowercase; most others are title case, and SignOutConfirmation uses
     * sentence case.
     */
    Splash("splash"),
    SignUp("Sign Up"),
    SignIn("Sign In"),
    SignUpQR("View Signup QR Code"),
    Home("Home"),
    Explore("Explore"),
    Favorites("Favorites"),
    CreatorDetail("Creator Detail"),
    ShowDetail("Show Detail"),
    TimesUp("Time Up Gate"),
    Benefits("Benefits Explanation"),
    ViewAll("View All"),
    ParentZoneMyAccount("My Account"),
    DeleteAccountConfirmation("Delete Account Confirmation"),
    KidsSelectProfileEdit("Select Profile (to edit)"),
    KidsProfileOverview("Profile Overview"),
    KidsDeleteProfile("Delete Profile Confirmation"),
    ParentalControls("Parental Controls"),
    ContentFilterProfileSelection("Content Blocking Profile Selector"),
    ContentFilterDetail("Content Blocking Content Controls"),
    ContentFilterModal("Content Blocking Modal"),
    ContentAllowModal("Content Unblocking Modal"),
    PrivacyPolicy("Privacy Policy"),
    FAQ("FAQ"),
    Help("Help"),
    SignOutConfirmation("Sign out confirmation"),
    /**
     * Name and label differ here: WhosWatching.getValue() returns "Select Profile", which is close
     * to but distinct from KidsSelectProfileEdit's "Select Profile (to edit)".
     */
    WhosWatching("Select Profile"),
    SelectProfileAvatar("Select Profile Avatar"),
    EnterPin("Enter PIN"),
    AgeVerification("Age Verification"),
    AgeUpInMonth("Age Up - In Month"),
    AgeUpAfterMonth("Age Up - After Month"),
    AgeUpParentInfo("Age Up - Parent Info"),
    ProfileSetup("Profile Setup"),
    ProfileSetupComplete("Profile Setup Complete"),
    ParentAccountSetup("Parent Account Setup"),
    LearningReport("Learning Report"),
    ForgotPassword("Forgot Password"),
    EmailVerificationPrompt("Email Verification Prompt"),
    EmailVerificationConfirmation("Email Verification Confirmation"),
    ValueCarousel1("Value Carousel 1"),
    ValueCarousel2("Value Carousel 2"),
    ValueCarousel3("Value Carousel 3"),
    PrivacyPolicyPreview("Privacy Policy Preview"),
    TermsUsePreview("Terms of Use Preview"),
    CombinedValueStatements("Combined Value Statements"),

    /**
     * This label has no space, unlike most multiword labels.
     */
    ParentZone("ParentZone"),
    Welcome("Welcome Page"),
    GuestAgePicker("Guest Age Picker"),
    AgeModal("Age Year Modal"),
    MonthModal("Birth Month Modal"),
    CreatePin("Create PIN Modal"),
    Player("Video Player"),
    Tiktok("TikTok"),
    WelcomeModal("CTA Welcome Modal"),
    /**
     * The semicolon closes the constant list, so new screens go before it.
     */
    NA("NA");

    /**
     * Set once per constant by the constructor; name() still gives the identifier, e.g. TimesUp
     * versus "Time Up Gate".
     */
    private final String value;

    ScreenName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }


}
