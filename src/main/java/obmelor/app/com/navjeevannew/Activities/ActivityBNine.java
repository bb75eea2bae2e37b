/*
 * Runs a twelve-step typed-answer exercise. onCreate binds the views, starts a background clip and
 * builds one feedback dialog that is reused. Every tap on the next image then goes through
 * open_next_page. That method plays a click and asks openDialog to grade the answer field for the
 * step held in the counter i. It then hides the current row and reveals the following one. The
 * counter, the rows and the dialog are shared between these methods, so each step is graded before
 * i moves on.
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

/**
 * Acts as its own click listener. Only the next image is registered with it, so onClick only ever
 * receives that view.
 */
public class ActivityBNine extends AppCompatActivity implements View.OnClickListener {

    /**
     * Row k holds the step graded when i equals k-1. open_next_page hides one row and shows the
     * next, so only one row is meant to be visible at a time.
     */
    LinearLayout rowLayout1, rowLayout2, rowLayout3, rowLayout4, rowLayout5, rowLayout6, rowLayout7, rowLayout8, rowLayout9, rowLayout10, rowLayout11, rowLayout12;
    /**
     * answerFieldN is graded when i equals N-1. For example, answerField5 is read on the fifth
     * tap, while i is 4.
     */
    EditText answerField1, answerField2, answerField3, answerField4, answerField5, answerField6, answerField7, answerField8, answerField9, answerField10, answerField11, answerField12;
    ImageView next;

    /**
     * Index of the step to grade next, from 0 to 11. After the last tap it becomes 12, and the
     * switch in open_next_page then matches no case.
     */
    int i = 0;
    /**
     * Background clip started in onCreate, stopped in onBackPressed and released in onDestroy. The
     * click sounds in open_next_page use separate local players.
     */
    MediaPlayer mp;
    /**
     * A single dialog instance shows every verdict. Only the text of dialogTextview changes
     * between shows.
     */
    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;

    /**
     * Filled from the konsa_level extra when the intent carries extras, and left null otherwise.
     */
    String level_konsa_hai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bnine);
        // Must follow setContentView, because findViewById searches the inflated layout. Run
        // earlier, it would leave every view field null.
        findviews();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The cast throws ClassCastException if the extra holds a value that is not a String.
            level_konsa_hai = (String) bundle.get("konsa_level");
        }
        // MediaPlayer.create returns null when the resource cannot be prepared, in which case the
        // start call below would throw.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.hhh);
        mp.start();
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);
        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogTextview = (TextView) dialog.findViewById(R.id.texting);
        // The OK button only dismisses the dialog. The step has already advanced inside
        // open_next_page by the time the dialog is visible.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_page:
                open_next_page();
                break;
            default:
                break;
        }
    }

    /**
     * Each call grades one step and advances one row. For example, on the third tap i is 2:
     * answerField3 is graded, rowLayout3 is hidden, rowLayout4 is shown, and i becomes 3.
     */
    void open_next_page() {
        // This local player shadows the field mp, so the background clip is untouched. Each tap
        // creates a new player that releases itself when the click sound completes.
        MediaPlayer mp = MediaPlayer.create(ActivityBNine.this, R.raw.button3);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        switch (i) {
            case 0:
                // Grading comes before i++ because openDialog picks the field from the value
                // passed in. The row is hidden either way, even when the field was empty and no
                // dialog appeared.
                openDialog(i);
                rowLayout1.setVisibility(View.GONE);
                rowLayout2.setVisibility(View.VISIBLE);
                i++;
                break;
            case 1:
                openDialog(i);
                rowLayout2.setVisibility(View.GONE);
                rowLayout3.setVisibility(View.VISIBLE);
                i++;
                break;
            case 2:
                openDialog(i);
                rowLayout3.setVisibility(View.GONE);
                rowLayout4.setVisibility(View.VISIBLE);
                i++;
                break;
            case 3:
                openDialog(i);
                rowLayout4.setVisibility(View.GONE);
                rowLayout5.setVisibility(View.VISIBLE);
                i++;
                break;
            case 4:
                openDialog(i);
                rowLayout5.setVisibility(View.GONE);
                rowLayout6.setVisibility(View.VISIBLE);
                i++;
                break;
            case 5:
                openDialog(i);
                rowLayout6.setVisibility(View.GONE);
                rowLayout7.setVisibility(View.VISIBLE);
                i++;
                break;
            case 6:
                openDialog(i);
                rowLayout7.setVisibility(View.GONE);
                rowLayout8.setVisibility(View.VISIBLE);
                i++;
                break;
            case 7:
                openDialog(i);
                rowLayout8.setVisibility(View.GONE);
                rowLayout9.setVisibility(View.VISIBLE);
                i++;
                break;
            case 8:
                openDialog(i);
                rowLayout9.setVisibility(View.GONE);
                rowLayout10.setVisibility(View.VISIBLE);
                i++;
                break;
            case 9:
                openDialog(i);
                rowLayout10.setVisibility(View.GONE);
                rowLayout11.setVisibility(View.VISIBLE);
                i++;
                break;
            case 10:
                openDialog(i);
                rowLayout11.setVisibility(View.GONE);
                rowLayout12.setVisibility(View.VISIBLE);
                i++;
                break;
            // The last step has no thirteenth row to reveal. Instead the next image and the
            // twelfth field are hidden and i becomes 12. An invisible view receives no taps, so no
            // later call reaches a case.
            case 11:
                openDialog(i);
                i++;
                next.setVisibility(View.INVISIBLE);
                answerField12.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Grades only the field selected by ii, which runs from 0 to 11; any other value matches no
     * branch and does nothing. Text is lowercased but not trimmed, so "L" counts as correct while
     * "l " with a trailing space counts as incorrect. Empty text shows no dialog at all.
     */
    void openDialog(int ii) {
        if (ii == 0) {
            String result = answerField1.getText().toString().toLowerCase();
            if (result.length() > 0) {
                if (result.equals("l")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (ii == 1) {
            String result = answerField2.getText().toString().toLowerCase();
            if (result.length() > 0) {
                if (result.equals("l")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (ii == 2) {
            String result = answerField3.getText().toString().toLowerCase();
            if (result.length() > 0) {
                if (result.equals("l")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (ii == 3) {
            String result = answerField4.getText().toString().toLowerCase();
            if (result.length() > 0) {
                if (result.equals("l")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (ii == 4) {
            String result = answerField5.getText().toString().toLowerCase();
            if (result.length() > 0) {
                // The expected answer differs by step: fields 5, 6, 10 and 12 expect nl, and the
                // other eight expect l.
                if (result.equals("nl")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (ii == 5) {
            String result = answerField6.getText().toString().toLowerCase();
            if (result.length() > 0) {
                if (result.equals("nl")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (ii == 6) {
            String result = answerField7.getText().toString().toLowerCase();
            if (result.length() > 0) {
                if (result.equals("l")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (ii == 7) {
            String result = answerField8.getText().toString().toLowerCase();
            if (result.length() > 0) {
                if (result.equals("l")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (ii == 8) {
            String result = answerField9.getText().toString().toLowerCase();
            if (result.length() > 0) {
                if (result.equals("l")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (ii == 9) {
            String result = answerField10.getText().toString().toLowerCase();
            if (result.length() > 0) {
                if (result.equals("nl")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (ii == 10) {
            String result = answerField11.getText().toString().toLowerCase();
            if (result.length() > 0) {
                if (result.equals("l")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if (ii == 11) {
            String result = answerField12.getText().toString().toLowerCase();
            if (result.length() > 0) {
                if (result.equals("nl")) {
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
     * Binds each field to the view with the matching id in activity_bnine. If an id is absent from
     * that layout, the field stays null and its first use throws NullPointerException.
     */
    private void findviews() {
        answerField1 = (EditText) findViewById(R.id.et1);
        answerField2 = (EditText) findViewById(R.id.et2);
        answerField3 = (EditText) findViewById(R.id.et3);
        answerField4 = (EditText) findViewById(R.id.et4);
        answerField5 = (EditText) findViewById(R.id.et5);
        answerField6 = (EditText) findViewById(R.id.et6);
        answerField7 = (EditText) findViewById(R.id.et7);
        answerField8 = (EditText) findViewById(R.id.et8);
        answerField9 = (EditText) findViewById(R.id.et9);
        answerField10 = (EditText) findViewById(R.id.et10);
        answerField11 = (EditText) findViewById(R.id.et11);
        answerField12 = (EditText) findViewById(R.id.et12);

        next = (ImageView) findViewById(R.id.next_page);

        rowLayout1 = (LinearLayout) findViewById(R.id.linear_one);
        rowLayout2 = (LinearLayout) findViewById(R.id.linear_two);
        rowLayout3 = (LinearLayout) findViewById(R.id.linear_three);
        rowLayout4 = (LinearLayout) findViewById(R.id.linear_four);
        rowLayout5 = (LinearLayout) findViewById(R.id.linear_five);
        rowLayout6 = (LinearLayout) findViewById(R.id.linear_six);
        rowLayout7 = (LinearLayout) findViewById(R.id.linear_seven);
        rowLayout8 = (LinearLayout) findViewById(R.id.linear_eight);
        rowLayout9 = (LinearLayout) findViewById(R.id.linear_nine);
        rowLayout10 = (LinearLayout) findViewById(R.id.linear_ten);
        rowLayout11 = (LinearLayout) findViewById(R.id.linear_eleven);
        rowLayout12 = (LinearLayout) findViewById(R.id.linear_twelve);
    }

    @Override
    public void onBackPressed() {
        // Stops the background clip before finishing the activity. Releasing the player is left to
        // onDestroy.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the background player's resources, which onBackPressed only stopped.
        mp.release();
    }
}
