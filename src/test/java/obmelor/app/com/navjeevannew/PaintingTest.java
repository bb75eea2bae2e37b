/*
 * Checks the painting screens with native graphics, so the canvas can be read back as real pixels.
 * stroke sends a down, a move and an up straight across the canvas at half its height. middle
 * reads the pixel at the centre, where the stroke crossed, and thickness counts the rows of the
 * centre column whose alpha is above 128. The dialog helpers click a size in the latest dialog, or
 * a button of the latest alert, and then idle the looper so the effect is in place.
 */
package obmelor.app.com.navjeevannew;

import static obmelor.app.com.navjeevannew.Screens.image;
import static obmelor.app.com.navjeevannew.Screens.open;
import static obmelor.app.com.navjeevannew.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import obmelor.app.com.navjeevannew.Activities.ActivityBTwo;
import obmelor.app.com.navjeevannew.Activities.ActivityNine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTest {

    /** Every sound the screen made, its background track included, ends with the screen. */
    @After
    public void closingReleasesEverySound() {
        Screens.assertClosedWithNoPlayerLeft();
    }

    /** A finger stroke straight across the canvas at half its height. */
    private static void stroke(View canvas) {
        float y = canvas.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // For a width of 400 the points are 10, 200 and 390, so the centre column at 200 always
        // lies inside the stroke.
        float[] xs = {10, canvas.getWidth() / 2f, canvas.getWidth() - 10};
        for (int k = 0; k < 3; k++) {
            // The arguments are down time 0, event time k, the action, x, y and no meta state.
            MotionEvent event = MotionEvent.obtain(0, k, actions[k], xs[k], y, 0);
            canvas.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static Bitmap pixels(View canvas) {
        // A fresh bitmap starts fully transparent and receives only what the view draws, so
        // unpainted pixels read as transparent.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour at the middle of the stroke. */
    private static int middle(View canvas) {
        return pixels(canvas).getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2);
    }

    /** How many pixels thick the paint is across the middle column. */
    private static int thickness(View canvas) {
        Bitmap bitmap = pixels(canvas);
        int rows = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // The threshold of 128 leaves out faint antialiased edge pixels, so a stroke 40 px
            // wide counts about 40 rows.
            rows += Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, y)) > 128 ? 1 : 0;
        }
        return rows;
    }

    /** Taps a size in the brush (or eraser) size dialog that is showing. */
    private static void pickSize(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // Picking a size must also close the dialog.
        assertTrue(!dialog.isShowing());
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs any work the answer posted to the main thread before the next assertion.
        Screens.idle();
    }

    @Test
    public void activityNinePaintsErasesStartsANewDrawingThenMovesOnToTheLevelHome() {
        ActivityNine screen = open(ActivityNine.class, "levelone");
        View canvas = screen.findViewById(R.id.drawing);
        stroke(canvas);
        assertEquals(Color.BLACK, middle(canvas));

        tap(screen, R.id.buttonErase);
        // Erasing with the large size clears the black stroke where it crosses it.
        pickSize(R.id.large_brush);
        stroke(canvas);
        assertEquals(Color.TRANSPARENT, middle(canvas));

        ViewGroup palette = screen.findViewById(R.id.paint_colors);
        // Picking a colour ends erasing, and the swatch's tag holds the colour string that
        // setColor takes.
        palette.getChildAt(0).performClick();
        stroke(canvas);
        assertEquals(Color.parseColor(palette.getChildAt(0).getTag().toString()), middle(canvas));
        // The picked swatch shows pallet_pressed, and the others go back to pallet.
        assertEquals(R.drawable.pallet_pressed, shadowOf(((ImageButton) palette.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.pallet, shadowOf(((ImageButton) palette.getChildAt(1)).getDrawable()).getCreatedFromResId());

        tap(screen, R.id.buttonNew);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Declining keeps the drawing, so the middle still has some alpha.
        assertTrue(Color.alpha(middle(canvas)) > 0);
        tap(screen, R.id.buttonNew);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Accepting clears the drawing, so no row of the centre column stays painted.
        assertEquals(0, thickness(canvas));

        tap(screen, R.id.buttonNext);
        Screens.assertMovedOnToTheLevelHome(screen, "levelone");
    }

    @Test
    public void activityNineRestoresThePickedBrushSizeAfterErasing() {
        ActivityNine screen = open(ActivityNine.class, "levelone");
        View canvas = screen.findViewById(R.id.drawing);
        float density = screen.getResources().getDisplayMetrics().density;
        tap(screen, R.id.buttonBrush);
        pickSize(R.id.large_brush);
        tap(screen, R.id.buttonErase);
        // The eraser's small size must not carry over to the brush once a colour is picked.
        pickSize(R.id.small_brush);
        ((ViewGroup) screen.findViewById(R.id.paint_colors)).getChildAt(2).performClick();
        stroke(canvas);
        // The expected width is large_size dp in pixels, so 20 dp at density 2 gives 40. The delta
        // of 2 allows for antialiased edges.
        int large = Math.round(screen.getResources().getInteger(R.integer.large_size) * density);
        assertEquals(large, thickness(canvas), 2);
    }

    @Test
    public void activityNineSavesTheDrawingToTheGallery() {
        ActivityNine screen = open(ActivityNine.class, "levelone");
        stroke(screen.findViewById(R.id.drawing));
        tap(screen, R.id.buttonSave);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Drawing saved to Gallery!", ShadowToast.getTextOfLatestToast());
        // The save is an insert into the external images collection, which the content resolver's
        // shadow records.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void activityBTwoNextClearsTheCanvasAndShowsTheSecondPicture() {
        ActivityBTwo screen = open(ActivityBTwo.class, "leveltwo");
        View canvas = screen.findViewById(R.id.drawing);
        ((ViewGroup) screen.findViewById(R.id.paint_colors)).getChildAt(3).performClick();
        stroke(canvas);
        assertEquals(Color.parseColor("#FF00AA00"), middle(canvas));
        tap(screen, R.id.buttonNext);
        // Next clears the canvas, then shows the second picture and title and hides its own
        // button.
        assertEquals(0, thickness(canvas));
        assertEquals(R.drawable.color_me, image(screen, R.id.imgage_hai));
        assertEquals(screen.getString(R.string.title_activity_btwotwo),
                ((TextView) screen.findViewById(R.id.textmine)).getText().toString());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.buttonNext).getVisibility());
    }
}
