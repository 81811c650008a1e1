package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Stand-in for the appcompat-v7 support library's AppCompatActivity, which no registry here
 * serves: a plain Activity whose support action bar is the platform action bar.
 */
public class AppCompatActivity extends Activity {

    /**
     * The real method returns appcompat's own ActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
