/*
 * Runs a picture-choice exercise spread over five rows. onCreate binds fifteen option images and
 * the next image to onClick, starts a background clip and builds one reusable feedback dialog.
 * Tapping an option puts correct or incorrect text in the dialog and shows it; correct options
 * also play a click and swap their own image. Tapping next calls open_next_page, which uses the
 * counter i to hide the current row and reveal the next. It hides the next image once the fifth
 * row is showing.
 */
package obmelor.app.com.navjeevannew.Activities;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import obmelor.app.com.navjeevannew.R;

/**
 * Serves as the click listener for all fifteen options and the next image, so onClick dispatches
 * on the view id.
 */
public class ActivityBOne extends AppCompatActivity implements View.OnClickListener{

    LinearLayout rowLayout1, rowLayout2, rowLayout3,  rowLayout4, rowLayout5;
    /**
     * The correct options are 1, 5, 8, 12 and 14. Every other option only shows the incorrect
     * text.
     */
    ImageView optionImage1,optionImage2,optionImage3,optionImage4,optionImage5,optionImage6,optionImage7,optionImage8,optionImage9,optionImage10,optionImage11,optionImage12, optionImage13,optionImage14,optionImage15;
    ImageView next;

    /**
     * Number of row advances made so far, from 0 to 4. Once it reaches 4, the next image is
     * hidden.
     */
    int i=0;
    MediaPlayer mp;
    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;

    /**
     * Filled from the konsa_level extra when extras exist, and left null otherwise.
     */
    String level_konsa_hai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bone);

        findviews();
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            level_konsa_hai=(String) bundle.get("konsa_level");
        }

        // Background clip tied to the application context. It is stopped in onBackPressed and
        // released in onDestroy.
        mp= MediaPlayer.create(getApplicationContext(), R.raw.k);
        mp.start();

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);
        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogTextview = (TextView) dialog.findViewById(R.id.texting);

        optionImage1.setOnClickListener(this);
        optionImage2.setOnClickListener(this);
        optionImage3.setOnClickListener(this);
        optionImage4.setOnClickListener(this);

        optionImage5.setOnClickListener(this);
        optionImage6.setOnClickListener(this);
        optionImage7.setOnClickListener(this);
        optionImage8.setOnClickListener(this);

        optionImage9.setOnClickListener(this);
        optionImage10.setOnClickListener(this);
        optionImage11.setOnClickListener(this);
        optionImage12.setOnClickListener(this);

        optionImage13.setOnClickListener(this);
        optionImage14.setOnClickListener(this);
        optionImage15.setOnClickListener(this);

        next.setOnClickListener(this);

        // The OK button only dismisses the dialog. Each tap sets fresh text before showing it
        // again.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Created before the switch so any correct branch can start it. Taps on next_page also
        // create one, although open_next_page plays its own separate click.
        MediaPlayer dialogSound = MediaPlayer.create(getApplicationContext(), R.raw.button3);
        dialogSound.setOnCompletionListener(MediaPlayer::release);
        switch (v.getId()){
            case R.id.next_page:
               open_next_page();
                break;
            // Correct choice: the text is set before show, so the dialog never displays the
            // verdict from an earlier tap. The image swap stays, and tapping the option again
            // repeats the sound and the dialog.
            case R.id.o1:
                dialogTextview.setText(R.string.correct_answer);
                dialogSound.start();
                optionImage1.setImageResource(R.drawable.cir_lvl_g);
                dialog.show();
                break;
            // A wrong choice shows the dialog with no sound and no image change, so the option can
            // be tapped again.
            case R.id.o2:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;
            case R.id.o3:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;
            case R.id.o4:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;
            case R.id.o5:
                dialogTextview.setText(R.string.correct_answer);
                dialogSound.start();
                optionImage5.setImageResource(R.drawable.cir_lvl_j);
                dialog.show();
                break;
            case R.id.o6:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;
            case R.id.o7:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;
            case R.id.o8:
                dialogTextview.setText(R.string.correct_answer);
                dialogSound.start();
                optionImage8.setImageResource(R.drawable.cir_lvl_i);
                dialog.show();
                break;
            case R.id.o9:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;
            case R.id.o10:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;
            case R.id.o11:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;
            case R.id.o12:
                dialogTextview.setText(R.string.correct_answer);
                dialogSound.start();
                optionImage12.setImageResource(R.drawable.cir_lvl_k);
                dialog.show();
                break;
            case R.id.o13:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;
            case R.id.o14:
                dialogTextview.setText(R.string.correct_answer);
                dialogSound.start();
                optionImage14.setImageResource(R.drawable.cir_lvl_h);
                dialog.show();
                break;
            case R.id.o15:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;
            default:
                break;
        }
        // A sound this tap did not start is released now, a started one when it ends.
        if (!dialogSound.isPlaying()) {
            dialogSound.release();
        }
    }

    /**
     * For example, the first tap with i at 0 hides rowLayout1, shows rowLayout2 and sets i to 1.
     * The fourth tap shows rowLayout5, sets i to 4 and hides next, so no tap can reach the default
     * branch.
     */
    void open_next_page(){
        // This local player shadows the field mp and releases itself once the click sound
        // completes.
        MediaPlayer mp= MediaPlayer.create(ActivityBOne.this, R.raw.button3);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        switch (i){
            case 0:
                rowLayout1.setVisibility(View.GONE);
                rowLayout2.setVisibility(View.VISIBLE);
                i++;
                break;
            case 1:
                rowLayout2.setVisibility(View.GONE);
                rowLayout3.setVisibility(View.VISIBLE);
                i++;
                break;
            case 2:
                rowLayout3.setVisibility(View.GONE);
                rowLayout4.setVisibility(View.VISIBLE);
                i++;
                break;
            case 3:
                rowLayout4.setVisibility(View.GONE);
                rowLayout5.setVisibility(View.VISIBLE);
                i++;
                next.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Binds every field to its id in activity_bone. It must run after setContentView, or the
     * lookups return null.
     */
    private void findviews(){
        optionImage1 = (ImageView) findViewById(R.id.o1);
        optionImage2 = (ImageView) findViewById(R.id.o2);
        optionImage3 = (ImageView) findViewById(R.id.o3);
        optionImage4 = (ImageView) findViewById(R.id.o4);
        optionImage5 = (ImageView) findViewById(R.id.o5);
        optionImage6 = (ImageView) findViewById(R.id.o6);
        optionImage7 = (ImageView) findViewById(R.id.o7);
        optionImage8 = (ImageView) findViewById(R.id.o8);
        optionImage9 = (ImageView) findViewById(R.id.o9);
        optionImage10 = (ImageView) findViewById(R.id.o10);
        optionImage11 = (ImageView) findViewById(R.id.o11);
        optionImage12 = (ImageView) findViewById(R.id.o12);
        optionImage13 = (ImageView) findViewById(R.id.o13);
        optionImage14 = (ImageView) findViewById(R.id.o14);
        optionImage15 = (ImageView) findViewById(R.id.o15);

        next=(ImageView) findViewById(R.id.next_page);

        rowLayout1=(LinearLayout) findViewById(R.id.linear_one);
        rowLayout2=(LinearLayout) findViewById(R.id.linear_two);
        rowLayout3=(LinearLayout) findViewById(R.id.linear_three);
        rowLayout4=(LinearLayout) findViewById(R.id.linear_four);
        rowLayout5=(LinearLayout) findViewById(R.id.linear_five);
    }

    @Override
    public void onBackPressed() {
        // Stops the background clip before finishing. Releasing it happens in onDestroy.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }


}
