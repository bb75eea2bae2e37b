/*
 * Runs a six-step quiz with typed letter answers. onCreate starts an instruction track, binds six
 * EditText fields, six panels and a next arrow, and builds one feedback dialog whose OK button
 * dismisses it. Each tap on the arrow goes through onClick to open_next_page, which plays a click
 * sound, asks openDialog to grade the field for the current step i, then changes the visible panel
 * and raises i. openDialog lower-cases the typed text, compares it with one fixed letter per step
 * and shows correct or incorrect in the shared dialog. Back stops the track and onDestroy releases
 * it.
 */
package obmelor.app.com.navjeevannew.Activities;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import obmelor.app.com.navjeevannew.R;

public class ActivityCFour extends AppCompatActivity implements View.OnClickListener {
    /**
     * Step counter, 0 to 6; chooses which field openDialog grades and which panel comes next.
     */
    int i = 0;
    ImageView next;
    LinearLayout stepLayout1, stepLayout2, stepLayout3, stepLayout4, stepLayout5,stepLayout6;
    /**
     * Fields et1 to et6, one per step; each is read only when the arrow leaves that step.
     */
    EditText answerField1,answerField2,answerField3,answerField4,answerField5,answerField6;

    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;

    MediaPlayer mp;

    String level_konsa_hai;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfour);

        // Level name from the extra "konsa_level"; stays null without extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            level_konsa_hai = (String) extras.get("konsa_level");
        }

        // Audio plays for instruction of activity in background
        mp = MediaPlayer.create(getApplicationContext(), R.raw.iii);
        mp.start();

        // Runs after setContentView so that findViewById can find the views in the inflated
        // layout.
        findviews();


        // One dialog, reused for every graded step.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);

        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Fetched once; openDialog sets its text before each show.
        dialogTextview=(TextView)dialog.findViewById(R.id.texting);



        // Only the arrow gets a listener; answers are graded when the student moves on, not while
        // typing.
        next.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The arrow is the only registered view, so every other ID falls through to default.
        switch (id) {
            case R.id.next_page:
                open_next_page();
                break;

            default:
                break;
        }
    }


    /**
     * The click sound plays on every call, even after i reaches 6. Grading runs before the panels
     * change, so the dialog appears over the new panel. For example, at i = 0 with "A" typed in
     * et1, openDialog(0) shows correct, linear_one is hidden, linear_two is shown and i becomes 1.
     */
    void open_next_page() {
        MediaPlayer button_sound = MediaPlayer.create(this, R.raw.button3);
        button_sound.setOnCompletionListener(MediaPlayer::release);


        button_sound.start();

        // From i = 6 on, a tap only plays the sound.
        if (i < 6) {
            switch (i) {
                case 0:
                    openDialog(i);

                    stepLayout1.setVisibility(View.GONE);
                    stepLayout2.setVisibility(View.VISIBLE);
                    i++;


                    break;
                case 1:

                    openDialog(i);

                    stepLayout2.setVisibility(View.GONE);
                    stepLayout3.setVisibility(View.VISIBLE);
                    i++;
                    break;
                case 2:
                    openDialog(i);

                    stepLayout3.setVisibility(View.GONE);
                    stepLayout4.setVisibility(View.VISIBLE);
                    i++;
                    break;
                case 3:

                    openDialog(i);
                    stepLayout4.setVisibility(View.GONE);
                    stepLayout5.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 4:

                    openDialog(i);
                    stepLayout5.setVisibility(View.GONE);
                    stepLayout6.setVisibility(View.VISIBLE);
                    i++;
                    break;

                // Final step: grades et6, hides the arrow and the sixth field, and sets i to 6 so
                // that later taps do nothing else.
                case 5:
                    openDialog(i);

                    stepLayout5.setVisibility(View.GONE);
                    stepLayout6.setVisibility(View.VISIBLE);
                    i++;
                    next.setVisibility(View.INVISIBLE);
                    answerField6.setVisibility(View.INVISIBLE);
                    break;
            }
        }

    }

    /**
     * The parameter i shadows the field, and callers pass the field's current value. Only the if
     * block for that step runs. The expected answers for steps 0 to 5 are a, b, c, l, b and c.
     * Lower-casing makes "A" match "a", but spaces are not trimmed, so "a " is graded incorrect.
     */
    void openDialog(int i) {
        String compare_string;
        if (i == 0)
        {
            compare_string = answerField1.getText().toString().toLowerCase();

            // An empty field shows no dialog at all, but open_next_page still moves to the next
            // panel.
            if (compare_string.length() > 0) {
                if (compare_string.equals("a")) {

                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {

                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (i == 1)
        {
            compare_string = answerField2.getText().toString().toLowerCase();

            if (compare_string.length() > 0) {
                if (compare_string.equals("b")) {

                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {

                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (i == 2)
        {
            compare_string = answerField3.getText().toString().toLowerCase();

            if (compare_string.length() > 0) {
                if (compare_string.equals("c")) {

                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {

                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (i == 3)
        {
            compare_string = answerField4.getText().toString().toLowerCase();

            if (compare_string.length() > 0) {
                if (compare_string.equals("l")) {

                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {

                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (i == 4)
        {
            compare_string = answerField5.getText().toString().toLowerCase();

            if (compare_string.length() > 0) {
                if (compare_string.equals("b")) {

                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {

                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (i == 5)
        {
            compare_string = answerField6.getText().toString().toLowerCase();

            if (compare_string.length() > 0) {
                if (compare_string.equals("c")) {

                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {

                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
    }


    /**
     * Binds fields, arrow and panels by ID; the casts expect the layout to declare these types.
     */
    private void findviews() {

        answerField1 = (EditText)findViewById(R.id.et1);
        answerField2 = (EditText)findViewById(R.id.et2);
        answerField3 = (EditText)findViewById(R.id.et3);
        answerField4 = (EditText)findViewById(R.id.et4);
        answerField5= (EditText)findViewById(R.id.et5);
        answerField6= (EditText)findViewById(R.id.et6);

        next = (ImageView) findViewById(R.id.next_page);

        stepLayout1 = (LinearLayout) findViewById(R.id.linear_one);
        stepLayout2 = (LinearLayout) findViewById(R.id.linear_two);
        stepLayout3 = (LinearLayout) findViewById(R.id.linear_three);
        stepLayout4 = (LinearLayout) findViewById(R.id.linear_four);
        stepLayout5 = (LinearLayout) findViewById(R.id.linear_five);
        stepLayout6 = (LinearLayout) findViewById(R.id.linear_six);
    }

    @Override
    public void onBackPressed() {

        // Stops the track immediately; release waits for onDestroy.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the instruction player at the end of the activity's life.
        mp.release();
    }
}
