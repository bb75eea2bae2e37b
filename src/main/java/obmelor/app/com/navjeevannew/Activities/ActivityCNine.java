/*
 * Runs a five-step quiz with typed numeric answers. onCreate binds five EditText fields, five
 * panels and a next arrow, starts an instruction track and builds one feedback dialog dismissed by
 * its OK button. Each arrow tap goes through onClick to open_next_page, which plays a click sound,
 * has openDialog grade the field for step i, then advances the panel and i. Back stops the track;
 * onDestroy releases it.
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

public class ActivityCNine extends AppCompatActivity implements View.OnClickListener {
    /**
     * Step counter, 0 to 5; selects the field to grade and the panel to show next.
     */
    int i = 0;
    ImageView next;
    LinearLayout stepLayout1, stepLayout2, stepLayout3, stepLayout4, stepLayout5;
    /**
     * Fields et1 to et5, each read when the arrow leaves its step.
     */
    EditText answerField1,answerField2,answerField3,answerField4,answerField5;

    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;

    MediaPlayer mp;

    String level_konsa_hai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnine);

        // Comes before next.setOnClickListener below, which needs the bound arrow view.
        findviews();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Level name from the extra "konsa_level"; stays null without extras.
            level_konsa_hai = (String) extras.get("konsa_level");
        }

        // The instruction track starts as soon as the screen is created.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.mmm);
        mp.start();

        // One dialog reused for every graded step; openDialog sets its text before showing it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);

        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogTextview=(TextView)dialog.findViewById(R.id.texting);

        // Only the arrow is wired; answers are graded when the student moves on.
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.next_page:
                open_next_page();
                break;

            default:
                break;
        }
    }


    /**
     * The click sound plays on every call. Steps 0 to 3 grade the current field and then swap
     * panels. For example, at i = 1 with "9" in et2, correct is shown, linear_two is hidden,
     * linear_three is shown and i becomes 2.
     */
    void open_next_page()
    {
        MediaPlayer button_sound = MediaPlayer.create(this,R.raw.button3);
        button_sound.setOnCompletionListener(MediaPlayer::release);


        button_sound.start();

        // From i = 5 on, a tap only plays the sound.
        if (i < 5) {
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
                // Last step: grades et5 and hides the arrow without switching panels, so
                // linear_five stays on screen under the dialog.
                case 4:
                    openDialog(i);

                    next.setVisibility(View.INVISIBLE);
                    i++;
                    break;
            }
        }

    }


    private void findviews() {

        answerField1 = (EditText)findViewById(R.id.et1);
        answerField2 = (EditText)findViewById(R.id.et2);
        answerField3 = (EditText)findViewById(R.id.et3);
        answerField4 = (EditText)findViewById(R.id.et4);
        answerField5= (EditText)findViewById(R.id.et5);

        next = (ImageView) findViewById(R.id.next_page);

        stepLayout1 = (LinearLayout) findViewById(R.id.linear_one);
        stepLayout2 = (LinearLayout) findViewById(R.id.linear_two);
        stepLayout3 = (LinearLayout) findViewById(R.id.linear_three);
        stepLayout4 = (LinearLayout) findViewById(R.id.linear_four);
        stepLayout5 = (LinearLayout) findViewById(R.id.linear_five);

    }

    @Override
    public void onBackPressed() {

        // Back press stops the instruction audio; onDestroy releases it.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the instruction player at the end of the activity's life.
        mp.release();
    }

    /**
     * The parameter i shadows the field, and callers pass its current value. The expected answers
     * for steps 0 to 4 are 4, 9, 3, 5 and 7. Lower-casing has no effect on digits, and the match
     * is exact, so "04" or " 4" is graded incorrect.
     */
    void openDialog(int i) {
        String compare_string;
        if (i == 0)
        {
            compare_string = answerField1.getText().toString().toLowerCase();

            // An empty field shows no dialog, yet open_next_page still moves on to the next step.
            if (compare_string.length() > 0) {
                if (compare_string.equals("4")) {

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
                if (compare_string.equals("9")) {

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
                if (compare_string.equals("3")) {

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
                if (compare_string.equals("5")) {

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
                if (compare_string.equals("7")) {

                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {

                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
    }

}
