/*
 * Reverse-geocodes a coordinate into postal and country codes and stores them as a PostalCodeLog
 * for later upload by SendAnalyticsLogsJob. The timestamp is taken when the job is created, so a
 * delayed run still records the original time. onRun returns without saving when no Geocoder is
 * available, no address comes back, or either code is empty.
 */
package es.quadaren.vaughanradio.jobs.analytics;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;

import com.birbit.android.jobqueue.Params;

import es.quadaren.vaughanradio.data.AnalyticsData;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.models.analytics.PostalCodeLog;
import es.quadaren.vaughanradio.utils.Constants;
import es.quadaren.vaughanradio.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Responsible of getting a {@link Address} and store it locally for later use in {@link
 * SendAnalyticsLogsJob} job.
 */
public class GetPostalCodeJob extends BaseJob {

    private static final String TAG = GetPostalCodeJob.class.getCanonicalName();
    /**
     * Only the first, best-matching address is used, so one result is enough.
     */
    private static final int NUM_ADDRESSES = 1;

    private String mUserId;
    private double mLatitude;
    private double mLongitude;
    private String mTimestamp;

    public GetPostalCodeJob(String userId, double latitude, double longitude) {
        // The tag combines user and coordinates, for example "u1-40.4/-3.7"; with no
        // single-instance key, identical requests can still be queued separately.
        super(new Params(Constants.JOB_PRIORITY.LOW.getValue())
                .addTags(userId + "-" + latitude + "/" + longitude)
                .requireNetwork());

        mUserId = userId;
        mLatitude = latitude;
        mLongitude = longitude;

        // Captured as an ISO-formatted string at enqueue time, not at run time.
        mTimestamp = DateUtils.getIsoDateFormat().format(new Date());
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        if (!Geocoder.isPresent()) {
            Log.d(TAG, "Geocoder is not present, skipping...");
            return;
        }
        Geocoder geocoder = new Geocoder(getApplicationContext());
        // getFromLocation throws IOException when the lookup service cannot be reached, which
        // leaves the decision to BaseJob's retry policy.
        List<Address> addressList = geocoder.getFromLocation(mLatitude, mLongitude, NUM_ADDRESSES);
        if (addressList == null || addressList.size() == 0) {
            Log.d(TAG, "addressList is null, skipping...");
            return;
        }
        Address address = addressList.get(0);
        if (address == null) {
            Log.d(TAG, "address is null, skipping...");
            return;
        }
        String postalCode = address.getPostalCode();
        String countryCode = address.getCountryCode();
        if (TextUtils.isEmpty(postalCode) || TextUtils.isEmpty(countryCode)) {
            Log.d(TAG, "postal code or country code is null, skipping...");
            return;
        }
        //add the postal code log to the database
        PostalCodeLog postalCodeLog = new PostalCodeLog(mTimestamp, mUserId, postalCode, countryCode);
        AnalyticsData.savePostalCodeLog(postalCodeLog);
    }
}
