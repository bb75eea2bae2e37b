/*
 * Runs as one JUnit test. It starts PublisherStub, builds the chosen activity through its
 * lifecycle with the level extra, then runs the main looper until the loading dialog is gone or 20
 * seconds pass. It then walks the decor view depth first, printing visible text, grid cells and
 * named images, and draws the same view into a PNG file. Native graphics mode makes that drawing
 * hold real pixels.
 */
package obmelor.app.com.navjeevannew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import publisher.PublisherStub;

/**
 * Opens the app in its host, Robolectric, as a user would (see README): the launcher screen, or
 * the screen named by -Dscreen (such as Activities.ActivityOne), with the level in -Dkonsa_level,
 * and the publisher stand-in answering for the publisher. It waits for the feed, prints what the
 * screen shows and writes a screenshot to -Dscreenshot (target/screenshot.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        PublisherStub.start();
        // "Activities.ActivityOne" becomes obmelor.app.com.navjeevannew.Activities.ActivityOne,
        // and asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName() + "."
                + System.getProperty("screen", "WhatsappFragmentation")).asSubclass(Activity.class);
        Intent intent = new Intent().putExtra("konsa_level", System.getProperty("konsa_level", "levelone"));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();

        // The catalogue shows a loading dialog until its feed has arrived.
        long deadline = System.currentTimeMillis() + 20000;
        Dialog dialog;
        // The loop also ends when no ProgressDialog was ever shown, since instanceof is false for
        // null. At the deadline it simply goes on and records the screen as it is.
        do {
            // The sleep gives network threads time to answer, and idle then runs whatever they
            // posted to the main thread.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        } while (dialog instanceof ProgressDialog && dialog.isShowing() && System.currentTimeMillis() < deadline);

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen.getSimpleName() + " (" + intent.getStringExtra("konsa_level") + ")");
        print(root);
        // createBitmap rejects a zero width or height, so the root must already have been laid
        // out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        String path = System.getProperty("screenshot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }

    /** Prints the texts, images and grids that show, in screen order. */
    private static void print(View view) {
        // isShown also checks the ancestors, so a hidden group skips its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Tested before ViewGroup because a RecyclerView is one, and its cells are printed on one
        // line instead, as in "grid: a | b".
        if (view instanceof RecyclerView) {
            StringBuilder cells = new StringBuilder("    grid:");
            RecyclerView grid = (RecyclerView) view;
            // Only cells attached to the grid are listed, and each one is taken to be a TextView.
            for (int i = 0; i < grid.getChildCount(); i++) {
                cells.append(i == 0 ? " " : " | ").append(((TextView) grid.getChildAt(i)).getText());
            }
            System.out.println(cells);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            // Only images that have an id are printed, by the id's resource entry name.
            System.out.println("  [" + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
    }
}
