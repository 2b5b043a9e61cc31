/*
 * Launches the app from a notification: when it is the root of its task it starts SplashActivity
 * in a cleared new task, and otherwise it finishes so the task already running shows.
 */
package es.quadaren.vaughanradio.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class NotificationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // True only when nothing sits beneath this activity in its task.
        if (isTaskRoot()) {
            Intent launchIntent = new Intent(this, SplashActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launchIntent);
        } else {
            finish();
        }
    }
}
