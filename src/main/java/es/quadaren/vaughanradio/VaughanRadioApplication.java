package es.quadaren.vaughanradio;

import android.app.Application;

import es.quadaren.vaughanradio.gtm.GTMManager;
import es.quadaren.vaughanradio.managers.VaughanJobManager;
import es.quadaren.vaughanradio.utils.NotificationUtils;

/**
 * Sets up, once at start, what the app reads before any screen opens.
 */
public class VaughanRadioApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Channels must exist before the player or a push posts a notification.
        NotificationUtils.createNotificationChannels(this, false);

        // Everything else queues through VaughanJobManager.getInstance(), which is null until this.
        VaughanJobManager.getInstance(this);

        // Analytics screens carry the user id, otherwise only set on login and logout.
        GTMManager.setUserData();
    }
}
