/*
 * Hosts a coloring screen with a DrawingView, a row of palette buttons whose tag strings are
 * passed on as the drawing color, and a next button that calls startNew on the drawing and swaps
 * in a second picture once. Track mp plays on entry. When next is tapped, mp is stopped and mpp is
 * started. Both players are stopped in onBackPressed and released in onDestroy.
 */
package obmelor.app.com.navjeevannew.Activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import obmelor.app.com.navjeevannew.DrawingView;
import obmelor.app.com.navjeevannew.R;

public class ActivityBTwo extends AppCompatActivity implements View.OnClickListener{
    private DrawingView mDrawingView;
    private ImageView currPaint,nextButton,coloring_image;
    /**
     * Brush size applied once in onCreate. Later palette taps restore whatever getLastBrushSize
     * returns instead.
     */
    private final float mediumBrush=20;
    TextView mineText;
    String level_konsa_hai;
    MediaPlayer mp;
    MediaPlayer mpp;
    int i=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btwo);
        mineText = (TextView)findViewById(R.id.textmine);
        Bundle extras=getIntent().getExtras();
        if(extras!=null)
        {
            level_konsa_hai= (String) extras.get("konsa_level");
        }
        mp = MediaPlayer.create(getApplicationContext(), R.raw.eee);
        mp.start();
        mDrawingView=(DrawingView)findViewById(R.id.drawing);
        LinearLayout paintLayout=(LinearLayout)findViewById(R.id.paint_colors);
        mpp = MediaPlayer.create(getApplicationContext(), R.raw.nnn);
        // The palette's child at index 1 is marked as selected at start. The cast needs that child
        // to be an ImageButton.
        currPaint=(ImageButton)paintLayout.getChildAt(1);
        currPaint.setImageDrawable(getResources().getDrawable(R.drawable.pallet_pressed));
        nextButton=(ImageView)findViewById(R.id.buttonNext);
        nextButton.setOnClickListener(this);
        coloring_image=(ImageView)findViewById(R.id.imgage_hai);
        mDrawingView.setBrushSize(mediumBrush);
    }

    /**
     * Moves the palette selection to the tapped button. Its tag string is passed to setColor, its
     * image changes to the pressed look, and the previous button goes back to the plain look.
     * Tapping the button that is already selected does nothing.
     */
    public void paintClicked(View view){
        if(view!=currPaint){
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
    public void onClick(View v) {

        int id = v.getId();
        switch (id)
        {
            case R.id.buttonNext:
                open_anotherimage();
                // The title text is set on every tap, after the picture swap.
                mineText.setText(R.string.title_activity_btwotwo);
                break;
        }
    }

    private void open_anotherimage()
    {
        mDrawingView.startNew();
        mp.stop();
        mpp.start();
        // Only case 0 exists, so this acts once: the picture changes, the next button is hidden
        // and i is left at 1.
        if(i<4)
        {
            switch (i)
            {
                case 0:
                    coloring_image.setImageResource(R.drawable.color_me);
                    i++;
                    nextButton.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        mp.stop();
        mpp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
        mpp.release();
    }
}
