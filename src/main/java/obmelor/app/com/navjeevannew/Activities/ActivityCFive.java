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
 * Picture quiz shown one panel at a time. Next steps through linear_one to linear_eight, and each
 * et/ct image tap shows a correct or incorrect dialog.
 */
public class ActivityCFive extends AppCompatActivity implements View.OnClickListener{

    ImageView a1,a2,a3,a4,a5,a6,a7,a8,a9,a10,a11,a12;
    ImageView b1,b2,b3,b4,b5,b6,b7,b8,b9,b10,b11,b12;

    ImageView next;
    /**
     * Index of the panel now shown, 0 for linear_one. open_anotheractivity raises it up to 7.
     */
    int i = 0;
    LinearLayout l1,l2,l3,l4,l5,l6,l7,l8,l9,l10,l11,l12;

    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;

    MediaPlayer mp;
    String level_konsa_hai;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfive);

        // Must run before any setOnClickListener below, because the view fields stay null until
        // findviews assigns them.
        findviews();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when the intent has no extras. The cast fails if "konsa_level" holds
            // something other than a String.
            level_konsa_hai = (String) extras.get("konsa_level");
        }

        // Instruction audio starts at once and keeps playing while the user works. Only
        // onBackPressed stops it.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.jjj);
        mp.start();

        // One dialog is shared by all answers. Each tap sets its text before showing it, so the
        // latest tap decides what it says.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);

        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogTextview=(TextView)dialog.findViewById(R.id.texting);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Only et1–et8 and ct1–ct8 get this listener, which matches the eight panels and the cases
        // handled in onClick.
        next.setOnClickListener(this);
        a1.setOnClickListener(this);
        a2.setOnClickListener(this);
        a3.setOnClickListener(this);
        a4.setOnClickListener(this);
        a5.setOnClickListener(this);
        a6.setOnClickListener(this);
        a7.setOnClickListener(this);
        a8.setOnClickListener(this);

        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        b3.setOnClickListener(this);
        b4.setOnClickListener(this);
        b5.setOnClickListener(this);
        b6.setOnClickListener(this);
        b7.setOnClickListener(this);
        b8.setOnClickListener(this);




    }

    @Override
    public void onClick(View v) {

        int  ID = v.getId();
        // A player is created on every tap, and only the correct branches start it.
        MediaPlayer button_sound = MediaPlayer.create(this, R.raw.button3);
        button_sound.setOnCompletionListener(MediaPlayer::release);

        // The sound only plays for correct answers
        switch (ID)
        {
            case R.id.next_page:
                open_anotheractivity();
                break;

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

                default:
                    break;


        }
        // A sound this tap did not start is released now, a started one when it ends.
        if (!button_sound.isPlaying()) {
            button_sound.release();
        }


    }


    /**
     * Hides the current panel and shows the next. For example, i = 2 hides linear_three, shows
     * linear_four and sets i to 3.
     */
    void open_anotheractivity()
    {
        MediaPlayer button_sound = MediaPlayer.create(this,R.raw.button3);
        button_sound.setOnCompletionListener(MediaPlayer::release);


        // The click sound plays on every press, including presses after the last panel when
        // nothing else changes.
        button_sound.start();

        // After seven presses i is 7 and linear_eight is showing. Later presses change no view.
        if(i < 7)
        {
            switch (i)
            {

                case 0:
                    l1.setVisibility(View.GONE);
                    l2.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 1:
                    l2.setVisibility(View.GONE);
                    l3.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 2:
                    l3.setVisibility(View.GONE);
                    l4.setVisibility(View.VISIBLE);
                    i++;
                    break;
                case 3:
                    l4.setVisibility(View.GONE);
                    l5.setVisibility(View.VISIBLE);
                    i++;
                    break;
                case 4:
                    l5.setVisibility(View.GONE);
                    l6.setVisibility(View.VISIBLE);
                    i++;
                    break;
                case 5:
                    l6.setVisibility(View.GONE);
                    l7.setVisibility(View.VISIBLE);
                    i++;
                    break;
                case 6:
                    l7.setVisibility(View.GONE);
                    l8.setVisibility(View.VISIBLE);
                    i++;
                    // INVISIBLE keeps Next's layout space, so the last panel's layout does not
                    // shift.
                    next.setVisibility(View.INVISIBLE);
                    break;
            }
        }

    }


    private void findviews()
    {
        a1 = (ImageView)findViewById(R.id.et1);
        a2 = (ImageView)findViewById(R.id.et2);
        a3 = (ImageView)findViewById(R.id.et3);
        a4 = (ImageView)findViewById(R.id.et4);
        a5 = (ImageView)findViewById(R.id.et5);
        a6 = (ImageView)findViewById(R.id.et6);
        a7 = (ImageView)findViewById(R.id.et7);
        a8 = (ImageView)findViewById(R.id.et8);
        a9 = (ImageView)findViewById(R.id.et9);
        a10 = (ImageView)findViewById(R.id.et10);
        a11 = (ImageView)findViewById(R.id.et11);
        a12 = (ImageView)findViewById(R.id.et12);




        b1 = (ImageView)findViewById(R.id.ct1);
        b2 = (ImageView)findViewById(R.id.ct2);
        b3 = (ImageView)findViewById(R.id.ct3);
        b4 = (ImageView)findViewById(R.id.ct4);
        b5 = (ImageView)findViewById(R.id.ct5);
        b6 = (ImageView)findViewById(R.id.ct6);
        b7 = (ImageView)findViewById(R.id.ct7);
        b8 = (ImageView)findViewById(R.id.ct8);
        b9 = (ImageView)findViewById(R.id.ct9);
        b10 = (ImageView)findViewById(R.id.ct10);
        b11 = (ImageView)findViewById(R.id.ct11);
        b12 = (ImageView)findViewById(R.id.ct12);






        next = (ImageView) findViewById(R.id.next_page);

        l1 = (LinearLayout) findViewById(R.id.linear_one);
        l2 = (LinearLayout) findViewById(R.id.linear_two);
        l3 = (LinearLayout) findViewById(R.id.linear_three);
        l4 = (LinearLayout) findViewById(R.id.linear_four);
        l5 = (LinearLayout) findViewById(R.id.linear_five);
        l6 = (LinearLayout) findViewById(R.id.linear_six);
        l7 = (LinearLayout) findViewById(R.id.linear_seven);
        l8 = (LinearLayout) findViewById(R.id.linear_eight);
        l9 = (LinearLayout) findViewById(R.id.linear_nine);
        l10 = (LinearLayout) findViewById(R.id.linear_ten);
        l11 = (LinearLayout) findViewById(R.id.linear_eleven);
        l12 = (LinearLayout) findViewById(R.id.linear_twelve);

    }

    @Override
    public void onBackPressed() {

        // Stopping here ends the background audio. finish() closes the screen without the default
        // back handling.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }
}
