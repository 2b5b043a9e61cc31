/*
 * Asks the user for location permission once and records broadcast tags for analytics.
 * askForUserLocation checks the stored AnalyticsInfo flag and PermissionsUtils to decide whether
 * to show the location modal. trackCurrentProgramTags derives an event name from the current
 * program's start time and passes the program's tags to trackBroadcastTags. That method converts
 * the tags with getTagsToLog and saves one BroadcastTagLog with the current user id.
 */
package es.quadaren.vaughanradio.utils;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import es.quadaren.vaughanradio.data.AnalyticsData;
import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.models.RealmString;
import es.quadaren.vaughanradio.models.analytics.AnalyticsInfo;
import es.quadaren.vaughanradio.models.analytics.BroadcastTagLog;
import es.quadaren.vaughanradio.models.programs.BroadcastTag;
import es.quadaren.vaughanradio.models.programs.CurrentProgram;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.ui.fragments.dialogs.AskForLocationModalFragment;

import io.realm.RealmList;

import java.util.Date;

public class AnalyticsUtils {

    public static final int REQUEST_CODE_PERMISSION_LOCATION = 1957;

    public static final int ERROR_CODE_NOT_ENOUGH_TIME = 1;

    public static void askForUserLocation(AppCompatActivity appCompatActivity) {
        if (appCompatActivity == null) {
            return;
        }

        AnalyticsInfo analyticsInfo = AnalyticsData.getAnalyticsInfo();
        // A missing AnalyticsInfo counts as not yet asked.
        boolean locationPermissionAsked = analyticsInfo != null && analyticsInfo.isLocationPermissionRequested();
        if (!locationPermissionAsked) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!PermissionsUtils.permissionsGranted(appCompatActivity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    FragmentUtils.showModalFragment(
                            appCompatActivity.getSupportFragmentManager(),
                            AskForLocationModalFragment.newInstance()
                    );
                    // Returns without saving AnalyticsInfo, leaving the stored flag as it was.
                    return;
                }
            }

            // Creates the record only when none exists; an existing record whose flag is false is
            // left unchanged.
            if (analyticsInfo == null) {
                AnalyticsData.saveAnalyticsInfo(new AnalyticsInfo(true));
            }
        }
    }

    public static RealmList<RealmString> getTagsToLog(RealmList<BroadcastTag> tags) {
        if (tags == null) {
            return null;
        }

        // Copies names in list order; an empty list gives an empty result, not null.
        RealmList<RealmString> tagsToLog = new RealmList<>();
        for (BroadcastTag tag : tags) {
            tagsToLog.add(new RealmString(tag.getName()));
        }

        return tagsToLog;
    }

    public static void trackBroadcastTags(String eventName, RealmList<BroadcastTag> tags) {
        if (TextUtils.isEmpty(eventName) || tags == null || tags.size() == 0) {
            return;
        }

        User user = UserData.getUser();
        // Tags are still logged without a signed-in user, with a null user id.
        String userId = user != null ? user.getId() : null;

        RealmList<RealmString> tagNames = getTagsToLog(tags);
        BroadcastTagLog broadcastTagLog = new BroadcastTagLog(eventName, userId, tagNames);
        AnalyticsData.saveBroadcastTagLog(broadcastTagLog);
    }

    public static void trackCurrentProgramTags(CurrentProgram currentProgram) {
        if (currentProgram == null) {
            return;
        }

        Date startingTime = ProgramUtils.getStartingTimeByCurrentProgram(currentProgram);
        if (startingTime == null) {
            return;
        }

        // The event name is the program's start time in ISO date format, so each broadcast start
        // is logged under its own name.
        trackBroadcastTags(DateUtils.getIsoDateFormat().format(startingTime), currentProgram.getTags());
    }
}
