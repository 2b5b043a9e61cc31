/*
 * Manages two full-screen ads, one for main screens and one for question screens, plus the
 * in-house ad slots. Each full-screen ad is cached in a static field keyed by its ad unit id.
 * createInterstitialAd only preloads into the matching field, while requestNewInterstitial loads
 * and shows at once; both clear the field when a load fails. handleExternalAdBySteps and
 * handleExternalAdByTime read a stored event from AdvertisingData and use a step counter or
 * elapsed minutes to decide whether to show a cached ad or load one. They reset the stored event
 * logs after every show. handleVaughanAd and getVaughanAdImageName pick which in-house slot and
 * which image size to use.
 */
package es.quadaren.vaughanradio.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.data.AdvertisingData;
import es.quadaren.vaughanradio.data.SettingsData;
import es.quadaren.vaughanradio.models.advertising.ExternalAdEvent;
import es.quadaren.vaughanradio.models.advertising.VaughanAdSlot;
import es.quadaren.vaughanradio.models.settings.VaughanAdsSettings;

import java.util.concurrent.TimeUnit;

public class AdvertisingUtils {

    /**
     * Null until a load for the matching unit id succeeds, and set back to null when a load fails;
     * the show paths test these fields to choose between showing and loading.
     */
    private static InterstitialAd mInterstitialAdMainActivity;
    private static InterstitialAd mInterstitialAdQuestionActivity;

    /**
     * Compared with the smaller screen side in pixels; tablets use the larger threshold.
     */
    private static final int VAUGHAN_AD_TABLET_LARGE_THRESHOLD = 1536;
    private static final int VAUGHAN_AD_PHONE_LARGE_THRESHOLD = 1020;

    private static final String VAUGHAN_AD_IMAGE_TABLET_LARGE = "tablet_large";
    private static final String VAUGHAN_AD_IMAGE_TABLET_SMALL = "tablet_small";

    private static final String VAUGHAN_AD_IMAGE_PHONE_LARGE = "phone_large";
    private static final String VAUGHAN_AD_IMAGE_PHONE_SMALL = "phone_small";

    public static void createInterstitialAd(Context context, final String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Only the two known unit ids are stored; an ad loaded for any other id is
                        // dropped after logging.
                        if (adUnitId.equals("ca-app-pub-0000000000000000/0000000000")) {
                            mInterstitialAdMainActivity = interstitialAd;
                        } else if (adUnitId.equals("ca-app-pub-0000000000000000/1111111111")) {
                            mInterstitialAdQuestionActivity = interstitialAd;
                        }
                        Log.i(DBUtils.TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(DBUtils.TAG, loadAdError.toString());
                        // Emptying the field makes the next handler call load again instead of
                        // showing.
                        if (adUnitId.equals("ca-app-pub-0000000000000000/0000000000")) {
                            mInterstitialAdMainActivity = null;
                        } else if (adUnitId.equals("ca-app-pub-0000000000000000/1111111111")) {
                            mInterstitialAdQuestionActivity = null;
                        }

                    }
                });
    }

    private static void requestNewInterstitial(final Activity activity, final String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        if (adUnitId.equals("ca-app-pub-0000000000000000/0000000000")) {
                            mInterstitialAdMainActivity = interstitialAd;
                            // The ad is shown as soon as it loads, on the activity captured when
                            // the request was made.
                            mInterstitialAdMainActivity.show(activity);
                            AdvertisingData.resetLastLogsOfExternalAdsEvents();
                        } else if (adUnitId.equals("ca-app-pub-0000000000000000/1111111111")) {
                            mInterstitialAdQuestionActivity = interstitialAd;
                            mInterstitialAdQuestionActivity.show(activity);
                            AdvertisingData.resetLastLogsOfExternalAdsEvents();
                        }
                        Log.i(DBUtils.TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(DBUtils.TAG, loadAdError.toString());
                        if (adUnitId.equals("ca-app-pub-0000000000000000/0000000000")) {
                            mInterstitialAdMainActivity = null;
                        } else if (adUnitId.equals("ca-app-pub-0000000000000000/1111111111")) {
                            mInterstitialAdQuestionActivity = null;
                        }
                    }
                });
    }

    /**
     * Get the external ad event by name, then increment the lastStep of the event,
     * when the counter reach the periodicity and the ad is loaded then show it, then reset all the event
     * counters.
     * @param eventName The event name.
     * @param activity The activity in which the ad will be shown.
     */
    public static void handleExternalAdBySteps(final String eventName, final Activity activity) {
        ExternalAdEvent externalAd = AdvertisingData.getExternalAdEventByName(eventName);
        if (externalAd == null || !externalAd.isEnabled()) {
            return;
        }
        // The counter advances before the check. With periodicity 3 and lastStep 1, the new value
        // 2 is saved, and the next call reaches 3 and triggers the ad. Starting from a zero
        // counter, a periodicity of 0 or 1 triggers on every call.
        long lastStep = externalAd.getLastStep() + 1;
        if (lastStep >= externalAd.getPeriodicity()) {
            // Step-based events always use the main-screen unit.
            if (mInterstitialAdMainActivity != null) {
                mInterstitialAdMainActivity.show(activity);
                AdvertisingData.resetLastLogsOfExternalAdsEvents();
            } else {
                requestNewInterstitial(activity, "ca-app-pub-0000000000000000/0000000000");
            }
            // Returning here skips saving the counter. After a show,
            // resetLastLogsOfExternalAdsEvents resets it. When a load is requested instead, the
            // counter stays where it was, so the next call triggers again.
            return;
        }
        externalAd.setLastStep(lastStep);
        AdvertisingData.saveExternalAdEvent(externalAd);
    }

    /**
     * Get the external ad event by name, then check if the lastTime where the event was triggered
     * was at least an amount of minutes specified in periodicity, else do nothing, then check if the
     * ad is loaded then show it then reset all the event counters.
     * @param eventName The event name.
     * @param activity The activity in which the ad will be shown.
     */
    public static void handleExternalAdByTime(final String eventName, final Activity activity) {
        ExternalAdEvent externalAd = AdvertisingData.getExternalAdEventByName(eventName);
        if (externalAd == null || !externalAd.isEnabled()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long adLastShown = externalAd.getLastShown();
        // Periodicity is stored in minutes: 5 becomes 300000 ms, so the ad is due once 300000 ms
        // have passed since lastShown.
        long adPeriodicity = TimeUnit.MINUTES.toMillis(externalAd.getPeriodicity());
        if(currentTimeMillis >= adLastShown + adPeriodicity) {
            // The main-activity ad is shown only for CHANGE_SECTION and OPEN_APP. An empty slot is
            // requested whatever the event name, and it is shown once it loads only when the event
            // matches its slot.
            if ((eventName.equals("CHANGE_SECTION") || eventName.equals("OPEN_APP")) &&
                    mInterstitialAdMainActivity != null) {
                mInterstitialAdMainActivity.show(activity);
                AdvertisingData.resetLastLogsOfExternalAdsEvents();
            } else if (mInterstitialAdMainActivity == null &&
                    (eventName.equals("CHANGE_SECTION") || eventName.equals("OPEN_APP"))) {
                requestNewInterstitial(activity, "ca-app-pub-0000000000000000/0000000000");
            } else if (mInterstitialAdMainActivity == null) {
                createInterstitialAd(activity, "ca-app-pub-0000000000000000/0000000000");
            }

            // The question-screen unit follows the same pattern: it is shown only for
            // OPEN_QUESTION and preloaded for other events. Both blocks run on every due call, so
            // one call can show one ad and preload the other.
            if (eventName.equals("OPEN_QUESTION") && mInterstitialAdQuestionActivity != null) {
                mInterstitialAdQuestionActivity.show(activity);
                AdvertisingData.resetLastLogsOfExternalAdsEvents();
            } else if (mInterstitialAdQuestionActivity == null && eventName.equals("OPEN_QUESTION")) {
                requestNewInterstitial(activity, "ca-app-pub-0000000000000000/1111111111");
            } else if (mInterstitialAdQuestionActivity == null) {
                createInterstitialAd(activity, "ca-app-pub-0000000000000000/1111111111");
            }
        }
    }

    /**
     * Handle the Vaughan advertising.
     * @return The VaughanAdsSlot to show, null if no ad needs to be shown.
     */
    public static VaughanAdSlot handleVaughanAd() {
        VaughanAdsSettings vaughanAdsSettings = SettingsData.getVaughanAdsSettings();
        if (vaughanAdsSettings == null || !vaughanAdsSettings.isEnabled()) {
            return null;
        }
        final long currTime = System.currentTimeMillis();
        long lastAdShown = AdvertisingData.lastTimeVaughanAdWasShown();
        final long timeSinceLastShown = currTime - lastAdShown;
        // With periodicity 30 the gap must be at least 1800000 ms; a smaller gap returns null
        // without touching any slot.
        if (timeSinceLastShown < TimeUnit.MINUTES.toMillis(vaughanAdsSettings.getPeriodicity())) {
            return null;
        }

        // A null slot means there is nothing to show, even when the time gap allows it.
        VaughanAdSlot vaughanAdToShow = AdvertisingData.getVaughanAdSlotToShow();
        if (vaughanAdToShow == null) {
            return null;
        }
        // save last time shown
        vaughanAdToShow.setLastShown(currTime);
        AdvertisingData.saveVaughanAdSlot(vaughanAdToShow);
        return vaughanAdToShow;
    }

    public static String getVaughanAdImageName(Activity activity) {
        if (activity == null) {
            return null;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        final Point point = new Point();
        // getSize fills in the display size in pixels for the current orientation, so taking the
        // minimum gives the same side in portrait and in landscape.
        display.getSize(point);
        int smallestWidth = Math.min(point.x, point.y);
        // The rotation_enabled resource selects the tablet thresholds. For example, a 1080 by 2340
        // phone gives 1080, which is at least 1020, so phone_large.
        if (activity.getResources().getBoolean(R.bool.rotation_enabled)) {
            return smallestWidth >= VAUGHAN_AD_TABLET_LARGE_THRESHOLD ? VAUGHAN_AD_IMAGE_TABLET_LARGE : VAUGHAN_AD_IMAGE_TABLET_SMALL;
        }
        return smallestWidth >= VAUGHAN_AD_PHONE_LARGE_THRESHOLD ? VAUGHAN_AD_IMAGE_PHONE_LARGE : VAUGHAN_AD_IMAGE_PHONE_SMALL;
    }

}
