/*
 * Waits one second after creation, then starts MainActivity and finishes, so the splash screen
 * leaves the back stack.
 */
package es.quadaren.vaughanradio.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    companion object {
        private const val SPLASH_TIME_IN_MS = 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handler() binds to the looper of the thread running onCreate, the main thread, so the
        // launch runs on the UI thread.
        Handler().postDelayed({
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
            finish()
        }, SPLASH_TIME_IN_MS.toLong())
    }
}
