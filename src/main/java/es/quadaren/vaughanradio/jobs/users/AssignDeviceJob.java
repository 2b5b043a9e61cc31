/*
 * Network-bound job that links the stored user's account to this device's id on the server and
 * then marks the device as assigned in UserData.
 */
package es.quadaren.vaughanradio.jobs.users;

import android.util.Log;

import com.birbit.android.jobqueue.Params;

import es.quadaren.vaughanradio.data.UserData;
import es.quadaren.vaughanradio.jobs.BaseJob;
import es.quadaren.vaughanradio.managers.RetroFitManager;
import es.quadaren.vaughanradio.models.users.User;
import es.quadaren.vaughanradio.networking.requestparams.AssignDeviceParams;
import es.quadaren.vaughanradio.utils.CommonUtils;
import es.quadaren.vaughanradio.utils.Constants;

public class AssignDeviceJob extends BaseJob {
    private static final String TAG = AssignDeviceJob.class.getName();

    public AssignDeviceJob() {
        // No single-instance key, so repeated additions queue separate jobs.
        super(new Params(Constants.JOB_PRIORITY.HIGH.getValue())
                .addTags(TAG)
                .requireNetwork());
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        User user = UserData.getUser();
        // No stored user means there is nothing to link. The job ends as finished, without retry,
        // and the flag stays unset.
        if (user == null) {
            Log.e(TAG, "user is null");
            return;
        }
        RetroFitManager.performRequest(RetroFitManager.getUserInterface()
                .assignDevice(user.getId(), new AssignDeviceParams(CommonUtils.getDeviceId(getApplicationContext()))));
        // Set only after the request returns without throwing, so a failed call leaves the device
        // marked unassigned.
        UserData.setDeviceAssigned(true);
    }

}
