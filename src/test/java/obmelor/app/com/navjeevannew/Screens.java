package obmelor.app.com.navjeevannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts screens as the host does and works them as a child would. */
final class Screens {
    private static ActivityController<? extends Activity> opened;
    /** The sound players made since the last screen was opened. */
    private static final List<ShadowMediaPlayer> players = new ArrayList<>();

    private Screens() {
    }

    /** Starts the screen with an Intent carrying konsa_level (none when level is null). */
    static <T extends Activity> T open(Class<T> screen, String level) {
        Intent intent = new Intent();
        if (level != null) {
            intent.putExtra("konsa_level", level);
        }
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened = controller;
        return controller.get();
    }

    /** The screen has opened the level home with the level and is finishing. */
    static void assertMovedOnToTheLevelHome(Activity screen, String level) {
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(WhatsappFragmentation.class.getName(), home.getComponent().getClassName());
        assertEquals(level, home.getStringExtra("konsa_level"));
        assertTrue(screen.isFinishing());
    }

    /** Closes the last screen opened as the system does, and lets every sound play out. */
    static void close() {
        opened.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Closes the last screen opened and checks that it released every sound player it made. */
    static void assertClosedWithNoPlayerLeft() {
        close();
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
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
