/*
 * Steps through twelve panels, hiding one and showing the next each time the next button is
 * tapped, and answers taps on twenty-four images with one shared feedback dialog. The activity is
 * the listener for every tap: onClick sends the next button to open_next_page and maps each image
 * id to a fixed correct or incorrect message. open_next_page tracks the position in the field i
 * and hides the next button once the last panel is shown. A background track starts in onCreate,
 * is stopped by onBackPressed and is released in onDestroy.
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

public class ActivityBSix extends AppCompatActivity implements View.OnClickListener{
    /**
     * Set from the "konsa_level" extra only when the launching intent has extras, and null
     * otherwise. The value is cast to String, so an extra of another type throws
     * ClassCastException.
     */
    String level_konsa_hai;
    MediaPlayer mp;
    /**
     * Index of the panel being shown, counting from 0. open_next_page raises it by one per
     * tap up to 11, where it stays.
     */
    int i=0;
    /**
     * One dialog is built once in onCreate and reused for every feedback message. Only the text in
     * dialogTextview changes between showings.
     */
    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;
    ImageView next;
    /**
     * The twelve panels, switched in order by open_next_page. The layout decides which ones are
     * visible at start; the code first hides stepLayout1.
     */
    LinearLayout stepLayout1,stepLayout2,stepLayout3,stepLayout4,stepLayout5,stepLayout6,stepLayout7,stepLayout8,
            stepLayout9,stepLayout10,stepLayout11,stepLayout12;
    /**
     * Tap targets with ids et1 to et12 and ct1 to ct12. onClick gives each id a fixed message that
     * does not depend on any other state.
     */
    ImageView answerImage1, answerImage2, answerImage3,answerImage4,answerImage5,answerImage6,answerImage7,answerImage8,
            answerImage9, answerImage10,answerImage11,answerImage12,choiceImage1, choiceImage2, choiceImage3,choiceImage4,choiceImage5,choiceImage6,choiceImage7,choiceImage8,
            choiceImage9, choiceImage10,choiceImage11,choiceImage12;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bsix);

        // findviews fills every view field, so it has to run before the listeners below are
        // attached; otherwise each setOnClickListener call would hit a null field.
        findviews();

        Bundle extras=getIntent().getExtras();
        if(extras!=null)
        {
            level_konsa_hai= (String) extras.get("konsa_level");
        }

        // Background track for the whole screen. It is stopped in onBackPressed and released in
        // onDestroy.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.fff);
        mp.start();

        // The dialog's button only dismisses it, so the same dialog can be shown again on the next
        // tap.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);
        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogTextview= (TextView)dialog.findViewById(R.id.texting);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // All twenty-five views share this one listener, so onClick tells them apart by view id.
        next.setOnClickListener(this);

        answerImage1.setOnClickListener(this);
        answerImage2.setOnClickListener(this);
        answerImage3.setOnClickListener(this);
        answerImage4.setOnClickListener(this);
        answerImage5.setOnClickListener(this);
        answerImage6.setOnClickListener(this);
        answerImage7.setOnClickListener(this);
        answerImage8.setOnClickListener(this);
        answerImage9.setOnClickListener(this);
        answerImage10.setOnClickListener(this);
        answerImage11.setOnClickListener(this);
        answerImage12.setOnClickListener(this);
        choiceImage1.setOnClickListener(this);
        choiceImage2.setOnClickListener(this);
        choiceImage3.setOnClickListener(this);
        choiceImage4.setOnClickListener(this);
        choiceImage5.setOnClickListener(this);
        choiceImage6.setOnClickListener(this);
        choiceImage7.setOnClickListener(this);
        choiceImage8.setOnClickListener(this);
        choiceImage9.setOnClickListener(this);
        choiceImage10.setOnClickListener(this);
        choiceImage11.setOnClickListener(this);
        choiceImage12.setOnClickListener(this);
    }

    /**
     * Each image tap sets the dialog text for that id and shows the dialog. For example, ct2 plays
     * the button sound and shows the correct string, while ct5 shows the incorrect string with no
     * sound. Whether the sound plays does not follow from whether the answer is right: ct1 plays
     * it with the incorrect string, and et1 is silent with the correct one.
     */
    @Override
    public void onClick(View v) {
        int id=v.getId();
        // A fresh player is created on every tap, but only the cases that call ma.start() play it.
        // The next button's sound comes from the player in open_next_page instead.
        MediaPlayer ma = MediaPlayer.create(ActivityBSix.this, R.raw.button3);
        ma.setOnCompletionListener(MediaPlayer::release);
        switch (id)
        {
            case R.id.next_page:
                open_next_page();
                break;
            case R.id.et1:
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.et2:
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.et3:
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.et4:
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.et5:
                ma.start();
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.et6:
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.et7:
                ma.start();
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.et8:
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.et9:
                ma.start();
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.et10:
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.et11:
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.et12:
                ma.start();
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;

            case R.id.ct1:
                ma.start();
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.ct2:
                ma.start();
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.ct3:
                ma.start();
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.ct4:
                ma.start();
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.ct5:
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.ct6:
                ma.start();
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.ct7:
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.ct8:
                ma.start();
                dialogTextview.setText(R.string.correct);
                dialog.show();
                break;
            case R.id.ct9:
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.ct10:
                ma.start();
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.ct11:
                ma.start();
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;
            case R.id.ct12:
                dialogTextview.setText(R.string.incorrect);
                dialog.show();
                break;

        }
        // A sound this tap did not start is released now, a started one when it ends.
        if (!ma.isPlaying()) {
            ma.release();
        }
    }

    /**
     * Advances one panel per call. For i from 0 to 10 it hides panel i+1, shows panel i+2 and adds
     * one to i. For example, with i=3 it hides stepLayout4, shows stepLayout5 and leaves i at 4.
     * After the step from 10 to 11 the switch no longer runs, but the click sound still plays on
     * any later call.
     */
    void open_next_page()
    {
        MediaPlayer ma = MediaPlayer.create(ActivityBSix.this, R.raw.button3);
        ma.setOnCompletionListener(MediaPlayer::release);
        // The player releases itself on completion, so nothing else has to free it after this
        // method returns.
        ma.start();
        // The switch has no case for 11 or more anyway, so this guard only makes the upper bound
        // explicit.
        if(i<11)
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
            case 6:
                stepLayout7.setVisibility(View.GONE);
                stepLayout8.setVisibility(View.VISIBLE);
                i++;
                break;
            case 7:
                stepLayout8.setVisibility(View.GONE);
                stepLayout9.setVisibility(View.VISIBLE);
                i++;
                break;
            case 8:
                stepLayout9.setVisibility(View.GONE);
                stepLayout10.setVisibility(View.VISIBLE);
                i++;
                break;
            case 9:
                stepLayout10.setVisibility(View.GONE);
                stepLayout11.setVisibility(View.VISIBLE);
                i++;
                break;
            case 10:
                stepLayout11.setVisibility(View.GONE);
                stepLayout12.setVisibility(View.VISIBLE);
                // Hiding the button on the last panel stops further taps from reaching this
                // method. INVISIBLE keeps the button's space in the layout, which GONE would not.
                next.setVisibility(View.INVISIBLE);
                i++;
                break;
        }
    }

    /**
     * Looks up every view by id and casts it to its type. A view of another type fails here with
     * ClassCastException, and a missing id leaves the field null until its first use in onCreate.
     */
    private void findviews()
    {
        answerImage1 = (ImageView)findViewById(R.id.et1) ;
        answerImage2 = (ImageView)findViewById(R.id.et2) ;
        answerImage3 = (ImageView)findViewById(R.id.et3) ;
        answerImage4 = (ImageView)findViewById(R.id.et4) ;
        answerImage5 = (ImageView)findViewById(R.id.et5) ;
        answerImage6 = (ImageView)findViewById(R.id.et6) ;
        answerImage7 = (ImageView)findViewById(R.id.et7) ;
        answerImage8 = (ImageView)findViewById(R.id.et8) ;
        answerImage9 = (ImageView)findViewById(R.id.et9) ;
        answerImage10 = (ImageView)findViewById(R.id.et10) ;
        answerImage11 = (ImageView)findViewById(R.id.et11) ;
        answerImage12 = (ImageView)findViewById(R.id.et12) ;
        choiceImage1 = (ImageView)findViewById(R.id.ct1) ;
        choiceImage2 = (ImageView)findViewById(R.id.ct2) ;
        choiceImage3 = (ImageView)findViewById(R.id.ct3) ;
        choiceImage4 = (ImageView)findViewById(R.id.ct4) ;
        choiceImage5 = (ImageView)findViewById(R.id.ct5) ;
        choiceImage6 = (ImageView)findViewById(R.id.ct6) ;
        choiceImage7 = (ImageView)findViewById(R.id.ct7) ;
        choiceImage8 = (ImageView)findViewById(R.id.ct8) ;
        choiceImage9 = (ImageView)findViewById(R.id.ct9) ;
        choiceImage10 = (ImageView)findViewById(R.id.ct10) ;
        choiceImage11 = (ImageView)findViewById(R.id.ct11) ;
        choiceImage12 = (ImageView)findViewById(R.id.ct12) ;

        next=(ImageView)findViewById(R.id.next_page);
        stepLayout1=(LinearLayout)findViewById(R.id.linear_one);
        stepLayout2=(LinearLayout)findViewById(R.id.linear_two);
        stepLayout3=(LinearLayout)findViewById(R.id.linear_three);
        stepLayout4=(LinearLayout)findViewById(R.id.linear_four);
        stepLayout5=(LinearLayout)findViewById(R.id.linear_five);
        stepLayout6=(LinearLayout)findViewById(R.id.linear_six);
        stepLayout7=(LinearLayout)findViewById(R.id.linear_seven);
        stepLayout8=(LinearLayout)findViewById(R.id.linear_eight);
        stepLayout9=(LinearLayout)findViewById(R.id.linear_nine);
        stepLayout10=(LinearLayout)findViewById(R.id.linear_ten);
        stepLayout11=(LinearLayout)findViewById(R.id.linear_eleven);
        stepLayout12=(LinearLayout)findViewById(R.id.linear_twelve);
    }

    @Override
    public void onBackPressed() {
        // Stopping the track before finish ends the sound at once, rather than when onDestroy
        // releases the player.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The track player is released only here, so it is still valid when onBackPressed stops it
        // earlier.
        super.onDestroy();
        mp.release();
    }
}
