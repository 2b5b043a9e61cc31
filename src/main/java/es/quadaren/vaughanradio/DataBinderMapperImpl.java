/*
 * Picks the data binding class for an inflated layout and answers the reverse and name lookups
 * that the androidx data binding runtime asks a DataBinderMapper for. A single-view bind request
 * starts from the Android layout resource id. INTERNAL_LAYOUT_ID_LOOKUP turns it into a dense
 * local id from 1 to 37, and a switch then checks the root view's tag and builds the matching
 * *BindingImpl. getLayoutId runs the other way, from a tag string to a resource id via
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric bindable property id into its name
 * via InnerBrLookup. All three tables are static, filled once by static initializers and only read
 * afterwards, and collectDependencies hands back the data binding library's base adapters mapper
 * as the one dependency.
 */
package es.quadaren.vaughanradio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.quadaren.vaughanradio.databinding.ActivityAuthBindingImpl;
import es.quadaren.vaughanradio.databinding.ActivityMainBindingImpl;
import es.quadaren.vaughanradio.databinding.ActivityMyVaughanWelcomeBindingImpl;
import es.quadaren.vaughanradio.databinding.ActivityProgramDetailsBindingImpl;
import es.quadaren.vaughanradio.databinding.ActivityProgramPodcastsBindingImpl;
import es.quadaren.vaughanradio.databinding.ActivityQuestionBindingImpl;
import es.quadaren.vaughanradio.databinding.ActivitySignUpBindingImpl;
import es.quadaren.vaughanradio.databinding.ActivityWebViewBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentAskForEmailBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentBaseAuthListBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentFavouritesBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentFeedbackBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentLiveRadioBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentLiveRadioBindingSw600dpImpl;
import es.quadaren.vaughanradio.databinding.FragmentModalBaseBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentMyVaughanCancelSignUpBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentPlayerBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentPromotionsBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentRankingsBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentScheduleBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentScheduleDayBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentSettingsBindingImpl;
import es.quadaren.vaughanradio.databinding.FragmentVaughanAdBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemDescriptionBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemFeedbackBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemNavDrawerBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemPodcastAudioBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemProgramBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemPromotionBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemQuestionBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemRankingProgramBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemRankingUserBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemSettingsNotificationsGlobalBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemSettingsNotificationsProgramBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemSettingsSupportBindingImpl;
import es.quadaren.vaughanradio.databinding.ItemSettingsUserBindingImpl;
import es.quadaren.vaughanradio.databinding.LayoutForbiddenBindingImpl;
import es.quadaren.vaughanradio.databinding.NavigationDrawerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method below overrides a lookup declared by DataBinderMapper, and the class has no
 * instance fields, so any number of instances behave exactly alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 37, one per layout and in the same order as the put calls
   * below. 0 is deliberately left unused because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as "not one of these layouts". Adding a layout needs a new constant
   * here, a put in the static block and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYMYVAUGHANWELCOME = 3;

  private static final int LAYOUT_ACTIVITYPROGRAMDETAILS = 4;

  private static final int LAYOUT_ACTIVITYPROGRAMPODCASTS = 5;

  private static final int LAYOUT_ACTIVITYQUESTION = 6;

  private static final int LAYOUT_ACTIVITYSIGNUP = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  private static final int LAYOUT_FRAGMENTASKFOREMAIL = 9;

  private static final int LAYOUT_FRAGMENTBASEAUTHLIST = 10;

  private static final int LAYOUT_FRAGMENTFAVOURITES = 11;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 12;

  /**
   * This one constant covers two layout variants of fragment_live_radio, the default one and the
   * sw600dp one, because both share a single resource id; only the view tag tells them apart.
   */
  private static final int LAYOUT_FRAGMENTLIVERADIO = 13;

  private static final int LAYOUT_FRAGMENTMODALBASE = 14;

  private static final int LAYOUT_FRAGMENTMYVAUGHANCANCELSIGNUP = 15;

  private static final int LAYOUT_FRAGMENTPLAYER = 16;

  private static final int LAYOUT_FRAGMENTPROMOTIONS = 17;

  private static final int LAYOUT_FRAGMENTRANKINGS = 18;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 19;

  private static final int LAYOUT_FRAGMENTSCHEDULEDAY = 20;

  private static final int LAYOUT_FRAGMENTSETTINGS = 21;

  private static final int LAYOUT_FRAGMENTVAUGHANAD = 22;

  private static final int LAYOUT_ITEMDESCRIPTION = 23;

  private static final int LAYOUT_ITEMFEEDBACK = 24;

  private static final int LAYOUT_ITEMNAVDRAWER = 25;

  private static final int LAYOUT_ITEMPODCASTAUDIO = 26;

  private static final int LAYOUT_ITEMPROGRAM = 27;

  private static final int LAYOUT_ITEMPROMOTION = 28;

  private static final int LAYOUT_ITEMQUESTION = 29;

  private static final int LAYOUT_ITEMRANKINGPROGRAM = 30;

  private static final int LAYOUT_ITEMRANKINGUSER = 31;

  private static final int LAYOUT_ITEMSETTINGSNOTIFICATIONSGLOBAL = 32;

  private static final int LAYOUT_ITEMSETTINGSNOTIFICATIONSPROGRAM = 33;

  private static final int LAYOUT_ITEMSETTINGSSUPPORT = 34;

  private static final int LAYOUT_ITEMSETTINGSUSER = 35;

  private static final int LAYOUT_LAYOUTFORBIDDEN = 36;

  private static final int LAYOUT_NAVIGATIONDRAWER = 37;

  /**
   * Keys are Android layout resource ids and values are the local ids above. The initial capacity
   * of 37 equals the number of put calls, so the array is sized for every entry from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each resource
    // id appears only once, so no put overwrites an earlier one; if two layouts shared a resource
    // id, the later put would win and the earlier layout could never be bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.activity_my_vaughan_welcome, LAYOUT_ACTIVITYMYVAUGHANWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.activity_program_details, LAYOUT_ACTIVITYPROGRAMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.activity_program_podcasts, LAYOUT_ACTIVITYPROGRAMPODCASTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_ask_for_email, LAYOUT_FRAGMENTASKFOREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_base_auth_list, LAYOUT_FRAGMENTBASEAUTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_favourites, LAYOUT_FRAGMENTFAVOURITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    // Only one entry is needed for fragment_live_radio even though two tag variants exist, because
    // both variants resolve to this same resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_live_radio, LAYOUT_FRAGMENTLIVERADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_modal_base, LAYOUT_FRAGMENTMODALBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_my_vaughan_cancel_sign_up, LAYOUT_FRAGMENTMYVAUGHANCANCELSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_promotions, LAYOUT_FRAGMENTPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_rankings, LAYOUT_FRAGMENTRANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_schedule_day, LAYOUT_FRAGMENTSCHEDULEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.fragment_vaughan_ad, LAYOUT_FRAGMENTVAUGHANAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_description, LAYOUT_ITEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_nav_drawer, LAYOUT_ITEMNAVDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_podcast_audio, LAYOUT_ITEMPODCASTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_program, LAYOUT_ITEMPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_ranking_program, LAYOUT_ITEMRANKINGPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_ranking_user, LAYOUT_ITEMRANKINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_settings_notifications_global, LAYOUT_ITEMSETTINGSNOTIFICATIONSGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_settings_notifications_program, LAYOUT_ITEMSETTINGSNOTIFICATIONSPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_settings_support, LAYOUT_ITEMSETTINGSSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.item_settings_user, LAYOUT_ITEMSETTINGSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.layout_forbidden, LAYOUT_LAYOUTFORBIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.quadaren.vaughanradio.R.layout.navigation_drawer, LAYOUT_NAVIGATIONDRAWER);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId is not one of
   * these 37 layouts and a new binding when the view's tag names the expected layout file. In
   * every other case it throws, so a known layout is never bound quietly to the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id missing from the table, for example a layout owned by another module, yields
    // 0 here and falls through to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be one of ours, so views of unknown
      // layouts may be untagged without error.
      final Object tag = view.getTag();
      // A root view of a known layout without any tag cannot be matched to a variant. This case
      // fails with a plain RuntimeException, while a tag that is present but wrong gets an
      // IllegalArgumentException in its case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag strings. The tag is the argument to String.equals on
      // the literal, so a tag of another type, such as an Integer, never matches and ends in that
      // case's IllegalArgumentException; no cast is ever attempted.
      switch(localizedLayoutId) {
        // Worked path: a view inflated from activity_auth arrives with R.layout.activity_auth,
        // which the lookup turns into 1. If its tag is "layout/activity_auth_0", an
        // ActivityAuthBindingImpl built from component and view is returned.
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          // Reached when the layout id is right but the tag string is not, for instance a tag
          // naming another layout. The message includes the received tag so the mismatch can be
          // seen.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVAUGHANWELCOME: {
          if ("layout/activity_my_vaughan_welcome_0".equals(tag)) {
            return new ActivityMyVaughanWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vaughan_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMDETAILS: {
          if ("layout/activity_program_details_0".equals(tag)) {
            return new ActivityProgramDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMPODCASTS: {
          if ("layout/activity_program_podcasts_0".equals(tag)) {
            return new ActivityProgramPodcastsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_podcasts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASKFOREMAIL: {
          if ("layout/fragment_ask_for_email_0".equals(tag)) {
            return new FragmentAskForEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ask_for_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEAUTHLIST: {
          if ("layout/fragment_base_auth_list_0".equals(tag)) {
            return new FragmentBaseAuthListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_auth_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITES: {
          if ("layout/fragment_favourites_0".equals(tag)) {
            return new FragmentFavouritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        // Local id 13 is the only case with two accepted tags. Both variants of
        // fragment_live_radio share R.layout.fragment_live_radio, so the tag alone decides which
        // implementation class is built.
        case  LAYOUT_FRAGMENTLIVERADIO: {
          if ("layout/fragment_live_radio_0".equals(tag)) {
            return new FragmentLiveRadioBindingImpl(component, view);
          }
          // The two accepted strings differ, so trying the default variant first does not change
          // the result; a tag matching neither still reaches the throw below.
          if ("layout-sw600dp/fragment_live_radio_0".equals(tag)) {
            return new FragmentLiveRadioBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODALBASE: {
          if ("layout/fragment_modal_base_0".equals(tag)) {
            return new FragmentModalBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modal_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVAUGHANCANCELSIGNUP: {
          if ("layout/fragment_my_vaughan_cancel_sign_up_0".equals(tag)) {
            return new FragmentMyVaughanCancelSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_vaughan_cancel_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONS: {
          if ("layout/fragment_promotions_0".equals(tag)) {
            return new FragmentPromotionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINGS: {
          if ("layout/fragment_rankings_0".equals(tag)) {
            return new FragmentRankingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rankings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEDAY: {
          if ("layout/fragment_schedule_day_0".equals(tag)) {
            return new FragmentScheduleDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVAUGHANAD: {
          if ("layout/fragment_vaughan_ad_0".equals(tag)) {
            return new FragmentVaughanAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vaughan_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESCRIPTION: {
          if ("layout/item_description_0".equals(tag)) {
            return new ItemDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACK: {
          if ("layout/item_feedback_0".equals(tag)) {
            return new ItemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVDRAWER: {
          if ("layout/item_nav_drawer_0".equals(tag)) {
            return new ItemNavDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTAUDIO: {
          if ("layout/item_podcast_audio_0".equals(tag)) {
            return new ItemPodcastAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAM: {
          if ("layout/item_program_0".equals(tag)) {
            return new ItemProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTION: {
          if ("layout/item_promotion_0".equals(tag)) {
            return new ItemPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKINGPROGRAM: {
          if ("layout/item_ranking_program_0".equals(tag)) {
            return new ItemRankingProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKINGUSER: {
          if ("layout/item_ranking_user_0".equals(tag)) {
            return new ItemRankingUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSNOTIFICATIONSGLOBAL: {
          if ("layout/item_settings_notifications_global_0".equals(tag)) {
            return new ItemSettingsNotificationsGlobalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_notifications_global is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSNOTIFICATIONSPROGRAM: {
          if ("layout/item_settings_notifications_program_0".equals(tag)) {
            return new ItemSettingsNotificationsProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_notifications_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSSUPPORT: {
          if ("layout/item_settings_support_0".equals(tag)) {
            return new ItemSettingsSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSUSER: {
          if ("layout/item_settings_user_0".equals(tag)) {
            return new ItemSettingsUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORBIDDEN: {
          if ("layout/layout_forbidden_0".equals(tag)) {
            return new LayoutForbiddenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_forbidden is invalid. Received: " + tag);
        }
        // Last case, local id 37. The switch has no default branch, so a local id listed in the
        // table but given no case would leave the switch and return null instead of throwing.
        case  LAYOUT_NAVIGATIONDRAWER: {
          if ("layout/navigation_drawer_0".equals(tag)) {
            return new NavigationDrawerBindingImpl(component, view);
          }
          // As in every case, the bad tag is appended to the message through string concatenation,
          // which works for a tag of any type because it is non-null here.
          throw new IllegalArgumentException("The tag for navigation_drawer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every case in the switch either returns or
    // throws. Callers get null for any layout this mapper does not own.
    return null;
  }

  /**
   * Overload for a binding whose root consists of several views rather than one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below is never read
    // from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and only for a layout this mapper knows. An untagged
      // first view fails at once with a RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to the layout resource id it belongs to, returning 0 for a null or
   * unknown tag, the same "missing" value the SparseIntArray uses. Example:
   * "layout/fragment_live_radio_0" and "layout-sw600dp/fragment_live_radio_0" both give
   * R.layout.fragment_live_radio.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, so a null tag would simply miss anyway; the guard makes the 0
    // result explicit and skips the hash lookup.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, because unboxing a null Integer throws a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a bindable property id, for example 28 gives "name" and 0 gives "_all".
   * SparseArray.get returns null for any id outside 0 to 63, so callers must be ready for a null
   * name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers whose layouts and ids this one does not cover. There is exactly one, a
   * fresh base adapters DataBinderMapperImpl from the data binding library, so a list with
   * capacity 1 is enough.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because its simple name clashes with this class's own name, so
    // an import would not compile.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The id-to-name table lives in its own nested class, so Java builds it on the first call to
   * convertBrIdToString and not when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 63, 64 entries, which equals the requested capacity. Names are
     * stored in sorted order, so a new property shifts the ids of every name sorted after it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(64);

    static {
      // Key 0 holds a real name here, unlike the layout table, where 0 means missing; in this
      // table a missing id is signalled by null instead.
      sKeys.put(0, "_all");
      sKeys.put(1, "active");
      sKeys.put(2, "activeQuestion");
      sKeys.put(3, "answer");
      sKeys.put(4, "authData");
      sKeys.put(5, "badge");
      sKeys.put(6, "broadcaster");
      sKeys.put(7, "buttonText");
      sKeys.put(8, "completeInfo");
      sKeys.put(9, "currentPosition");
      sKeys.put(10, "description");
      sKeys.put(11, "duration");
      sKeys.put(12, "editableNotifications");
      sKeys.put(13, "failed");
      sKeys.put(14, "favourite");
      sKeys.put(15, "feedbackQuestions");
      sKeys.put(16, "fillProfile");
      sKeys.put(17, "firstBlockText");
      sKeys.put(18, "highLightedIconId");
      sKeys.put(19, "iconId");
      sKeys.put(20, "inProgress");
      sKeys.put(21, "isWithImage");
      sKeys.put(22, "itemId");
      sKeys.put(23, "lastQuestionAnswered");
      sKeys.put(24, "lastQuestionOk");
      sKeys.put(25, "loggedIn");
      sKeys.put(26, "maxFreeTextLength");
      sKeys.put(27, "modalData");
      sKeys.put(28, "name");
      sKeys.put(29, "navigationDrawerStatus");
      sKeys.put(30, "noDataTextId");
      sKeys.put(31, "notificationsEnabled");
      sKeys.put(32, "playerStatus");
      sKeys.put(33, "playing");
      sKeys.put(34, "podcastAudio");
      sKeys.put(35, "podcastProgramName");
      sKeys.put(36, "program");
      sKeys.put(37, "programDetailsStatus");
      sKeys.put(38, "programName");
      sKeys.put(39, "programStatus");
      sKeys.put(40, "progress");
      sKeys.put(41, "promotion");
      sKeys.put(42, "question");
      sKeys.put(43, "questionDateText");
      sKeys.put(44, "questionStatus");
      sKeys.put(45, "radioStreaming");
      sKeys.put(46, "rankingUser");
      sKeys.put(47, "rowNumber");
      sKeys.put(48, "secondBlockText");
      sKeys.put(49, "selected");
      sKeys.put(50, "selectedId");
      sKeys.put(51, "selectedSectionId");
      sKeys.put(52, "showAllInfo");
      sKeys.put(53, "showDots");
      sKeys.put(54, "streamingTitle");
      sKeys.put(55, "streamingUri");
      sKeys.put(56, "title");
      sKeys.put(57, "titleId");
      sKeys.put(58, "today");
      sKeys.put(59, "user");
      sKeys.put(60, "validationMode");
      sKeys.put(61, "validationOk");
      sKeys.put(62, "webViewStatus");
      sKeys.put(63, "withData");
    }
  }

  /**
   * Tag-to-resource-id table, held in a nested class so it is built on the first call to
   * getLayoutId. It has 38 entries for 37 layouts because fragment_live_radio has two tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 38 up to 64 slots, with a resize threshold of 48 at
     * the default load factor, so the 38 puts cause no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each tag string here must stay identical to the one the matching case in getDataBinder
      // accepts. A tag present in only one place would resolve in one direction but be rejected in
      // the other.
      sKeys.put("layout/activity_auth_0", es.quadaren.vaughanradio.R.layout.activity_auth);
      sKeys.put("layout/activity_main_0", es.quadaren.vaughanradio.R.layout.activity_main);
      sKeys.put("layout/activity_my_vaughan_welcome_0", es.quadaren.vaughanradio.R.layout.activity_my_vaughan_welcome);
      sKeys.put("layout/activity_program_details_0", es.quadaren.vaughanradio.R.layout.activity_program_details);
      sKeys.put("layout/activity_program_podcasts_0", es.quadaren.vaughanradio.R.layout.activity_program_podcasts);
      sKeys.put("layout/activity_question_0", es.quadaren.vaughanradio.R.layout.activity_question);
      sKeys.put("layout/activity_sign_up_0", es.quadaren.vaughanradio.R.layout.activity_sign_up);
      sKeys.put("layout/activity_web_view_0", es.quadaren.vaughanradio.R.layout.activity_web_view);
      sKeys.put("layout/fragment_ask_for_email_0", es.quadaren.vaughanradio.R.layout.fragment_ask_for_email);
      sKeys.put("layout/fragment_base_auth_list_0", es.quadaren.vaughanradio.R.layout.fragment_base_auth_list);
      sKeys.put("layout/fragment_favourites_0", es.quadaren.vaughanradio.R.layout.fragment_favourites);
      sKeys.put("layout/fragment_feedback_0", es.quadaren.vaughanradio.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_live_radio_0", es.quadaren.vaughanradio.R.layout.fragment_live_radio);
      // A second key with the same value as the line above. The keys differ, so both entries
      // survive and both tags resolve to R.layout.fragment_live_radio.
      sKeys.put("layout-sw600dp/fragment_live_radio_0", es.quadaren.vaughanradio.R.layout.fragment_live_radio);
      sKeys.put("layout/fragment_modal_base_0", es.quadaren.vaughanradio.R.layout.fragment_modal_base);
      sKeys.put("layout/fragment_my_vaughan_cancel_sign_up_0", es.quadaren.vaughanradio.R.layout.fragment_my_vaughan_cancel_sign_up);
      sKeys.put("layout/fragment_player_0", es.quadaren.vaughanradio.R.layout.fragment_player);
      sKeys.put("layout/fragment_promotions_0", es.quadaren.vaughanradio.R.layout.fragment_promotions);
      sKeys.put("layout/fragment_rankings_0", es.quadaren.vaughanradio.R.layout.fragment_rankings);
      sKeys.put("layout/fragment_schedule_0", es.quadaren.vaughanradio.R.layout.fragment_schedule);
      sKeys.put("layout/fragment_schedule_day_0", es.quadaren.vaughanradio.R.layout.fragment_schedule_day);
      sKeys.put("layout/fragment_settings_0", es.quadaren.vaughanradio.R.layout.fragment_settings);
      sKeys.put("layout/fragment_vaughan_ad_0", es.quadaren.vaughanradio.R.layout.fragment_vaughan_ad);
      sKeys.put("layout/item_description_0", es.quadaren.vaughanradio.R.layout.item_description);
      sKeys.put("layout/item_feedback_0", es.quadaren.vaughanradio.R.layout.item_feedback);
      sKeys.put("layout/item_nav_drawer_0", es.quadaren.vaughanradio.R.layout.item_nav_drawer);
      sKeys.put("layout/item_podcast_audio_0", es.quadaren.vaughanradio.R.layout.item_podcast_audio);
      sKeys.put("layout/item_program_0", es.quadaren.vaughanradio.R.layout.item_program);
      sKeys.put("layout/item_promotion_0", es.quadaren.vaughanradio.R.layout.item_promotion);
      sKeys.put("layout/item_question_0", es.quadaren.vaughanradio.R.layout.item_question);
      sKeys.put("layout/item_ranking_program_0", es.quadaren.vaughanradio.R.layout.item_ranking_program);
      sKeys.put("layout/item_ranking_user_0", es.quadaren.vaughanradio.R.layout.item_ranking_user);
      sKeys.put("layout/item_settings_notifications_global_0", es.quadaren.vaughanradio.R.layout.item_settings_notifications_global);
      sKeys.put("layout/item_settings_notifications_program_0", es.quadaren.vaughanradio.R.layout.item_settings_notifications_program);
      sKeys.put("layout/item_settings_support_0", es.quadaren.vaughanradio.R.layout.item_settings_support);
      sKeys.put("layout/item_settings_user_0", es.quadaren.vaughanradio.R.layout.item_settings_user);
      sKeys.put("layout/layout_forbidden_0", es.quadaren.vaughanradio.R.layout.layout_forbidden);
      // Last entry, making 38 puts in total, one for each tag string that getDataBinder accepts.
      sKeys.put("layout/navigation_drawer_0", es.quadaren.vaughanradio.R.layout.navigation_drawer);
    }
  }
}
