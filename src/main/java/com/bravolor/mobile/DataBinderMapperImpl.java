/*
 * Picks the data binding class for an inflated layout root, working in two steps. First the layout
 * resource id is turned into a dense local number 1..75 through INTERNAL_LAYOUT_ID_LOOKUP. Then
 * the root view's tag string picks the concrete class, because one layout may exist in several
 * resource folders, each with its own class. One getDataBinder overload takes a single root view
 * and the other takes an array of roots. getLayoutId maps a tag back to a layout id,
 * convertBrIdToString names the few BR ids known here, and collectDependencies returns four
 * further mappers.
 */
package com.bravolor.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.AccountInfoBinding;
import app.databinding2.AccountInfoBinding5;
import app.databinding2.AccountInfoFormBinding;
import app.databinding2.AddProfileBinding2;
import app.databinding2.AddProfileItemBindingImpl;
import app.databinding2.AgeConfigBinding2;
import app.databinding2.AgeConfigBindingImpl;
import app.databinding2.AvatarCardBinding;
import app.databinding2.AvatarProfileBinding2;
import app.databinding2.BlockTextBinding;
import app.databinding2.CarouselBinding;
import app.databinding2.ContentAboutBinding;
import app.databinding2.ContentDetailBinding;
import app.databinding2.ContentDetailsBinding;
import app.databinding2.ContentFilterBinding;
import app.databinding2.ContentFilterOptionsBinding;
import app.databinding2.ContentFilterProfileBinding;
import app.databinding2.ContentInfoBinding;
import app.databinding2.ContentLayoutBinding;
import app.databinding2.EntryRowBinding;
import app.databinding2.ExploreBinding;
import app.databinding2.ExploreBinding2;
import app.databinding2.FaqItemBinding;
import app.databinding2.FaqItemBinding2;
import app.databinding2.FeatureCardBinding;
import app.databinding2.FeatureLayoutBinding;
import app.databinding2.ForgotPassBinding;
import app.databinding2.ForgotPinBinding;
import app.databinding2.GuestWelcomeBinding;
import app.databinding2.GuestWelcomeBinding3;
import app.databinding2.GuestWelcomeBindingImpl;
import app.databinding2.HomeFragmentBinding;
import app.databinding2.HomeRowsBinding;
import app.databinding2.InfoDialogBinding;
import app.databinding2.InfoDialogBinding2;
import app.databinding2.KidsProfileBinding2;
import app.databinding2.LearningMediaCardBinding;
import app.databinding2.LearningReportBinding;
import app.databinding2.LiveSectionBinding;
import app.databinding2.LoadingGridBindingImpl;
import app.databinding2.LoginBinding2;
import app.databinding2.MainBinding;
import app.databinding2.MediaCardBinding2;
import app.databinding2.MediaCardBinding4;
import app.databinding2.MediaCardBinding6;
import app.databinding2.MediaCardBinding7;
import app.databinding2.MediaCardBinding8;
import app.databinding2.MediaCardBinding9;
import app.databinding2.MediaCardBindingImpl;
import app.databinding2.MoreCardBinding;
import app.databinding2.MyStuffBinding2;
import app.databinding2.MyStuffBinding3;
import app.databinding2.NavHostBinding;
import app.databinding2.OnboardingEmailFormBinding;
import app.databinding2.OnboardingFormBinding;
import app.databinding2.OnboardingStepBindingImpl;
import app.databinding2.OptionTextBinding;
import app.databinding2.ParentZoneBinding;
import app.databinding2.ParentalZoneAccountInfoBinding;
import app.databinding2.ParentalZoneBinding;
import app.databinding2.ParentalZoneOptionsBinding;
import app.databinding2.PlayerBinding2;
import app.databinding2.PlayerControlsBinding;
import app.databinding2.PlayerControlsBinding2;
import app.databinding2.ProfileFormBinding;
import app.databinding2.ProfileRowBinding;
import app.databinding2.ProfileRowBinding2;
import app.databinding2.ProfilesBinding2;
import app.databinding2.ProfilesBinding3;
import app.databinding2.RecyclerBinding;
import app.databinding2.ReportEntryBinding2;
import app.databinding2.ShowcaseLayoutBinding;
import app.databinding2.SplashBindingImpl;
import app.databinding2.StepKeypadBinding;
import app.databinding2.SwimlaneRowBinding;
import app.databinding2.TextEntryBinding;
import app.databinding2.TikTokPagerBindingImpl;
import app.databinding2.TimeLimitOptionsBinding;
import app.databinding2.TimeLimitRowBinding;
import app.databinding2.TitleRowBinding;
import app.databinding2.UpdatePasswordBinding2;
import app.databinding2.UrlBlockBinding;
import app.databinding2.VideoControlsBindingImpl;
import app.databinding2.ViewAllGridBinding;
import app.databinding2.WebPageBinding;
import app.databinding2.WelcomeBindingImpl;
import app.databinding2.RendaRiaBinding2;
import app.databinding2.RendaRiaBinding3;
import app.databinding2.RendaRiaBinding4;

import tv.sensical.android.R;

/**
 * Holds no instance fields. Every method reads only the static tables and constants, so any
 * instance behaves the same as any other. The static initializers fill INTERNAL_LAYOUT_ID_LOOKUP,
 * InnerBrLookup and InnerLayoutIdLookup when each class is first used, before a lookup on them can
 * run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not a layout of this module". The 75 constants run from 1 to 75 in
   * ASCII order of the layout names, and a constant's value alone decides which dispatch block of
   * getDataBinder handles it.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_AVATARCARDVIEW = 2;

  /**
   * blocked_card_show_view and blocked_card_tile_view are built straight from the root view.
   * Neither has a case in the View[] overload of getDataBinder, so that overload returns null for
   * them.
   */
  private static final int LAYOUT_BLOCKEDCARDSHOWVIEW = 3;

  private static final int LAYOUT_BLOCKEDCARDTILEVIEW = 4;

  private static final int LAYOUT_CARDEMPTYVIEW = 5;

  private static final int LAYOUT_CARDHEROVIEW = 6;

  private static final int LAYOUT_CARDKIDPROFILEVIEW = 7;

  private static final int LAYOUT_CARDLEARNINGTILEVIEW = 8;

  private static final int LAYOUT_CARDSHOWVIEW = 9;

  private static final int LAYOUT_CARDSTICKERVIEW = 10;

  private static final int LAYOUT_CARDTILEVIEW = 11;

  private static final int LAYOUT_CARDVIEWMORE = 12;

  private static final int LAYOUT_CONTENTDETAILSHEADER = 13;

  /**
   * fragment_account_info exists in two folders, the default one and sw600dp. Both root tags
   * resolve to this one number. The tag alone then decides between AccountInfoBinding and
   * AccountInfoBinding5.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTINFO = 14;

  private static final int LAYOUT_FRAGMENTCONTENTABOUT = 15;

  private static final int LAYOUT_FRAGMENTCONTENTDETAILS = 16;

  private static final int LAYOUT_FRAGMENTEMAILPREFERENCES = 17;

  private static final int LAYOUT_FRAGMENTEMPTY = 18;

  private static final int LAYOUT_FRAGMENTEXPLORE = 19;

  private static final int LAYOUT_FRAGMENTFAQ = 20;

  private static final int LAYOUT_FRAGMENTFEATURE = 21;

  private static final int LAYOUT_FRAGMENTFORGOTPIN = 22;

  private static final int LAYOUT_FRAGMENTFULLNAME = 23;

  private static final int LAYOUT_FRAGMENTGRIDCONTENTDETAILS = 24;

  private static final int LAYOUT_FRAGMENTGUESTWELCOME = 25;

  private static final int LAYOUT_FRAGMENTGUESTWELCOMENEW = 26;

  private static final int LAYOUT_FRAGMENTHOME = 27;

  private static final int LAYOUT_FRAGMENTLEARNINGREPORTS = 28;

  private static final int LAYOUT_FRAGMENTLIVE = 29;

  private static final int LAYOUT_FRAGMENTLOGIN = 30;

  private static final int LAYOUT_FRAGMENTMYSTUFF = 31;

  private static final int LAYOUT_FRAGMENTNAVHOSTSCREEN = 32;

  private static final int LAYOUT_FRAGMENTONBOARDINGACCOUNTFORM = 33;

  private static final int LAYOUT_FRAGMENTONBOARDINGEMAILVERIFICATION = 34;

  private static final int LAYOUT_FRAGMENTONBOARDINGKIDPROFILEFORM = 35;

  private static final int LAYOUT_FRAGMENTONBOARDINGPROFILESUCCESS = 36;

  private static final int LAYOUT_FRAGMENTONBOARDINGVERIFYAGE = 37;

  private static final int LAYOUT_FRAGMENTPARENTALCONTENTFILTERING = 38;

  private static final int LAYOUT_FRAGMENTPARENTALCONTENTFILTERINGPROFILE = 39;

  private static final int LAYOUT_FRAGMENTPARENTALCONTROLS = 40;

  private static final int LAYOUT_FRAGMENTPARENTALZONEHOME = 41;

  private static final int LAYOUT_FRAGMENTPLAYER = 42;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 43;

  private static final int LAYOUT_FRAGMENTPROFILES = 44;

  private static final int LAYOUT_FRAGMENTSENSICALFORGOTPASS = 45;

  private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 46;

  private static final int LAYOUT_FRAGMENTTIKTOK = 47;

  private static final int LAYOUT_FRAGMENTTIKTOKCONTENTDETAILS = 48;

  private static final int LAYOUT_FRAGMENTTIMELIMITS = 49;

  /**
   * 50 is the last number of the first dispatch block, since (50 - 1) / 50 = 0.
   * fragment_update_password is therefore handled in case 0 of getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 50;

  /**
   * 51 opens the second block, since (51 - 1) / 50 = 1. This layout and every one after it are
   * handled in case 1 of the single-view getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTURLTEXT = 51;

  private static final int LAYOUT_FRAGMENTVIEWALL = 52;

  private static final int LAYOUT_FRAGMENTWEB = 53;

  private static final int LAYOUT_FRAGMENTWELCOME = 54;

  /**
   * fragment_who_is_watching is the only layout with three tag variants: the default, sw600dp and
   * land folders. Each variant gets a different RendaRia binding class from the same local number.
   */
  private static final int LAYOUT_FRAGMENTWHOISWATCHING = 55;

  private static final int LAYOUT_LAYOUTFULLSCREENDIALOG = 56;

  private static final int LAYOUT_LAYOUTPROFILESDIALOG = 57;

  private static final int LAYOUT_RECYCLEITEMFEATURE = 58;

  private static final int LAYOUT_ROWADDPROFILE = 59;

  private static final int LAYOUT_ROWAGECONFIG = 60;

  private static final int LAYOUT_ROWCONTENTFILTERPROFILENAME = 61;

  private static final int LAYOUT_ROWHEROVIEW = 62;

  private static final int LAYOUT_ROWPARENTZONEOPTION = 63;

  private static final int LAYOUT_ROWPARENTZONESUBOPTION = 64;

  private static final int LAYOUT_ROWPARENTALCONTROLSPROFILE = 65;

  private static final int LAYOUT_ROWPROFILE = 66;

  private static final int LAYOUT_ROWPROFILEAVATAR = 67;

  private static final int LAYOUT_ROWREPORTENTRY = 68;

  private static final int LAYOUT_ROWSWIMLANEVIEW = 69;

  private static final int LAYOUT_ROWSWIMLANEVIEWSPONSOR = 70;

  private static final int LAYOUT_ROWTEXTENTRY = 71;

  private static final int LAYOUT_ROWTIMELIMIT = 72;

  private static final int LAYOUT_VIEWCONTROLSBOTTOM = 73;

  private static final int LAYOUT_VIEWPLAYERBOTTOM = 74;

  /**
   * 75 is the highest number, and (75 - 1) / 50 = 1 keeps it in the second block. A number of 101
   * or more would compute block 2. The single-view getDataBinder has no case for block 2, so it
   * would return null instead of throwing.
   */
  private static final int LAYOUT_VIEWPLAYERCONTROLS = 75;

  /**
   * Keyed by the R.layout resource id, with the local number as the value. Resource ids are large
   * and scattered, so this map folds them into the 1..75 range that the switches use. It is sized
   * for exactly the 75 entries put into it below, and a key that is absent reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Each of the 75 layouts gets exactly one entry here, even those with several folder variants.
    // All variants of a layout share one R.layout id, so they can only be told apart later, by the
    // root tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avatar_card_view, LAYOUT_AVATARCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blocked_card_show_view, LAYOUT_BLOCKEDCARDSHOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blocked_card_tile_view, LAYOUT_BLOCKEDCARDTILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_empty_view, LAYOUT_CARDEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_hero_view, LAYOUT_CARDHEROVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_kid_profile_view, LAYOUT_CARDKIDPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_learning_tile_view, LAYOUT_CARDLEARNINGTILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_show_view, LAYOUT_CARDSHOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_sticker_view, LAYOUT_CARDSTICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_tile_view, LAYOUT_CARDTILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_more, LAYOUT_CARDVIEWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_details_header, LAYOUT_CONTENTDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_info, LAYOUT_FRAGMENTACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_about, LAYOUT_FRAGMENTCONTENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_details, LAYOUT_FRAGMENTCONTENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_preferences, LAYOUT_FRAGMENTEMAILPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feature, LAYOUT_FRAGMENTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_pin, LAYOUT_FRAGMENTFORGOTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_name, LAYOUT_FRAGMENTFULLNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grid_content_details, LAYOUT_FRAGMENTGRIDCONTENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_welcome, LAYOUT_FRAGMENTGUESTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_welcome_new, LAYOUT_FRAGMENTGUESTWELCOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_reports, LAYOUT_FRAGMENTLEARNINGREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_stuff, LAYOUT_FRAGMENTMYSTUFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_host_screen, LAYOUT_FRAGMENTNAVHOSTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_account_form, LAYOUT_FRAGMENTONBOARDINGACCOUNTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_email_verification, LAYOUT_FRAGMENTONBOARDINGEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_kid_profile_form, LAYOUT_FRAGMENTONBOARDINGKIDPROFILEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_profile_success, LAYOUT_FRAGMENTONBOARDINGPROFILESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_verify_age, LAYOUT_FRAGMENTONBOARDINGVERIFYAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parental_content_filtering, LAYOUT_FRAGMENTPARENTALCONTENTFILTERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parental_content_filtering_profile, LAYOUT_FRAGMENTPARENTALCONTENTFILTERINGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parental_controls, LAYOUT_FRAGMENTPARENTALCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parental_zone_home, LAYOUT_FRAGMENTPARENTALZONEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profiles, LAYOUT_FRAGMENTPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensical_forgot_pass, LAYOUT_FRAGMENTSENSICALFORGOTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_screen, LAYOUT_FRAGMENTSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiktok, LAYOUT_FRAGMENTTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiktok_content_details, LAYOUT_FRAGMENTTIKTOKCONTENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_limits, LAYOUT_FRAGMENTTIMELIMITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_url_text, LAYOUT_FRAGMENTURLTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_all, LAYOUT_FRAGMENTVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_who_is_watching, LAYOUT_FRAGMENTWHOISWATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fullscreen_dialog, LAYOUT_LAYOUTFULLSCREENDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profiles_dialog, LAYOUT_LAYOUTPROFILESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_feature, LAYOUT_RECYCLEITEMFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_add_profile, LAYOUT_ROWADDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_age_config, LAYOUT_ROWAGECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_content_filter_profile_name, LAYOUT_ROWCONTENTFILTERPROFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_hero_view, LAYOUT_ROWHEROVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_parent_zone_option, LAYOUT_ROWPARENTZONEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_parent_zone_sub_option, LAYOUT_ROWPARENTZONESUBOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_parental_controls_profile, LAYOUT_ROWPARENTALCONTROLSPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_profile, LAYOUT_ROWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_profile_avatar, LAYOUT_ROWPROFILEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_report_entry, LAYOUT_ROWREPORTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_swimlane_view, LAYOUT_ROWSWIMLANEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_swimlane_view_sponsor, LAYOUT_ROWSWIMLANEVIEWSPONSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_text_entry, LAYOUT_ROWTEXTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_time_limit, LAYOUT_ROWTIMELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_controls_bottom, LAYOUT_VIEWCONTROLSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_bottom, LAYOUT_VIEWPLAYERBOTTOM);
    // Adding a layout takes several matching edits: a number constant, an entry here, a tag in
    // InnerLayoutIdLookup, and a case in each getDataBinder overload that must build it. A layout
    // with an entry here but no case reaches the end of its block and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_controls, LAYOUT_VIEWPLAYERCONTROLS);
  }

  /**
   * Returns a binding for one root view, throws if the tag does not match the layout, and returns
   * null only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. The mapper argument is
   * passed unchanged into the chosen binding's constructor.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // For example, R.layout.fragment_home gives 27 and R.layout.row_time_limit gives 72. An id
    // that was never put into the table gives 0, and the method goes straight to return null
    // without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is needed because a single layout id can stand for several variant files, such as
      // default, sw600dp or land. Only the tag on the root says which of them was inflated, and so
      // which binding class fits its views.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails with a RuntimeException instead of returning
        // null. A caller therefore cannot confuse this state with an unknown layout id, which is
        // the only case that gives null.
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are dispatched in blocks of 50
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50 land here. For example, (27 - 1) / 50 = 0 for fragment_home, and (1 - 1)
        // / 50 = 0 for activity_main.
        case 0:  {
          switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYMAIN: {
              // The constant is on the left of equals, so any tag object works. A tag that is not
              // a String, or that names another folder or layout, never matches and reaches the
              // IllegalArgumentException, whose message includes the received tag for diagnosis.
              if ("layout/activity_main_0".equals(tag)) {
                // activity_main is built from the single root view only. The View[] overload has
                // no case for it and returns null.
                return new MainBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_AVATARCARDVIEW: {
              if ("layout/avatar_card_view_0".equals(tag)) {
                // The single root is wrapped in a one-element array to call the constructor that
                // takes root views. For the same layout, the View[] overload passes the caller's
                // array to that constructor unchanged.
                return new AvatarCardBinding(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for avatar_card_view is invalid. Received: " + tag);
            }
            case  LAYOUT_BLOCKEDCARDSHOWVIEW: {
              if ("layout/blocked_card_show_view_0".equals(tag)) {
                return new MediaCardBinding2(mapper, view);
              }
              throw new IllegalArgumentException("The tag for blocked_card_show_view is invalid. Received: " + tag);
            }
            case  LAYOUT_BLOCKEDCARDTILEVIEW: {
              if ("layout/blocked_card_tile_view_0".equals(tag)) {
                return new MediaCardBinding4(mapper, view);
              }
              throw new IllegalArgumentException("The tag for blocked_card_tile_view is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDEMPTYVIEW: {
              if ("layout/card_empty_view_0".equals(tag)) {
                return new MediaCardBinding6(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for card_empty_view is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDHEROVIEW: {
              if ("layout/card_hero_view_0".equals(tag)) {
                return new MediaCardBinding7(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for card_hero_view is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDKIDPROFILEVIEW: {
              if ("layout/card_kid_profile_view_0".equals(tag)) {
                return new KidsProfileBinding2(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for card_kid_profile_view is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDLEARNINGTILEVIEW: {
              if ("layout/card_learning_tile_view_0".equals(tag)) {
                return new LearningMediaCardBinding(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for card_learning_tile_view is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDSHOWVIEW: {
              if ("layout/card_show_view_0".equals(tag)) {
                return new MediaCardBinding8(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for card_show_view is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDSTICKERVIEW: {
              if ("layout/card_sticker_view_0".equals(tag)) {
                return new MediaCardBinding9(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for card_sticker_view is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDTILEVIEW: {
              if ("layout/card_tile_view_0".equals(tag)) {
                return new MediaCardBindingImpl(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for card_tile_view is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDVIEWMORE: {
              if ("layout/card_view_more_0".equals(tag)) {
                return new MoreCardBinding(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for card_view_more is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTDETAILSHEADER: {
              if ("layout/content_details_header_0".equals(tag)) {
                return new ContentLayoutBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for content_details_header is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTACCOUNTINFO: {
              // The two tag checks can run in either order because the strings differ. Whichever
              // folder's file was inflated, the result is typed ViewDataBinding, so a caller that
              // casts it must allow for both AccountInfoBinding and AccountInfoBinding5.
              if ("layout-sw600dp/fragment_account_info_0".equals(tag)) {
                return new AccountInfoBinding(mapper, view);
              }
              if ("layout/fragment_account_info_0".equals(tag)) {
                return new AccountInfoBinding5(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_account_info is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTENTABOUT: {
              if ("layout/fragment_content_about_0".equals(tag)) {
                return new ContentAboutBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_content_about is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTENTDETAILS: {
              if ("layout/fragment_content_details_0".equals(tag)) {
                return new ContentDetailsBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_content_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEMAILPREFERENCES: {
              if ("layout/fragment_email_preferences_0".equals(tag)) {
                return new ParentalZoneAccountInfoBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_email_preferences is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEMPTY: {
              if ("layout/fragment_empty_0".equals(tag)) {
                return new TitleRowBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEXPLORE: {
              if ("layout/fragment_explore_0".equals(tag)) {
                return new ExploreBinding2(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFAQ: {
              if ("layout-sw600dp/fragment_faq_0".equals(tag)) {
                return new FaqItemBinding2(mapper, view);
              }
              if ("layout/fragment_faq_0".equals(tag)) {
                return new FaqItemBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFEATURE: {
              if ("layout/fragment_feature_0".equals(tag)) {
                return new FeatureLayoutBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_feature is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFORGOTPIN: {
              if ("layout/fragment_forgot_pin_0".equals(tag)) {
                return new ForgotPinBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_forgot_pin is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFULLNAME: {
              if ("layout/fragment_full_name_0".equals(tag)) {
                return new AccountInfoFormBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_full_name is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGRIDCONTENTDETAILS: {
              if ("layout/fragment_grid_content_details_0".equals(tag)) {
                // fragment_grid_content_details has one variant, so any tag other than the
                // default-folder one throws here, even a tag that names this layout in another
                // folder.
                return new LoadingGridBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_grid_content_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGUESTWELCOME: {
              if ("layout-sw600dp/fragment_guest_welcome_0".equals(tag)) {
                return new GuestWelcomeBinding3(mapper, view);
              }
              if ("layout/fragment_guest_welcome_0".equals(tag)) {
                return new GuestWelcomeBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_guest_welcome is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGUESTWELCOMENEW: {
              if ("layout/fragment_guest_welcome_new_0".equals(tag)) {
                // For fragment_guest_welcome_new, the default folder gives GuestWelcomeBinding and
                // the sw600dp folder gives ExploreBinding. A cast of the result to either class
                // holds only for that folder's tag.
                return new GuestWelcomeBinding(mapper, view);
              }
              if ("layout-sw600dp/fragment_guest_welcome_new_0".equals(tag)) {
                return new ExploreBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_guest_welcome_new is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOME: {
              if ("layout-sw600dp/fragment_home_0".equals(tag)) {
                // fragment_home gives HomeFragmentBinding for the sw600dp tag and HomeRowsBinding
                // for the default tag. Both come from local number 27 via InnerLayoutIdLookup,
                // which maps both tags to R.layout.fragment_home.
                return new HomeFragmentBinding(mapper, view);
              }
              if ("layout/fragment_home_0".equals(tag)) {
                return new HomeRowsBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLEARNINGREPORTS: {
              if ("layout/fragment_learning_reports_0".equals(tag)) {
                return new LearningReportBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_learning_reports is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLIVE: {
              if ("layout/fragment_live_0".equals(tag)) {
                return new LiveSectionBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGIN: {
              if ("layout/fragment_login_0".equals(tag)) {
                return new LoginBinding2(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYSTUFF: {
              if ("layout/fragment_my_stuff_0".equals(tag)) {
                // Here the default tag is tested before sw600dp, the reverse of fragment_home.
                // Since the tags are distinct strings, the order never changes the result.
                return new MyStuffBinding2(mapper, view);
              }
              if ("layout-sw600dp/fragment_my_stuff_0".equals(tag)) {
                return new MyStuffBinding3(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_my_stuff is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNAVHOSTSCREEN: {
              if ("layout/fragment_nav_host_screen_0".equals(tag)) {
                return new NavHostBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_nav_host_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTONBOARDINGACCOUNTFORM: {
              if ("layout/fragment_onboarding_account_form_0".equals(tag)) {
                return new OnboardingFormBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_onboarding_account_form is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTONBOARDINGEMAILVERIFICATION: {
              if ("layout/fragment_onboarding_email_verification_0".equals(tag)) {
                return new OnboardingEmailFormBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_onboarding_email_verification is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTONBOARDINGKIDPROFILEFORM: {
              if ("layout/fragment_onboarding_kid_profile_form_0".equals(tag)) {
                return new AddProfileBinding2(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_onboarding_kid_profile_form is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTONBOARDINGPROFILESUCCESS: {
              if ("layout/fragment_onboarding_profile_success_0".equals(tag)) {
                return new OnboardingStepBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_onboarding_profile_success is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTONBOARDINGVERIFYAGE: {
              if ("layout/fragment_onboarding_verify_age_0".equals(tag)) {
                return new StepKeypadBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_onboarding_verify_age is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPARENTALCONTENTFILTERING: {
              if ("layout/fragment_parental_content_filtering_0".equals(tag)) {
                return new ContentFilterBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_parental_content_filtering is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPARENTALCONTENTFILTERINGPROFILE: {
              if ("layout/fragment_parental_content_filtering_profile_0".equals(tag)) {
                return new ContentFilterOptionsBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_parental_content_filtering_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPARENTALCONTROLS: {
              if ("layout/fragment_parental_controls_0".equals(tag)) {
                return new ParentalZoneOptionsBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_parental_controls is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPARENTALZONEHOME: {
              if ("layout/fragment_parental_zone_home_0".equals(tag)) {
                // The default folder of fragment_parental_zone_home yields ParentZoneBinding and
                // the sw600dp folder yields ParentalZoneBinding.
                return new ParentZoneBinding(mapper, view);
              }
              if ("layout-sw600dp/fragment_parental_zone_home_0".equals(tag)) {
                return new ParentalZoneBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_parental_zone_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPLAYER: {
              if ("layout/fragment_player_0".equals(tag)) {
                return new PlayerBinding2(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILEDETAIL: {
              if ("layout/fragment_profile_detail_0".equals(tag)) {
                return new ProfileFormBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILES: {
              if ("layout-sw600dp/fragment_profiles_0".equals(tag)) {
                return new ProfilesBinding3(mapper, view);
              }
              if ("layout/fragment_profiles_0".equals(tag)) {
                return new ProfilesBinding2(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profiles is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSENSICALFORGOTPASS: {
              if ("layout/fragment_sensical_forgot_pass_0".equals(tag)) {
                return new ForgotPassBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_sensical_forgot_pass is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSPLASHSCREEN: {
              if ("layout/fragment_splash_screen_0".equals(tag)) {
                return new SplashBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_splash_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTIKTOK: {
              if ("layout/fragment_tiktok_0".equals(tag)) {
                return new TikTokPagerBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_tiktok is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTIKTOKCONTENTDETAILS: {
              if ("layout/fragment_tiktok_content_details_0".equals(tag)) {
                return new ContentDetailBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_tiktok_content_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTIMELIMITS: {
              if ("layout/fragment_time_limits_0".equals(tag)) {
                return new TimeLimitOptionsBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_time_limits is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
              if ("layout/fragment_update_password_0".equals(tag)) {
                return new UpdatePasswordBinding2(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
            }
          }
          // Every number from 1 to 50 has a case above, each of which returns or throws. This
          // break is reached only if a number in that range is given no case, and control then
          // falls to the final return null.
          break;
        }
        // Numbers 51 to 75 land here. For example, row_time_limit has (72 - 1) / 50 = 1.
        case 1: {
          switch(localizedLayoutId) {
            case  LAYOUT_FRAGMENTURLTEXT: {
              if ("layout/fragment_url_text_0".equals(tag)) {
                return new UrlBlockBinding(mapper, view);
              }
              if ("layout-sw600dp/fragment_url_text_0".equals(tag)) {
                return new BlockTextBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_url_text is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIEWALL: {
              if ("layout/fragment_view_all_0".equals(tag)) {
                return new ViewAllGridBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_view_all is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWEB: {
              if ("layout/fragment_web_0".equals(tag)) {
                return new WebPageBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWELCOME: {
              if ("layout/fragment_welcome_0".equals(tag)) {
                return new WelcomeBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWHOISWATCHING: {
              if ("layout/fragment_who_is_watching_0".equals(tag)) {
                // All three who-is-watching tags share local number 55. The default folder gives
                // RendaRiaBinding2, sw600dp gives RendaRiaBinding4 and land gives
                // RendaRiaBinding3, so the class depends on which file was inflated.
                return new RendaRiaBinding2(mapper, view);
              }
              if ("layout-sw600dp/fragment_who_is_watching_0".equals(tag)) {
                return new RendaRiaBinding4(mapper, view);
              }
              if ("layout-land/fragment_who_is_watching_0".equals(tag)) {
                return new RendaRiaBinding3(mapper, view);
              }
              throw new IllegalArgumentException("The tag for fragment_who_is_watching is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFULLSCREENDIALOG: {
              if ("layout/layout_fullscreen_dialog_0".equals(tag)) {
                // layout_fullscreen_dialog gives InfoDialogBinding for the default folder and
                // InfoDialogBinding2 for sw600dp.
                return new InfoDialogBinding(mapper, view);
              }
              if ("layout-sw600dp/layout_fullscreen_dialog_0".equals(tag)) {
                return new InfoDialogBinding2(mapper, view);
              }
              throw new IllegalArgumentException("The tag for layout_fullscreen_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPROFILESDIALOG: {
              if ("layout/layout_profiles_dialog_0".equals(tag)) {
                return new RecyclerBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for layout_profiles_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_RECYCLEITEMFEATURE: {
              if ("layout/recycle_item_feature_0".equals(tag)) {
                return new FeatureCardBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for recycle_item_feature is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWADDPROFILE: {
              if ("layout/row_add_profile_0".equals(tag)) {
                // row_add_profile, like the other row layouts between numbers 59 and 71 that wrap
                // the view, also has a case in the View[] overload with the same class.
                return new AddProfileItemBindingImpl(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for row_add_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWAGECONFIG: {
              if ("layout/row_age_config_0".equals(tag)) {
                // Both row_age_config variants use array-taking constructors. The View[] overload
                // accepts the same two tags and builds the same two classes.
                return new AgeConfigBindingImpl(mapper, new View[]{view});
              }
              if ("layout-sw600dp/row_age_config_0".equals(tag)) {
                return new AgeConfigBinding2(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for row_age_config is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWCONTENTFILTERPROFILENAME: {
              if ("layout/row_content_filter_profile_name_0".equals(tag)) {
                return new ContentFilterProfileBinding(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for row_content_filter_profile_name is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWHEROVIEW: {
              if ("layout/row_hero_view_0".equals(tag)) {
                return new CarouselBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for row_hero_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWPARENTZONEOPTION: {
              if ("layout/row_parent_zone_option_0".equals(tag)) {
                return new OptionTextBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for row_parent_zone_option is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWPARENTZONESUBOPTION: {
              if ("layout/row_parent_zone_sub_option_0".equals(tag)) {
                return new ContentInfoBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for row_parent_zone_sub_option is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWPARENTALCONTROLSPROFILE: {
              if ("layout/row_parental_controls_profile_0".equals(tag)) {
                return new ProfileRowBinding(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for row_parental_controls_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWPROFILE: {
              if ("layout/row_profile_0".equals(tag)) {
                return new ProfileRowBinding2(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for row_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWPROFILEAVATAR: {
              if ("layout/row_profile_avatar_0".equals(tag)) {
                return new AvatarProfileBinding2(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for row_profile_avatar is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWREPORTENTRY: {
              if ("layout/row_report_entry_0".equals(tag)) {
                return new ReportEntryBinding2(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for row_report_entry is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWSWIMLANEVIEW: {
              if ("layout/row_swimlane_view_0".equals(tag)) {
                return new EntryRowBinding(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for row_swimlane_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWSWIMLANEVIEWSPONSOR: {
              if ("layout/row_swimlane_view_sponsor_0".equals(tag)) {
                return new SwimlaneRowBinding(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for row_swimlane_view_sponsor is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWTEXTENTRY: {
              if ("layout/row_text_entry_0".equals(tag)) {
                return new TextEntryBinding(mapper, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for row_text_entry is invalid. Received: " + tag);
            }
            case  LAYOUT_ROWTIMELIMIT: {
              if ("layout/row_time_limit_0".equals(tag)) {
                // row_time_limit passes the root itself, not an array, and has no case in the
                // View[] overload. That overload therefore returns null for it.
                return new TimeLimitRowBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for row_time_limit is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCONTROLSBOTTOM: {
              if ("layout/view_controls_bottom_0".equals(tag)) {
                return new VideoControlsBindingImpl(mapper, view);
              }
              throw new IllegalArgumentException("The tag for view_controls_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPLAYERBOTTOM: {
              if ("layout/view_player_bottom_0".equals(tag)) {
                return new ShowcaseLayoutBinding(mapper, view);
              }
              throw new IllegalArgumentException("The tag for view_player_bottom is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPLAYERCONTROLS: {
              if ("layout/view_player_controls_0".equals(tag)) {
                return new PlayerControlsBinding(mapper, view);
              }
              // view_player_controls gives PlayerControlsBinding for the default folder and
              // PlayerControlsBinding2 for sw600dp. It is the last layout with a folder variant in
              // the table.
              if ("layout-sw600dp/view_player_controls_0".equals(tag)) {
                return new PlayerControlsBinding2(mapper, view);
              }
              throw new IllegalArgumentException("The tag for view_player_controls is invalid. Received: " + tag);
            }
          }
          break;
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, or through the break at
    // the end of a block. Every known id with a case returns a binding or throws, so null here
    // means the id is unknown to this mapper.
    return null;
  }

  /**
   * Handles only the 19 layouts whose classes take an array of root views, which are exactly the
   * ones the single-view overload wraps into a one-element array. Other known layouts, such as
   * activity_main or fragment_home, reach return null here even with a valid tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // An empty array returns null before any lookup, because there is no first view whose tag
    // could be read. A null array is not checked and throws NullPointerException on .length.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked against the expected strings. The tags of the other
      // views in the array are not read here, and the whole array goes to the constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No block split is used here. With 19 cases spanning numbers 2 to 71, a single switch
      // covers them all, and any number without a case falls out to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_AVATARCARDVIEW: {
          if ("layout/avatar_card_view_0".equals(tag)) {
            return new AvatarCardBinding(mapper, views);
          }
          throw new IllegalArgumentException("The tag for avatar_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDEMPTYVIEW: {
          if ("layout/card_empty_view_0".equals(tag)) {
            return new MediaCardBinding6(mapper, views);
          }
          throw new IllegalArgumentException("The tag for card_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDHEROVIEW: {
          if ("layout/card_hero_view_0".equals(tag)) {
            return new MediaCardBinding7(mapper, views);
          }
          throw new IllegalArgumentException("The tag for card_hero_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDKIDPROFILEVIEW: {
          if ("layout/card_kid_profile_view_0".equals(tag)) {
            return new KidsProfileBinding2(mapper, views);
          }
          throw new IllegalArgumentException("The tag for card_kid_profile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDLEARNINGTILEVIEW: {
          if ("layout/card_learning_tile_view_0".equals(tag)) {
            return new LearningMediaCardBinding(mapper, views);
          }
          throw new IllegalArgumentException("The tag for card_learning_tile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSHOWVIEW: {
          if ("layout/card_show_view_0".equals(tag)) {
            return new MediaCardBinding8(mapper, views);
          }
          throw new IllegalArgumentException("The tag for card_show_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSTICKERVIEW: {
          if ("layout/card_sticker_view_0".equals(tag)) {
            return new MediaCardBinding9(mapper, views);
          }
          throw new IllegalArgumentException("The tag for card_sticker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDTILEVIEW: {
          if ("layout/card_tile_view_0".equals(tag)) {
            return new MediaCardBindingImpl(mapper, views);
          }
          throw new IllegalArgumentException("The tag for card_tile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWMORE: {
          if ("layout/card_view_more_0".equals(tag)) {
            return new MoreCardBinding(mapper, views);
          }
          throw new IllegalArgumentException("The tag for card_view_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADDPROFILE: {
          if ("layout/row_add_profile_0".equals(tag)) {
            return new AddProfileItemBindingImpl(mapper, views);
          }
          throw new IllegalArgumentException("The tag for row_add_profile is invalid. Received: " + tag);
        }
        // Both row_age_config folder variants are accepted, matching the single-view overload, so
        // AgeConfigBindingImpl and AgeConfigBinding2 are reachable from either entry point.
        case  LAYOUT_ROWAGECONFIG: {
          if ("layout/row_age_config_0".equals(tag)) {
            return new AgeConfigBindingImpl(mapper, views);
          }
          if ("layout-sw600dp/row_age_config_0".equals(tag)) {
            return new AgeConfigBinding2(mapper, views);
          }
          throw new IllegalArgumentException("The tag for row_age_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCONTENTFILTERPROFILENAME: {
          if ("layout/row_content_filter_profile_name_0".equals(tag)) {
            return new ContentFilterProfileBinding(mapper, views);
          }
          throw new IllegalArgumentException("The tag for row_content_filter_profile_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPARENTALCONTROLSPROFILE: {
          if ("layout/row_parental_controls_profile_0".equals(tag)) {
            return new ProfileRowBinding(mapper, views);
          }
          throw new IllegalArgumentException("The tag for row_parental_controls_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROFILE: {
          if ("layout/row_profile_0".equals(tag)) {
            return new ProfileRowBinding2(mapper, views);
          }
          throw new IllegalArgumentException("The tag for row_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROFILEAVATAR: {
          if ("layout/row_profile_avatar_0".equals(tag)) {
            return new AvatarProfileBinding2(mapper, views);
          }
          throw new IllegalArgumentException("The tag for row_profile_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREPORTENTRY: {
          if ("layout/row_report_entry_0".equals(tag)) {
            return new ReportEntryBinding2(mapper, views);
          }
          throw new IllegalArgumentException("The tag for row_report_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSWIMLANEVIEW: {
          if ("layout/row_swimlane_view_0".equals(tag)) {
            return new EntryRowBinding(mapper, views);
          }
          throw new IllegalArgumentException("The tag for row_swimlane_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSWIMLANEVIEWSPONSOR: {
          if ("layout/row_swimlane_view_sponsor_0".equals(tag)) {
            return new SwimlaneRowBinding(mapper, views);
          }
          throw new IllegalArgumentException("The tag for row_swimlane_view_sponsor is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTEXTENTRY: {
          if ("layout/row_text_entry_0".equals(tag)) {
            return new TextEntryBinding(mapper, views);
          }
          throw new IllegalArgumentException("The tag for row_text_entry is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids and for known ones without an array case, such as
    // row_time_limit. Neither of these throws; only a null or wrong tag on a handled layout does.
    return null;
  }

  /**
   * Builds a new list on each call, so a caller that changes it does not affect later calls. The
   * androidx base-adapters mapper comes first, followed by the mappers of three com.bravolor
   * modules, and the capacity of 4 matches these four entries.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bravolor.common.DataBinderMapperImpl());
    result.add(new com.bravolor.utils.DataBinderMapperImpl());
    result.add(new com.bravolor.alsazo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a tag back to a layout id, the reverse of the tag checks in getDataBinder. For example,
   * both "layout/fragment_home_0" and "layout-sw600dp/fragment_home_0" give
   * R.layout.fragment_home. Passing that id with the same view to getDataBinder then picks the
   * class from the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 serves as "no such layout" for a null tag and for an unknown one alike. Android resource
    // ids are never 0, so it cannot clash with a real R.layout value.
    if (tag == null) {
      return 0;
    }
    // The map stores Integer values, and get returns null for an unknown tag. The null check
    // prevents that null from being unboxed into the int return, which would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id. Only 0, 15 and 17 are present, and SparseArray.get
   * returns null for any other id, for example 16 or a negative id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /** Names of the BR ids that the bindings use (0 is the whole-object id). */
  private static class InnerBrLookup {
    /**
     * Sized for its three entries; keys are BR ids and values are the variable names.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      // Only presenter and viewModel are named, so a lookup of any BR id between or beyond them
      // finds no name.
      sKeys.put(15, "presenter");
      sKeys.put(17, "viewModel");
    }
  }

  /** Root tag ("<folder>/<layout>_0") to layout id, for binding a view by its tag alone. */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 89 equals the number of tags put below: 75 layouts, plus one extra
     * tag for each of the 12 two-variant layouts, plus two extra for fragment_who_is_watching (75
     * + 12 + 2 = 89). HashMap rounds this up to 128 slots with a threshold of 96, so filling it
     * never rehashes.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(89);

    static {
      // Tags are unique keys, but the values repeat, because every variant of a layout maps to the
      // same R.layout id. That is why this map has 89 entries while INTERNAL_LAYOUT_ID_LOOKUP has
      // 75.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/avatar_card_view_0", R.layout.avatar_card_view);
      sKeys.put("layout/blocked_card_show_view_0", R.layout.blocked_card_show_view);
      sKeys.put("layout/blocked_card_tile_view_0", R.layout.blocked_card_tile_view);
      sKeys.put("layout/card_empty_view_0", R.layout.card_empty_view);
      sKeys.put("layout/card_hero_view_0", R.layout.card_hero_view);
      sKeys.put("layout/card_kid_profile_view_0", R.layout.card_kid_profile_view);
      sKeys.put("layout/card_learning_tile_view_0", R.layout.card_learning_tile_view);
      sKeys.put("layout/card_show_view_0", R.layout.card_show_view);
      sKeys.put("layout/card_sticker_view_0", R.layout.card_sticker_view);
      sKeys.put("layout/card_tile_view_0", R.layout.card_tile_view);
      sKeys.put("layout/card_view_more_0", R.layout.card_view_more);
      sKeys.put("layout/content_details_header_0", R.layout.content_details_header);
      sKeys.put("layout-sw600dp/fragment_account_info_0", R.layout.fragment_account_info);
      sKeys.put("layout/fragment_account_info_0", R.layout.fragment_account_info);
      sKeys.put("layout/fragment_content_about_0", R.layout.fragment_content_about);
      sKeys.put("layout/fragment_content_details_0", R.layout.fragment_content_details);
      sKeys.put("layout/fragment_email_preferences_0", R.layout.fragment_email_preferences);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout-sw600dp/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_feature_0", R.layout.fragment_feature);
      sKeys.put("layout/fragment_forgot_pin_0", R.layout.fragment_forgot_pin);
      sKeys.put("layout/fragment_full_name_0", R.layout.fragment_full_name);
      sKeys.put("layout/fragment_grid_content_details_0", R.layout.fragment_grid_content_details);
      sKeys.put("layout-sw600dp/fragment_guest_welcome_0", R.layout.fragment_guest_welcome);
      sKeys.put("layout/fragment_guest_welcome_0", R.layout.fragment_guest_welcome);
      sKeys.put("layout/fragment_guest_welcome_new_0", R.layout.fragment_guest_welcome_new);
      sKeys.put("layout-sw600dp/fragment_guest_welcome_new_0", R.layout.fragment_guest_welcome_new);
      sKeys.put("layout-sw600dp/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_learning_reports_0", R.layout.fragment_learning_reports);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_my_stuff_0", R.layout.fragment_my_stuff);
      sKeys.put("layout-sw600dp/fragment_my_stuff_0", R.layout.fragment_my_stuff);
      sKeys.put("layout/fragment_nav_host_screen_0", R.layout.fragment_nav_host_screen);
      sKeys.put("layout/fragment_onboarding_account_form_0", R.layout.fragment_onboarding_account_form);
      sKeys.put("layout/fragment_onboarding_email_verification_0", R.layout.fragment_onboarding_email_verification);
      sKeys.put("layout/fragment_onboarding_kid_profile_form_0", R.layout.fragment_onboarding_kid_profile_form);
      sKeys.put("layout/fragment_onboarding_profile_success_0", R.layout.fragment_onboarding_profile_success);
      sKeys.put("layout/fragment_onboarding_verify_age_0", R.layout.fragment_onboarding_verify_age);
      sKeys.put("layout/fragment_parental_content_filtering_0", R.layout.fragment_parental_content_filtering);
      sKeys.put("layout/fragment_parental_content_filtering_profile_0", R.layout.fragment_parental_content_filtering_profile);
      sKeys.put("layout/fragment_parental_controls_0", R.layout.fragment_parental_controls);
      sKeys.put("layout/fragment_parental_zone_home_0", R.layout.fragment_parental_zone_home);
      sKeys.put("layout-sw600dp/fragment_parental_zone_home_0", R.layout.fragment_parental_zone_home);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_profile_detail_0", R.layout.fragment_profile_detail);
      sKeys.put("layout-sw600dp/fragment_profiles_0", R.layout.fragment_profiles);
      sKeys.put("layout/fragment_profiles_0", R.layout.fragment_profiles);
      sKeys.put("layout/fragment_sensical_forgot_pass_0", R.layout.fragment_sensical_forgot_pass);
      sKeys.put("layout/fragment_splash_screen_0", R.layout.fragment_splash_screen);
      sKeys.put("layout/fragment_tiktok_0", R.layout.fragment_tiktok);
      sKeys.put("layout/fragment_tiktok_content_details_0", R.layout.fragment_tiktok_content_details);
      sKeys.put("layout/fragment_time_limits_0", R.layout.fragment_time_limits);
      sKeys.put("layout/fragment_update_password_0", R.layout.fragment_update_password);
      sKeys.put("layout/fragment_url_text_0", R.layout.fragment_url_text);
      sKeys.put("layout-sw600dp/fragment_url_text_0", R.layout.fragment_url_text);
      sKeys.put("layout/fragment_view_all_0", R.layout.fragment_view_all);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      // All three who-is-watching tags resolve to one layout id. The concrete binding class is
      // chosen afterwards from the same tag, in case 1 of the single-view getDataBinder.
      sKeys.put("layout/fragment_who_is_watching_0", R.layout.fragment_who_is_watching);
      sKeys.put("layout-sw600dp/fragment_who_is_watching_0", R.layout.fragment_who_is_watching);
      sKeys.put("layout-land/fragment_who_is_watching_0", R.layout.fragment_who_is_watching);
      sKeys.put("layout/layout_fullscreen_dialog_0", R.layout.layout_fullscreen_dialog);
      sKeys.put("layout-sw600dp/layout_fullscreen_dialog_0", R.layout.layout_fullscreen_dialog);
      sKeys.put("layout/layout_profiles_dialog_0", R.layout.layout_profiles_dialog);
      sKeys.put("layout/recycle_item_feature_0", R.layout.recycle_item_feature);
      sKeys.put("layout/row_add_profile_0", R.layout.row_add_profile);
      sKeys.put("layout/row_age_config_0", R.layout.row_age_config);
      sKeys.put("layout-sw600dp/row_age_config_0", R.layout.row_age_config);
      sKeys.put("layout/row_content_filter_profile_name_0", R.layout.row_content_filter_profile_name);
      sKeys.put("layout/row_hero_view_0", R.layout.row_hero_view);
      sKeys.put("layout/row_parent_zone_option_0", R.layout.row_parent_zone_option);
      sKeys.put("layout/row_parent_zone_sub_option_0", R.layout.row_parent_zone_sub_option);
      sKeys.put("layout/row_parental_controls_profile_0", R.layout.row_parental_controls_profile);
      sKeys.put("layout/row_profile_0", R.layout.row_profile);
      sKeys.put("layout/row_profile_avatar_0", R.layout.row_profile_avatar);
      sKeys.put("layout/row_report_entry_0", R.layout.row_report_entry);
      sKeys.put("layout/row_swimlane_view_0", R.layout.row_swimlane_view);
      sKeys.put("layout/row_swimlane_view_sponsor_0", R.layout.row_swimlane_view_sponsor);
      sKeys.put("layout/row_text_entry_0", R.layout.row_text_entry);
      sKeys.put("layout/row_time_limit_0", R.layout.row_time_limit);
      sKeys.put("layout/view_controls_bottom_0", R.layout.view_controls_bottom);
      sKeys.put("layout/view_player_bottom_0", R.layout.view_player_bottom);
      sKeys.put("layout/view_player_controls_0", R.layout.view_player_controls);
      // Each tag here must match an equals check in getDataBinder. A tag missing here makes
      // getLayoutId return 0. A tag missing there makes getDataBinder throw
      // IllegalArgumentException for a view carrying it.
      sKeys.put("layout-sw600dp/view_player_controls_0", R.layout.view_player_controls);
    }
  }
}
