package obmelor.app.com.navjeevannew;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Starts screens as the host does and works them as a child would. */
final class Screens {
    private Screens() {
    }

    /** Starts the screen with an Intent carrying konsa_level (none when level is null). */
    static <T extends Activity> T open(Class<T> screen, String level) {
        Intent intent = new Intent();
        if (level != null) {
            intent.putExtra("konsa_level", level);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Taps the view and returns the text of the answer dialog it shows (then closes it), or null. */
    static String verdict(Activity screen, int id) {
        tap(screen, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        String text = ((TextView) dialog.findViewById(R.id.texting)).getText().toString();
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        return text;
    }

    /** The drawable resource the image shows. */
    static int image(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds; Volley answers from its own threads. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            idle();
        }
    }
}
