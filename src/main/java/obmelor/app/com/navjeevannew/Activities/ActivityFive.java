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
 * Quiz screen with fifteen tappable options spread over five panels, l1 to l5. Each tap shows a
 * dialog saying whether the choice was right.
 */
public class ActivityFive extends AppCompatActivity implements View.OnClickListener {
    ImageView a1,a2,a3,a4,a5,a6,a7,a8,a9,a10,a11,a12,a13,a14,a15,next;
    /**
     * Index of the panel on screen, 0 for l1 up to 4 for l5. Only open_anotheractivity changes it.
     */
    int i=0;
    Dialog dialog;
    TextView dialogTextview;
    Button dialogButton;
    MediaPlayer mp;
    LinearLayout l1,l2,l3,l4,l5;
    String level_konsa_hai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five);
        // Must run before the listener calls below, which dereference the fields it fills.
        findviews();

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            // Stays null when no extras arrive. This screen only stores it.
            level_konsa_hai = (String) extras.get("konsa_level");  //Getting data from previous activity
        }

        // One dialog is built once and reused for every answer. onClick only swaps its text before
        // showing it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);

        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogTextview = (TextView)dialog.findViewById(R.id.texting);

        // Background track for the screen, stopped in onBackPressed.
        mp = MediaPlayer.create(getApplicationContext(),R.raw.bbb);
        mp.start();

        a1.setOnClickListener(this);
        a2.setOnClickListener(this);
        a3.setOnClickListener(this);
        a4.setOnClickListener(this);
        a5.setOnClickListener(this);
        a6.setOnClickListener(this);
        a7.setOnClickListener(this);
        a8.setOnClickListener(this);
        a9.setOnClickListener(this);
        a10.setOnClickListener(this);
        a11.setOnClickListener(this);
        a12.setOnClickListener(this);
        a13.setOnClickListener(this);
        a14.setOnClickListener(this);
        a15.setOnClickListener(this);
        next.setOnClickListener(this);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Created on every tap but started only for the correct options.
        MediaPlayer mp1 = MediaPlayer.create(getApplicationContext(),R.raw.button3);
        mp1.setOnCompletionListener(MediaPlayer::release);


        switch (v.getId())
        {
            // Only o3, o4, o9, o12 and o14 are correct. Each of those also swaps its image for a
            // circled drawable, so the answer stays marked after the dialog closes. Tapping it
            // again replays the sound and the dialog.
            case R.id.o1:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.o2:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.o3:
                dialogTextview.setText(R.string.correct_answer);
                mp1.start();
                a3.setImageResource(R.drawable.circle_d);
                dialog.show();
                break;

            case R.id.o4:
                dialogTextview.setText(R.string.correct_answer);
                mp1.start();
                a4.setImageResource(R.drawable.circle_j);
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
                a9.setImageResource(R.drawable.circle_p);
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
                a12.setImageResource(R.drawable.circle_u);
                dialog.show();
                break;

            case R.id.o13:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.o14:
                dialogTextview.setText(R.string.correct_answer);
                mp1.start();
                a14.setImageResource(R.drawable.circle_q);
                dialog.show();
                break;



            case R.id.o15:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;



            case R.id.next_page:
                open_anotheractivity();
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
     * example, with i = 0 it hides l1, shows l2, and i becomes 1. Once i reaches 4 (l5 shown), i
     * stops growing and each further tap only shows a toast.
     */
    void open_anotheractivity()
    {
        MediaPlayer mp1 = MediaPlayer.create(this, R.raw.button3);
        mp1.setOnCompletionListener(MediaPlayer::release);
        mp1.start();
        switch(i)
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

            default:
                // Nothing is hidden here, so l5 stays on screen.
                Toast.makeText(getApplicationContext(), "No More Images", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void findviews() {

        a1 = (ImageView)findViewById(R.id.o1);
        a2 = (ImageView)findViewById(R.id.o2);
        a3 = (ImageView)findViewById(R.id.o3);
        a4 = (ImageView)findViewById(R.id.o4);
        a5 = (ImageView)findViewById(R.id.o5);
        a6 = (ImageView)findViewById(R.id.o6);
        a7 = (ImageView)findViewById(R.id.o7);
        a8 = (ImageView)findViewById(R.id.o8);
        a9 = (ImageView)findViewById(R.id.o9);
        a10 = (ImageView)findViewById(R.id.o10);
        a11 = (ImageView)findViewById(R.id.o11);
        a12 = (ImageView)findViewById(R.id.o12);
        a13 = (ImageView)findViewById(R.id.o13);
        a14 = (ImageView)findViewById(R.id.o14);
        a15 = (ImageView)findViewById(R.id.o15);
        next = (ImageView)findViewById(R.id.next_page);

        l1 = (LinearLayout)findViewById(R.id.linear_one);
        l2 = (LinearLayout)findViewById(R.id.linear_two);
        l3 = (LinearLayout)findViewById(R.id.linear_three);
        l4 = (LinearLayout)findViewById(R.id.linear_four);
        l5 = (LinearLayout)findViewById(R.id.linear_five);
    }

    @Override
    public void onBackPressed()
    {
        // Stops the background track before the screen closes.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }

}
