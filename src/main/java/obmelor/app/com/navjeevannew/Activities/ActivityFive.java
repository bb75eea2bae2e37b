/*
 * Runs a tap-to-choose quiz spread over five stacked panels. onCreate finds the fifteen option
 * images and the next arrow, and sends all their taps to this activity's single onClick. It also
 * builds one reusable result dialog and starts an opening sound. onClick branches on the tapped
 * view's id and writes the correct or incorrect text into the shared dialog before showing it. A
 * correct pick also plays a click and swaps in a circled picture, while the next arrow hands off
 * to open_next_page, which steps the panel index forward.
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
import android.widget.Toast;

import obmelor.app.com.navjeevannew.R;

/**
 * Quiz screen with fifteen tappable options spread over five panels, stepLayout1 to stepLayout5.
 * Each tap shows a dialog saying whether the choice was right.
 */
public class ActivityFive extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled once by findviews. The onClick switch compares ids, and afterwards only the fields of
     * the correct options are touched again, to change their pictures.
     */
    ImageView optionImage1,optionImage2,optionImage3,optionImage4,optionImage5,optionImage6,
            optionImage7,optionImage8,optionImage9,optionImage10,optionImage11,optionImage12,
            optionImage13,optionImage14,optionImage15,next;
    /**
     * Index of the panel on screen, 0 for stepLayout1 up to 4 for stepLayout5. Only
     * open_next_page changes it.
     */
    int i=0;
    /**
     * Built once in onCreate and reused for every answer. Each onClick case sets the text right
     * before show, so the dialog always reflects the latest tap.
     */
    Dialog dialog;
    TextView dialogTextview;
    Button dialogButton;
    /**
     * The opening sound, created and started in onCreate. onBackPressed only stops it and
     * onDestroy releases it, so nothing may use it after onDestroy.
     */
    MediaPlayer mp;
    LinearLayout stepLayout1,stepLayout2,stepLayout3,stepLayout4,stepLayout5;
    /**
     * Stays null when the starting intent has no extras or no konsa_level key.
     */
    String level_konsa_hai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five);
        // Has to come after setContentView, because findviews looks views up in that layout. The
        // listener calls below need the fields it fills, or they throw.
        findviews();

        Bundle extras = getIntent().getExtras();
        // extras.get returns Object. The cast throws if konsa_level holds something other than a
        // String, and a missing key leaves the field null.
        if(extras != null)
        {
            level_konsa_hai = (String) extras.get("konsa_level");  //Getting data from previous activity
        }

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);

        // The OK button and text view live in the dialog's own layout, so they are looked up on
        // the dialog and not on the activity.
        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogTextview = (TextView)dialog.findViewById(R.id.texting);

        mp = MediaPlayer.create(getApplicationContext(),R.raw.bbb);
        mp.start();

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

        // OK only dismisses the dialog; the same dialog stays ready for the next answer.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A new click player is created on every tap, including wrong answers and the next arrow,
        // but only the correct branches start it.
        MediaPlayer mp1 = MediaPlayer.create(getApplicationContext(),R.raw.button3);
        mp1.setOnCompletionListener(MediaPlayer::release);


        // Five ids count as correct: o3, o4, o9, o12 and o14. The other ten options only show the
        // incorrect text and keep their pictures.
        switch (v.getId())
        {
            case R.id.o1:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.o2:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            // On a correct pick the circled drawable replaces the picture for the rest of the
            // screen. Tapping the same option again replays the click and shows the dialog again.
            case R.id.o3:
                dialogTextview.setText(R.string.correct_answer);
                mp1.start();
                optionImage3.setImageResource(R.drawable.circle_d);
                dialog.show();
                break;

            case R.id.o4:
                dialogTextview.setText(R.string.correct_answer);
                mp1.start();
                optionImage4.setImageResource(R.drawable.circle_j);
                dialog.show();
                break;

            case R.id.o5:
                dialogTextview.setText(R.string.incorrect_answer);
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
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.o9:
                dialogTextview.setText(R.string.correct_answer);
                mp1.start();
                optionImage9.setImageResource(R.drawable.circle_p);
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
                mp1.start();
                optionImage12.setImageResource(R.drawable.circle_u);
                dialog.show();
                break;

            case R.id.o13:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.o14:
                dialogTextview.setText(R.string.correct_answer);
                mp1.start();
                optionImage14.setImageResource(R.drawable.circle_q);
                dialog.show();
                break;



            case R.id.o15:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;



            // No answer sound is started here, and open_next_page makes its own player, so the
            // check after the switch releases mp1.
            case R.id.next_page:
                open_next_page();
                break;

            default:
                break;
        }
        // A sound this tap did not start is released now, a started one when it ends.
        if (!mp1.isPlaying()) {
            mp1.release();
        }
    }

    /**
     * Moves to the next panel by hiding the current one and showing the following one. For
     * example, with i = 0 it hides stepLayout1, shows stepLayout2, and i becomes 1. Once i reaches 4
     * (stepLayout5 shown), i stops growing and each further tap only shows a toast.
     */
    void open_next_page()
    {
        // Unlike the answer sound, this click always plays, even on the final toast-only tap, and
        // it frees itself when it finishes.
        MediaPlayer mp1 = MediaPlayer.create(this, R.raw.button3);
        mp1.setOnCompletionListener(MediaPlayer::release);
        mp1.start();
        // i is read before the panels are swapped and raised afterwards, so each tap moves exactly
        // one panel until i reaches 4.
        switch(i)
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

            default:
                // Nothing is hidden here, so stepLayout5 stays on screen.
                Toast.makeText(getApplicationContext(), "No More Images", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * The casts assume each id names an ImageView or LinearLayout in activity_five. A different
     * view type there throws ClassCastException in onCreate.
     */
    private void findviews() {

        optionImage1 = (ImageView)findViewById(R.id.o1);
        optionImage2 = (ImageView)findViewById(R.id.o2);
        optionImage3 = (ImageView)findViewById(R.id.o3);
        optionImage4 = (ImageView)findViewById(R.id.o4);
        optionImage5 = (ImageView)findViewById(R.id.o5);
        optionImage6 = (ImageView)findViewById(R.id.o6);
        optionImage7 = (ImageView)findViewById(R.id.o7);
        optionImage8 = (ImageView)findViewById(R.id.o8);
        optionImage9 = (ImageView)findViewById(R.id.o9);
        optionImage10 = (ImageView)findViewById(R.id.o10);
        optionImage11 = (ImageView)findViewById(R.id.o11);
        optionImage12 = (ImageView)findViewById(R.id.o12);
        optionImage13 = (ImageView)findViewById(R.id.o13);
        optionImage14 = (ImageView)findViewById(R.id.o14);
        optionImage15 = (ImageView)findViewById(R.id.o15);
        next = (ImageView)findViewById(R.id.next_page);

        stepLayout1 = (LinearLayout)findViewById(R.id.linear_one);
        stepLayout2 = (LinearLayout)findViewById(R.id.linear_two);
        stepLayout3 = (LinearLayout)findViewById(R.id.linear_three);
        stepLayout4 = (LinearLayout)findViewById(R.id.linear_four);
        stepLayout5 = (LinearLayout)findViewById(R.id.linear_five);
    }

    @Override
    public void onBackPressed()
    {
        // Stops the opening sound so it does not keep playing while the screen closes. Freeing it
        // is left to onDestroy.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player whether the activity ends through back or any other way. If the sound
        // was never stopped, it plays up to this point.
        mp.release();
    }

}
