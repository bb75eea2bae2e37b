/*
 * Touch events paint into drawCanvas, which writes into canvasBitmap, and onDraw only copies that
 * bitmap to the screen, so strokes build up off screen. Every stroke uses the one shared
 * drawPaint, so setColor, setBrushSize and setErase change all later strokes but none already
 * drawn. drawCanvas exists only after the first onSizeChanged, so touches and startNew rely on the
 * view having been laid out. lastBrushSize is only stored here, and it affects the stroke width
 * only when a caller passes it back to setBrushSize.
 */
package obmelor.app.com.navjeevannew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A canvas for finger painting. Each stroke is painted onto a bitmap the size of the view, so the
 * drawing stays until startNew clears it. The bitmap starts transparent, so whatever lies beneath
 * the view (the picture to colour) shows through.
 */
public class DrawingView extends View {
    private final Paint drawPaint = new Paint();
    /**
     * Replaced by a blank bitmap on every size change, so a resize loses the drawing.
     */
    private Bitmap canvasBitmap;
    private Canvas drawCanvas;
    /**
     * The start point of the next line, set by every event that is handled.
     */
    private float lastX, lastY;
    private float lastBrushSize;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black, the swatch that the painting screens mark as selected at start.
        drawPaint.setColor(Color.BLACK);
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        // The medium size is both the starting width and the first remembered size.
        lastBrushSize = getResources().getInteger(R.integer.medium_size);
        setBrushSize(lastBrushSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ARGB_8888 keeps an alpha channel, which lets unpainted and erased pixels stay
        // transparent.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(canvasBitmap, 0, 0, null);
    }

    /**
     * A touch paints a dot where the finger lands, and each move a line from the last point.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawCanvas.drawPoint(x, y, drawPaint);
                break;
            case MotionEvent.ACTION_MOVE:
            // ACTION_UP also draws the final segment, up to where the finger lifted.
            case MotionEvent.ACTION_UP:
                drawCanvas.drawLine(lastX, lastY, x, y, drawPaint);
                break;
            default:
                // Other actions, such as a cancel, are not consumed and leave the last point
                // unchanged.
                return false;
        }
        // After a down at (10, 50) and a move to (200, 50), the move draws from x 10 to x 200, and
        // the next line starts at 200.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Takes a colour string such as "#FF0000".
     */
    public void setColor(String newColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        drawPaint.setColor(Color.parseColor(newColor));
    }

    /**
     * The size is in dp, as the size integers are.
     */
    public void setBrushSize(float newSize) {
        // A size of 20 dp on a screen of density 2 gives a stroke 40 px wide.
        drawPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newSize,
                getResources().getDisplayMetrics()));
    }

    public void setLastBrushSize(float lastSize) {
        lastBrushSize = lastSize;
    }

    public float getLastBrushSize() {
        return lastBrushSize;
    }

    /**
     * While erasing, strokes clear the pixels they cross instead of painting them.
     */
    public void setErase(boolean isErase) {
        // Null restores normal painting. The paint's colour is never touched here, so it comes
        // back after erasing.
        drawPaint.setXfermode(isErase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public void startNew() {
        // Clears every pixel whatever the erase setting, because the mode is passed straight to
        // drawColor and does not come from drawPaint.
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }
}
