/*
 * Runs a two-panel quiz where the player picks the right picture. onCreate starts an opening
 * sound, builds one reusable result dialog and routes seven image taps to this activity's onClick.
 * Tapping twelve or fourteen counts as correct: it plays a click and switches that picture to its
 * circled drawable. thirteen, thirteen13, fifteen and eighteen show only the incorrect text. The
 * next arrow swaps the first panel for the second and hides itself.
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

public class ActivityFour extends AppCompatActivity implements View.OnClickListener{
    ImageView thirteen, twelve, fifteen, next_page, fourteen, eighteen, thirteen13;
    Dialog dialog;
    LinearLayout linear_one, linear_two;
    MediaPlayer mp;
    Button dialogButton;
    TextView dialogTextview;
    String level_konsa_hai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four);
        findviews();

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            level_konsa_hai = (String) extras.get("konsa_level");  //Getting data from previous activity
        }

        // Started before the dialog is built. onBackPressed stops it and onDestroy releases it.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.j);
        mp.start();

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);

        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogTextview = (TextView) dialog.findViewById(R.id.texting);

        thirteen.setOnClickListener(this);
        twelve.setOnClickListener(this);
        fifteen.setOnClickListener(this);
        next_page.setOnClickListener(this);
        thirteen13.setOnClickListener(this);
        fourteen.setOnClickListener(this);
        eighteen.setOnClickListener(this);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Made on every tap but started only in the twelve and fourteen branches. Every other
        // branch leaves it unstarted.
        MediaPlayer mp1 = MediaPlayer.create(getApplicationContext(), R.raw.button3);
        mp1.setOnCompletionListener(MediaPlayer::release);
        // There is no default case, and all seven registered ids have their own branch.
        switch (v.getId()) {

            case R.id.thirteen:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.thirteen13:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.twelve:
                dialogTextview.setText(R.string.correct_answer);
                mp1.start();
                twelve.setImageResource(R.drawable.circle_twelve);
                dialog.show();
                break;

            case R.id.fifteen:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;

            case R.id.next_page:
                // Hiding the arrow makes this one-way, since with only two panels nothing can
                // bring linear_one back on this screen.
                next_page.setVisibility(View.GONE);
                linear_one.setVisibility(View.GONE);
                linear_two.setVisibility(View.VISIBLE);
                break;

            case R.id.fourteen:
                dialogTextview.setText(R.string.correct_answer);
                mp1.start();
                fourteen.setImageResource(R.drawable.fourteen_circle);
                dialog.show();
                break;

            case R.id.eighteen:
                dialogTextview.setText(R.string.incorrect_answer);
                dialog.show();
                break;
        }
        // A sound this tap did not start is released now, a started one when it ends.
        if (!mp1.isPlaying()) {
            mp1.release();
        }
    }

    /**
     * Must run after setContentView so each lookup finds its view in activity_four. The casts
     * expect an ImageView or LinearLayout at each id.
     */
    private void findviews() {

        linear_one = (LinearLayout) findViewById(R.id.linear_one);
        linear_two = (LinearLayout) findViewById(R.id.linear_two);
        thirteen = (ImageView) findViewById(R.id.thirteen);
        twelve = (ImageView) findViewById(R.id.twelve);
        fifteen = (ImageView) findViewById(R.id.fifteen);
        next_page = (ImageView) findViewById(R.id.next_page);
        fourteen = (ImageView) findViewById(R.id.fourteen);
        eighteen = (ImageView) findViewById(R.id.eighteen);
        thirteen13 = (ImageView) findViewById(R.id.thirteen13);
    }

    @Override
    public void onBackPressed()
    {
        // Stops the opening sound and then finishes; the release happens in onDestroy.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }

}
