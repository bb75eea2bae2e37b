/*
 * Places one ChatFragment straight into the window's content area and answers that fragment's
 * getLevel from the launching intent. Adapter finds the fragment by android.R.id.content, so it
 * has to stay attached under that id.
 */
package obmelor.app.com.navjeevannew;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import obmelor.app.com.navjeevannew.WhatsappFragments.ChatFragment;

/**
 * Level home and the app's start screen: shows the video catalogue of the level carried in the
 * "konsa_level" extra.
 */
public class WhatsappFragmentation extends AppCompatActivity implements DataFragmentLevel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ChatFragment())
                    .commit();
        }
    }

    /**
     * The "konsa_level" extra, or "levelone" when the screen was started without one (as the
     * launcher does).
     */
    @Override
    public String getLevel() {
        // Read from the intent on every call, so the answer always follows the activity's current
        // intent.
        String level = getIntent().getStringExtra("konsa_level");
        return level != null ? level : "levelone";
    }
}
