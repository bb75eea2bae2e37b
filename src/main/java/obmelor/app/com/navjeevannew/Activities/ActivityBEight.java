/*
 * Runs a tap-the-answer exercise over three panels, linear_one to linear_three, while a background
 * track plays. Every answer image and the next_page image share one onClick, which tells them
 * apart by view id. For a wrong choice it shows the shared dialog with the incorrect text. For a
 * correct choice it also plays a click and swaps the image. next_page hands control to
 * open_next_page, which uses the counter i to step through the panels and hides the next image at
 * the last one. The background player is created in onCreate, stopped on back and released in
 * onDestroy.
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

public class ActivityBEight extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Panels that open_next_page switches between, one to two and then two to three; their
     * starting visibility comes from the layout.
     */
    LinearLayout linear_one,linear_two,linear_three;
    /**
     * cor images are the correct choices and in images the wrong ones; next is the next_page image
     * that advances the panels.
     */
    ImageView next, corSix,corEight,corTen,inTwo,inThree,inFive,inFfive,inSeven,inNine;
    /**
     * A single Dialog is reused for every verdict, so its text must be set before each show.
     */
    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;
    /**
     * Background track started in onCreate and kept for the life of the activity.
     */
    MediaPlayer mp;
    /**
     * Holds the konsa_level extra; it stays null when the intent carries no extras.
     */
    String level_konsa_hai;

    /**
     * Index of the panel on screen, from 0 to 2; only open_next_page changes it.
     */
    int i=0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beight);

        findviews();

        Bundle extras=getIntent().getExtras();
        if (extras!=null)
        {
            level_konsa_hai=(String) extras.get("konsa_level");
        }

        mp=MediaPlayer.create(getApplicationContext(),R.raw.ggg);
        mp.start();

        // The dialog is built once here and only its text changes later; its OK button just
        // dismisses it.
        dialog=new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);
        dialogButton=(Button)dialog.findViewById(R.id.dialogButtonOK);
        dialogTextview=(TextView)dialog.findViewById(R.id.texting);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        // All nine answer images go to this activity's onClick, so a new answer image needs both a
        // listener here and a case there.
        corSix.setOnClickListener(this);
        corEight.setOnClickListener(this);
        corTen.setOnClickListener(this);
        inFive.setOnClickListener(this);
        inFfive.setOnClickListener(this);
        inTwo.setOnClickListener(this);
        inNine.setOnClickListener(this);
        inSeven.setOnClickListener(this);
        inThree.setOnClickListener(this);

        next.setOnClickListener(this);
    }

    private void findviews() {
        linear_one=(LinearLayout)findViewById(R.id.linear_one);
        linear_two=(LinearLayout)findViewById(R.id.linear_two);
        linear_three=(LinearLayout)findViewById(R.id.linear_three);

        corSix=(ImageView)findViewById(R.id.cor_six);
        corEight=(ImageView)findViewById(R.id.cor_eight);
        corTen=(ImageView)findViewById(R.id.cor_ten);

        inTwo=(ImageView)findViewById(R.id.in_two);
        inThree=(ImageView)findViewById(R.id.in_three);
        inFive=(ImageView)findViewById(R.id.in_five);
        inFfive=(ImageView)findViewById(R.id.in_ffive);
        inSeven=(ImageView)findViewById(R.id.in_seven);
        inNine=(ImageView)findViewById(R.id.in_nine);

        next=(ImageView)findViewById(R.id.next_page);
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped before finishing so the track ends at once; the player itself is
        // released later in onDestroy.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the background player; mp must not be used after this point.
        mp.release();
    }

    @Override
    public void onClick(View v)
    {
        // Each tap gets its own click player; a started one frees itself through the completion
        // listener.
        final MediaPlayer button_sound=MediaPlayer.create(getApplicationContext(),R.raw.button3);
        button_sound.setOnCompletionListener(MediaPlayer::release);

        switch (v.getId())
        {
            // Wrong choices never start button_sound, so the check after the switch releases it
            // straight away.
            case R.id.in_three:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.in_two:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.in_ffive:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.in_five:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.in_nine:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.in_seven:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.cor_six:

                // A correct tap plays the click, swaps the image for its cir_ drawable so the
                // found answer stays marked, and shows the verdict; tapping it again repeats all
                // three.
                dialogTextview.setText(R.string.correct_answer);
                button_sound.start();
                corSix.setImageResource(R.drawable.cir_06);
                dialog.show();
                break;

            case R.id.cor_eight:

                dialogTextview.setText(R.string.correct_answer);
                button_sound.start();
                corEight.setImageResource(R.drawable.cir_08);
                dialog.show();
                break;

            case R.id.cor_ten:

                dialogTextview.setText(R.string.correct_answer);
                button_sound.start();
                corTen.setImageResource(R.drawable.cir_10);
                dialog.show();
                break;

            case R.id.next_page:

                // This tap's button_sound is never started, so it is released below;
                // open_next_page plays a click of its own.
                open_next_page();
                break;

        }
        // A sound this tap did not start is released now, a started one when it ends.
        if (!button_sound.isPlaying()) {
            button_sound.release();
        }


    }


    /**
     * From i=0 it hides linear_one, shows linear_two and sets i to 1. From i=1 it shows
     * linear_three and hides next, leaving i at 2, after which a call only plays the click.
     */
    void  open_next_page()
    {
        final MediaPlayer button_sound=MediaPlayer.create(this,R.raw.button3);
        button_sound.setOnCompletionListener(MediaPlayer::release);
        button_sound.start();

        if (i<2)
        {


            switch (i)
            {

                case 0:
                    linear_one.setVisibility(View.GONE);
                    linear_two.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 1:
                    linear_two.setVisibility(View.GONE);
                    linear_three.setVisibility(View.VISIBLE);
                    next.setVisibility(View.GONE);
                    i++;
                    break;

            }
        }


    }

}
