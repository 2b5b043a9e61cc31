/*
 * Sets up notification channels on Android O and later, and posts or cancels the app's
 * notifications. Channels must exist before notifications are posted on them.
 * createNotificationChannels therefore creates the player and promotions channels when they are
 * absent, and deleteDeprecatedChannels removes the old questions channel. The show methods build a
 * notification that opens NotificationActivity when tapped, on either the questions or the
 * promotions channel. Each is posted under the caller's id, which cancelNotification later uses to
 * remove it.
 */
package es.quadaren.vaughanradio.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.ui.activities.NotificationActivity;

public class NotificationUtils {
    public static final String CHANNEL_ID_PLAYER = "player";
    public static final String CHANNEL_ID_PROMOTIONS = "promotions";

    // El canal CHANNEL_ID_QUESTIONS ya no se crea en sdk >= Oreo y se borra si existe
    @Deprecated
    public static final String CHANNEL_ID_QUESTIONS = "questions";

    // Indica en ms cuánto tiempo está encendida la luz al notificar
    private static final int NOTIFICATION_LED_ON = 300;

    // Indica en ms cuánto tiempo está apagada la luz al notificar
    private static final int NOTIFICATION_LED_OFF = 1000;

    public static void createNotificationChannels(Context context, boolean recreate) {
        // Channels are an API 26 feature, so older versions need no setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A channel that already exists is left untouched below. Deleting first is therefore the
        // only way here to apply changed names or settings to a channel already on the device.
        if (recreate) {
            notificationManager.deleteNotificationChannel(CHANNEL_ID_PLAYER);
            notificationManager.deleteNotificationChannel(CHANNEL_ID_PROMOTIONS);
        }

        NotificationChannel channel;

        if (notificationManager.getNotificationChannel(CHANNEL_ID_PLAYER) == null) {
            // The player channel is quiet: low importance, with no badge, lights or vibration, and
            // visible in full on the lock screen.
            channel = new NotificationChannel(CHANNEL_ID_PLAYER, context.getString(R.string.notification_channel_player_name), NotificationManager.IMPORTANCE_LOW);
            channel.setName(context.getString(R.string.notification_channel_player_name));
            channel.setDescription(context.getString(R.string.notification_channel_player_description));
            channel.setShowBadge(Boolean.FALSE);
            channel.enableLights(Boolean.FALSE);
            channel.enableVibration(Boolean.FALSE);
            channel.setBypassDnd(Boolean.FALSE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setVibrationPattern(new long[]{0, 0, 0, 0, 0, 0, 0, 0, 0});
            notificationManager.createNotificationChannel(channel);
        }
        if (notificationManager.getNotificationChannel(CHANNEL_ID_PROMOTIONS) == null) {
            // Promotions get high importance with lights and vibration turned on, so they can
            // alert the user.
            channel = new NotificationChannel(CHANNEL_ID_PROMOTIONS, context.getString(R.string.notification_channel_promotions_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setName(context.getString(R.string.notification_channel_promotions_name));
            channel.setDescription(context.getString(R.string.notification_channel_promotions_description));
            channel.setShowBadge(Boolean.FALSE);
            channel.enableLights(Boolean.TRUE);
            channel.enableVibration(Boolean.TRUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void deleteDeprecatedChannels(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID_QUESTIONS);
        if (channel != null) {
            notificationManager.deleteNotificationChannel(CHANNEL_ID_QUESTIONS);
        }
    }

    @Deprecated
    public static void showQuestionNotification(final Context context, final int id, int message, boolean useSoundAndLight) {
        Intent intent = new Intent(context, NotificationActivity.class);
        // CLEAR_TOP closes any activities above an existing NotificationActivity in its task
        // instead of stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // ONE_SHOT lets this intent fire only once, and IMMUTABLE stops whoever fires it from
        // changing its contents.
        PendingIntent pintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID_QUESTIONS)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(message))
                .setAutoCancel(true)
                .setContentIntent(pintent);

        // On O and later the channel's settings govern sound and lights, so these per-notification
        // values only take effect on older versions.
        if (useSoundAndLight) {
            notification
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setLights(ContextCompat.getColor(context, R.color.colorPrimary), NOTIFICATION_LED_ON, NOTIFICATION_LED_OFF);
        }

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with the same id replaces the shown notification instead of adding another
        // one.
        notificationManager.notify(id, notification.build());
    }

    public static void showPromotionNotification(
            final Context context, final int id, final String title, final String message, final boolean useSoundAndLight) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Unlike the questions variant, title and message arrive as ready-made text rather than
        // resource ids.
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID_PROMOTIONS)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pintent);

        if (useSoundAndLight) {
            notification
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setLights(ContextCompat.getColor(context, R.color.colorPrimary), NOTIFICATION_LED_ON, NOTIFICATION_LED_OFF);
        }

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification.build());
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the notification posted under this id. An id with nothing showing has no effect.
        notificationManager.cancel(id);
    }

}
