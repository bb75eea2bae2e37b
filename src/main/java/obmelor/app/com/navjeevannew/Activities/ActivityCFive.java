/*
 * Runs a tap-to-answer quiz screen. onCreate binds the views, starts a background instruction
 * track and builds one reusable feedback dialog, then routes taps on the next arrow and on eight
 * et and eight ct images to onClick. Each of those images is fixed as correct or incorrect in
 * onClick's switch, and the shared dialog shows the matching string until its OK button dismisses
 * it. The next arrow calls open_next_page, which moves through the panels one at a time using the
 * counter i and hides the arrow on the eighth panel. Back stops the track and finishes; onDestroy
 * releases it.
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

public class ActivityCFive extends AppCompatActivity implements View.OnClickListener{

    /**
     * onClick tells taps apart by view ID (et1..et8, ct1..ct8), so these fields serve only to
     * attach listeners in onCreate.
     */
    ImageView answerImage1,answerImage2,answerImage3,answerImage4,answerImage5,answerImage6,
            answerImage7,answerImage8,answerImage9,answerImage10,answerImage11,answerImage12;
    ImageView choiceImage1,choiceImage2,choiceImage3,choiceImage4,choiceImage5,choiceImage6,
            choiceImage7,choiceImage8,choiceImage9,choiceImage10,choiceImage11,choiceImage12;

    ImageView next;
    /**
     * Index of the panel now shown, 0 for linear_one. open_next_page raises it up to 7.
     */
    int i = 0;
    /**
     * Panels linear_one to linear_twelve; open_next_page toggles only the first eight, hiding one
     * and showing the next.
     */
    LinearLayout stepLayout1,stepLayout2,stepLayout3,stepLayout4,stepLayout5,stepLayout6,
            stepLayout7,stepLayout8,stepLayout9,stepLayout10,stepLayout11,stepLayout12;

    /**
     * One dialog is built in onCreate and reused for every answer; its text view is reset before
     * each show, so the last message never lingers into the next one.
     */
    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;

    /**
     * Background instruction track: started in onCreate, stopped on back press, released in
     * onDestroy.
     */
    MediaPlayer mp;
    /**
     * Level name from the intent extra "konsa_level"; stays null when the intent carries no
     * extras.
     */
    String level_konsa_hai;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfive);

        // Must run after setContentView, since findViewById searches the inflated layout; the
        // setOnClickListener calls below would throw on null fields otherwise.
        findviews();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            level_konsa_hai = (String) extras.get("konsa_level");
        }

        // The track starts as soon as the screen is created and plays alongside the quiz.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.jjj);
        mp.start();

        dialog = new Dialog(this);
        // The dialog layout supplies the OK button and the text view fetched just below.
        dialog.setContentView(R.layout.acti_four_custom_dialog);

        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogTextview=(TextView)dialog.findViewById(R.id.texting);
        // OK only dismisses; the dialog object is kept so the next answer can show it again.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The activity itself is the listener for every view, and onClick switches on the tapped
        // view's ID.
        next.setOnClickListener(this);
        answerImage1.setOnClickListener(this);
        answerImage2.setOnClickListener(this);
        answerImage3.setOnClickListener(this);
        answerImage4.setOnClickListener(this);
        answerImage5.setOnClickListener(this);
        answerImage6.setOnClickListener(this);
        answerImage7.setOnClickListener(this);
        answerImage8.setOnClickListener(this);

        choiceImage1.setOnClickListener(this);
        choiceImage2.setOnClickListener(this);
        choiceImage3.setOnClickListener(this);
        choiceImage4.setOnClickListener(this);
        choiceImage5.setOnClickListener(this);
        choiceImage6.setOnClickListener(this);
        choiceImage7.setOnClickListener(this);
        choiceImage8.setOnClickListener(this);




    }

    @Override
    public void onClick(View v) {

        int  ID = v.getId();
        // A fresh click sound per tap that releases itself when it finishes; the check after the
        // switch frees it when this tap never started it.
        MediaPlayer button_sound = MediaPlayer.create(this, R.raw.button3);
        button_sound.setOnCompletionListener(MediaPlayer::release);

        // The sound only plays for correct answers
        switch (ID)
        {
            // This tap's player is not started here; open_next_page creates and plays its own, so
            // this one is released after the switch.
            case R.id.next_page:
                open_next_page();
                break;

            // In the et row, et1, et3, et6 and et7 are the correct answers; et2, et4, et5 and et8
            // are incorrect.
            case R.id.et1:

                button_sound.start();

                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.et2:

                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.et3:

                button_sound.start();

                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.et4:

                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.et5:

                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.et6:
                button_sound.start();

                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.et7:

                button_sound.start();

                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.et8:

                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;



            // In the ct row, ct2, ct4, ct5 and ct8 are correct; ct1, ct3, ct6 and ct7 are
            // incorrect.
            case R.id.ct1:

                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.ct2:

                button_sound.start();

                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.ct3:

                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.ct4:

                button_sound.start();

                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.ct5:

                button_sound.start();

                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.ct6:

                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.ct7:

                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.ct8:

                button_sound.start();

                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;

                // Taps on any other view change nothing, and their unplayed sound is released
                // below.
                default:
                    break;


        }
        // A sound this tap did not start is released now, a started one when it ends.
        if (!button_sound.isPlaying()) {
            button_sound.release();
        }


    }


    /**
     * Each call hides stepLayout(i+1), shows stepLayout(i+2) and raises i. For example, at i = 2
     * it hides linear_three, shows linear_four and sets i to 3. The click sound plays on every
     * call, even after i has reached 7.
     */
    void open_next_page()
    {
        MediaPlayer button_sound = MediaPlayer.create(this,R.raw.button3);
        button_sound.setOnCompletionListener(MediaPlayer::release);


        button_sound.start();

        // Once i is 7 the switch is skipped, so any further call only plays the sound.
        if(i < 7)
        {
            switch (i)
            {

                case 0:
                    stepLayout1.setVisibility(View.GONE);
                    stepLayout2.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 1:
                    stepLayout2.setVisibility(View.GONE);
                    stepLayout3.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 2:
                    stepLayout3.setVisibility(View.GONE);
                    stepLayout4.setVisibility(View.VISIBLE);
                    i++;
                    break;
                case 3:
                    stepLayout4.setVisibility(View.GONE);
                    stepLayout5.setVisibility(View.VISIBLE);
                    i++;
                    break;
                case 4:
                    stepLayout5.setVisibility(View.GONE);
                    stepLayout6.setVisibility(View.VISIBLE);
                    i++;
                    break;
                case 5:
                    stepLayout6.setVisibility(View.GONE);
                    stepLayout7.setVisibility(View.VISIBLE);
                    i++;
                    break;
                // Last step: linear_eight is shown and i becomes 7. The arrow is made INVISIBLE
                // rather than GONE, so it keeps its space in the layout.
                case 6:
                    stepLayout7.setVisibility(View.GONE);
                    stepLayout8.setVisibility(View.VISIBLE);
                    i++;
                    next.setVisibility(View.INVISIBLE);
                    break;
            }
        }

    }


    /**
     * Binds each view once by ID; the casts expect the layout to declare these IDs as ImageView
     * and LinearLayout.
     */
    private void findviews()
    {
        answerImage1 = (ImageView)findViewById(R.id.et1);
        answerImage2 = (ImageView)findViewById(R.id.et2);
        answerImage3 = (ImageView)findViewById(R.id.et3);
        answerImage4 = (ImageView)findViewById(R.id.et4);
        answerImage5 = (ImageView)findViewById(R.id.et5);
        answerImage6 = (ImageView)findViewById(R.id.et6);
        answerImage7 = (ImageView)findViewById(R.id.et7);
        answerImage8 = (ImageView)findViewById(R.id.et8);
        answerImage9 = (ImageView)findViewById(R.id.et9);
        answerImage10 = (ImageView)findViewById(R.id.et10);
        answerImage11 = (ImageView)findViewById(R.id.et11);
        answerImage12 = (ImageView)findViewById(R.id.et12);




        choiceImage1 = (ImageView)findViewById(R.id.ct1);
        choiceImage2 = (ImageView)findViewById(R.id.ct2);
        choiceImage3 = (ImageView)findViewById(R.id.ct3);
        choiceImage4 = (ImageView)findViewById(R.id.ct4);
        choiceImage5 = (ImageView)findViewById(R.id.ct5);
        choiceImage6 = (ImageView)findViewById(R.id.ct6);
        choiceImage7 = (ImageView)findViewById(R.id.ct7);
        choiceImage8 = (ImageView)findViewById(R.id.ct8);
        choiceImage9 = (ImageView)findViewById(R.id.ct9);
        choiceImage10 = (ImageView)findViewById(R.id.ct10);
        choiceImage11 = (ImageView)findViewById(R.id.ct11);
        choiceImage12 = (ImageView)findViewById(R.id.ct12);






        next = (ImageView) findViewById(R.id.next_page);

        stepLayout1 = (LinearLayout) findViewById(R.id.linear_one);
        stepLayout2 = (LinearLayout) findViewById(R.id.linear_two);
        stepLayout3 = (LinearLayout) findViewById(R.id.linear_three);
        stepLayout4 = (LinearLayout) findViewById(R.id.linear_four);
        stepLayout5 = (LinearLayout) findViewById(R.id.linear_five);
        stepLayout6 = (LinearLayout) findViewById(R.id.linear_six);
        stepLayout7 = (LinearLayout) findViewById(R.id.linear_seven);
        stepLayout8 = (LinearLayout) findViewById(R.id.linear_eight);
        stepLayout9 = (LinearLayout) findViewById(R.id.linear_nine);
        stepLayout10 = (LinearLayout) findViewById(R.id.linear_ten);
        stepLayout11 = (LinearLayout) findViewById(R.id.linear_eleven);
        stepLayout12 = (LinearLayout) findViewById(R.id.linear_twelve);

    }

    @Override
    public void onBackPressed() {

        // Stops the track at once so it does not keep sounding while the activity closes;
        // releasing the player is left to onDestroy.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the instruction player; nothing uses mp after this point.
        mp.release();
    }
}
