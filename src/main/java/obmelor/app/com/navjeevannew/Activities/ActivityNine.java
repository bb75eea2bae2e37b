/*
 * Hosts a full-screen, landscape colouring page built around a DrawingView. onCreate starts an
 * opening sound, marks the second palette swatch as selected, wires the five tool icons to onClick
 * and sets the medium brush. Palette taps go through paintClicked, which changes the colour and
 * leaves erase mode. onClick opens the brush-size, eraser-size, new-drawing or save dialog, or
 * moves on with the level value passed along. The brush and eraser dialogs share one layout but
 * differ in erase mode and in recording the last brush size.
 */
package obmelor.app.com.navjeevannew.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import obmelor.app.com.navjeevannew.DrawingView;
import obmelor.app.com.navjeevannew.R;
import obmelor.app.com.navjeevannew.WhatsappFragmentation;

import java.util.UUID;

public class ActivityNine extends AppCompatActivity implements OnClickListener {

    private DrawingView mDrawingView;

    /**
     * currPaint is always the swatch showing the pressed drawable. paintClicked moves the pressed
     * look and this reference together.
     */
    private ImageView currPaint, drawButton, eraseButton, newButton, saveButton,nextButton, coloring_image;

    /**
     * Read from integer resources and widened to float. The same three sizes serve both the brush
     * dialog and the eraser dialog.
     */
    private float smallBrush, mediumBrush, largeBrush;

    MediaPlayer mp;
    String level_konsa_hai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_nine);

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            level_konsa_hai = (String) extras.get("konsa_level");  //Getting data from previous activity
        }

        mp = MediaPlayer.create(getApplicationContext(), R.raw.n);
        mp.start();

        mDrawingView = (DrawingView)findViewById(R.id.drawing);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        LinearLayout paintLayout = (LinearLayout)findViewById(R.id.paint_colors);
        // paint_colors must hold an ImageButton at child index 1. That swatch starts out as the
        // selected one.
        currPaint = (ImageButton)paintLayout.getChildAt(1);
        currPaint.setImageDrawable(getResources().getDrawable(R.drawable.pallet_pressed));
        drawButton = (ImageView)findViewById(R.id.buttonBrush);
        drawButton.setOnClickListener(this);
        eraseButton = (ImageView)findViewById(R.id.buttonErase);
        eraseButton.setOnClickListener(this);
        newButton = (ImageView)findViewById(R.id.buttonNew);
        newButton.setOnClickListener(this);
        saveButton = (ImageView)findViewById(R.id.buttonSave);
        saveButton.setOnClickListener(this);

        nextButton = (ImageView)findViewById(R.id.buttonNext);
        nextButton.setOnClickListener(this);

        coloring_image = (ImageView)findViewById(R.id.imgage_hai);

        smallBrush = getResources().getInteger(R.integer.small_size);
        mediumBrush = getResources().getInteger(R.integer.medium_size);
        largeBrush = getResources().getInteger(R.integer.large_size);

        // setLastBrushSize is not called here. Until the brush dialog is used, paintClicked
        // restores whatever last size DrawingView holds on its own.
        mDrawingView.setBrushSize(mediumBrush);
    }

    /**
     * Not called from this class's code. Tapping the swatch that is already selected does nothing,
     * so erase mode and size stay as they are. Otherwise the tag text goes to DrawingView as the
     * colour, the pressed drawable moves, erase mode ends and the size goes back to the last brush
     * size. The eraser dialog never updates that last size, so after a large eraser and then a new
     * colour the brush returns to the size last picked in the brush dialog.
     */
    public void paintClicked(View view) {
        if(view!=currPaint){
            // The cast needs an ImageButton, and getTag().toString() throws if the swatch has no
            // tag.
            ImageButton imgView = (ImageButton)view;
            String color = imgView.getTag().toString();
            mDrawingView.setColor(color);
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.pallet_pressed));
            currPaint.setImageDrawable(getResources().getDrawable(R.drawable.pallet));
            currPaint=(ImageView)view;
            mDrawingView.setErase(false);
            mDrawingView.setBrushSize(mDrawingView.getLastBrushSize());
        }
    }

    @Override
    public void onClick(View view){
        // Brush, eraser, new, save and next are handled; other ids fall to default.
        switch (view.getId())
        {
            case R.id.buttonBrush:
                showBrushSizeChooserDialog();
                break;

            case R.id.buttonErase:
                showEraserSizeChooserDialog();
                break;

            case R.id.buttonNew:
                showNewPaintingAlertDialog();
                break;

            case R.id.buttonSave:
                showSavePaintingConfirmationDialog();
                break;

            // Moves on to the level home, as the end of ActivityOne does.
            case R.id.buttonNext:
                Intent intent = new Intent(this, WhatsappFragmentation.class);
                intent.putExtra("konsa_level", level_konsa_hai);
                startActivity(intent);
                // Finishing removes this screen from the back stack, and onDestroy then releases
                // the opening sound.
                finish();
                break;

            default:
                break;
        }
    }

    private void showBrushSizeChooserDialog()
    {
        // A new dialog is built on each call. Its buttons set both the current and the last brush
        // size, so paintClicked can restore this choice after erasing.
        final Dialog brushDialog = new Dialog(this);
        brushDialog.setContentView(R.layout.dialog_brush_size);
        brushDialog.setTitle("Brush size:");
        ImageButton smallBtn = (ImageButton)brushDialog.findViewById(R.id.small_brush);
        smallBtn.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v)
            {
                mDrawingView.setBrushSize(smallBrush);
                mDrawingView.setLastBrushSize(smallBrush);
                brushDialog.dismiss();
            }
        });
        ImageButton mediumBtn = (ImageButton)brushDialog.findViewById(R.id.medium_brush);
        mediumBtn.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v)
            {
                mDrawingView.setBrushSize(mediumBrush);
                mDrawingView.setLastBrushSize(mediumBrush);
                brushDialog.dismiss();
            }
        });
        ImageButton largeBtn = (ImageButton)brushDialog.findViewById(R.id.large_brush);
        largeBtn.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v)
            {
                mDrawingView.setBrushSize(largeBrush);
                mDrawingView.setLastBrushSize(largeBrush);
                brushDialog.dismiss();
            }
        });
        // Erase mode turns off as soon as the dialog opens, before any size is picked. Closing it
        // without a choice still leaves the view drawing.
        mDrawingView.setErase(false);
        brushDialog.show();
    }

    private void showEraserSizeChooserDialog()
    {
        // Reuses dialog_brush_size. Here each button switches erase mode on and changes only the
        // current size, leaving the last brush size for paintClicked to restore.
        final Dialog brushDialog = new Dialog(this);
        brushDialog.setTitle("Eraser size:");
        brushDialog.setContentView(R.layout.dialog_brush_size);
        ImageButton smallBtn = (ImageButton)brushDialog.findViewById(R.id.small_brush);
        smallBtn.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                mDrawingView.setErase(true);
                mDrawingView.setBrushSize(smallBrush);
                brushDialog.dismiss();
            }
        });
        ImageButton mediumBtn = (ImageButton)brushDialog.findViewById(R.id.medium_brush);
        mediumBtn.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                mDrawingView.setErase(true);
                mDrawingView.setBrushSize(mediumBrush);
                brushDialog.dismiss();
            }
        });
        ImageButton largeBtn = (ImageButton)brushDialog.findViewById(R.id.large_brush);
        largeBtn.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                mDrawingView.setErase(true);
                mDrawingView.setBrushSize(largeBrush);
                brushDialog.dismiss();
            }
        });
        brushDialog.show();
    }

    private void showNewPaintingAlertDialog()
    {
        AlertDialog.Builder newDialog = new AlertDialog.Builder(this);
        newDialog.setTitle("New drawing");
        newDialog.setMessage("Start new drawing (you will lose the current drawing)?");
        newDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which)
            {
                // The drawing is cleared only on Yes; Cancel closes the dialog and keeps it.
                mDrawingView.startNew();
                dialog.dismiss();
            }
        });
        newDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });
        newDialog.show();
    }

    private void showSavePaintingConfirmationDialog()
    {
        AlertDialog.Builder saveDialog = new AlertDialog.Builder(this);
        saveDialog.setTitle("Save drawing");
        saveDialog.setMessage("Save drawing to device Gallery?");
        saveDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which)
            {
                // With the drawing cache enabled, getDrawingCache can return a bitmap of what the
                // view currently shows.
                mDrawingView.setDrawingCacheEnabled(true);
                // The bitmap is stored through the content resolver, titled with a random UUID
                // plus .png and described as "drawing". The call returns the new item's URI
                // string, or null on failure, and that choice decides which toast appears.
                String imgSaved = MediaStore.Images.Media.insertImage(
                        getContentResolver(), mDrawingView.getDrawingCache(),
                        UUID.randomUUID().toString()+".png", "drawing");
                if(imgSaved!=null)
                {
                    Toast savedToast = Toast.makeText(getApplicationContext(),
                            "Drawing saved to Gallery!", Toast.LENGTH_SHORT);
                    savedToast.show();
                }
                else{
                    Toast unsavedToast = Toast.makeText(getApplicationContext(),
                            "Oops! Image could not be saved.", Toast.LENGTH_SHORT);
                    unsavedToast.show();
                }
                // Dropping the cache here makes the next save build a fresh bitmap from the
                // current strokes.
                mDrawingView.destroyDrawingCache();
            }
        });
        saveDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                dialog.cancel();
            }
        });
        saveDialog.show();
    }


    @Override
    public void onBackPressed()
    {
        // Stops the opening sound before finishing; the release waits for onDestroy.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }

}
