/*
 * Grades typed answers one step at a time behind a single next button, while a background track
 * plays. A press of next_page goes through onClick to open_next_page, which plays a click and asks
 * openDialog to grade the field for the current index i before swapping the visible step layout. i
 * is the only state carried from one press to the next. openDialog lowercases the field and shows
 * the shared dialog with a correct or incorrect text. The background player is created in
 * onCreate, stopped on back and released in onDestroy.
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
 * Ten one-letter questions, each in its own layout, stepLayout1 to stepLayout10, shown one at a
 * time. Pressing next_page checks the answer on screen, shows the verdict and moves to the next
 * question.
 */
public class ActivityBFive extends AppCompatActivity implements View.OnClickListener
{
    /**
     * The next_page image, the only view with a click listener here; case 9 hides it after the
     * last question.
     */
    ImageView  next;
    /**
     * One Dialog is reused for every verdict; openDialog sets its text each time before showing
     * it.
     */
    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;
    /**
     * answerFieldN is read only by openDialog when i is N-1, for example answerField4 at i=3.
     */
    EditText answerField1,answerField2,answerField3,answerField4,answerField5,answerField6,
            answerField7,answerField8,answerField9,answerField10;
    /**
     * Step layouts bound in findviews from linear_one through linear_ten; open_next_page hides one
     * and shows the next.
     */
    LinearLayout stepLayout1,stepLayout2,stepLayout3,stepLayout4,stepLayout5,stepLayout6,
            stepLayout7,stepLayout8,stepLayout9,stepLayout10;
    /**
     * Current question index. It runs from 0 up to 10, is raised only in open_next_page and never
     * goes back, so the exercise cannot be replayed without recreating the activity.
     */
    int i=0;
    MediaPlayer mp;
    /**
     * Holds the konsa_level extra; it is null when the intent carries no extras.
     */
    String level_konsa_hai;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bfive);

        // The views must be bound right after setContentView, because the listener on next further
        // down needs the next field to be set.
        findviews();

        Bundle extras=getIntent().getExtras();
        if (extras!=null)
        {
            level_konsa_hai=(String) extras.get("konsa_level");
        }

        // The background track starts as soon as the screen is created and keeps playing until
        // back is pressed or the activity is destroyed.
        mp=MediaPlayer.create(getApplicationContext(),R.raw.p);
        mp.start();

        dialog=new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);
        dialogButton=(Button)dialog.findViewById(R.id.dialogButtonOK);
        dialogTextview=(TextView)dialog.findViewById(R.id.texting);


        // Closing the dialog is the only effect of OK; the layouts have already been switched by
        // the time the verdict shows.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        next.setOnClickListener(this);
    }



    @Override
    public void onClick(View v)
    {
        // Only next_page is handled; a click from any other view does nothing.
        if (v.getId() == R.id.next_page)
        {
            open_next_page();
        }


    }


    void  open_next_page()
    {
        // A fresh click player on every press, which releases itself through the completion
        // listener when the sound ends.
        final MediaPlayer button_sound=MediaPlayer.create(this,R.raw.button3);
        button_sound.setOnCompletionListener(MediaPlayer::release);
        button_sound.start();

        // i is the index of the question on screen, from 0 to 9. Each case checks answer i+1,
        // hides layout i+1, shows layout i+2 and then increments i. For example, i=3 checks
        // answerField4, hides stepLayout4, shows stepLayout5 and leaves i at 4. Once i reaches 10,
        // further presses only play the click sound.
        if (i<10)
        {


            switch (i)
            {

                case 0:
                    // openDialog is given i before the increment, so this press grades the answer
                    // in the layout that is about to be hidden, here answerField1.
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

                case 5:
                    openDialog(i);
                    stepLayout6.setVisibility(View.GONE);
                    stepLayout7.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 6:
                    openDialog(i);
                    stepLayout7.setVisibility(View.GONE);
                    stepLayout8.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 7:
                    openDialog(i);
                    stepLayout8.setVisibility(View.GONE);
                    stepLayout9.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 8:
                    openDialog(i);
                    stepLayout9.setVisibility(View.GONE);
                    stepLayout10.setVisibility(View.VISIBLE);
                    i++;
                    break;

                // Last question. After this press i is 10, so the guard above stops any further
                // step. The next button and answerField10 are hidden, so nothing more can be entered
                // or pressed.
                case 9:
                    openDialog(i);
                    stepLayout9.setVisibility(View.GONE);
                    stepLayout10.setVisibility(View.VISIBLE);
                    i++;
                    next.setVisibility(View.INVISIBLE);
                    answerField10.setVisibility(View.INVISIBLE);
                    break;
            }
        }


    }

    /**
     * Grades the field picked by i, from answerField1 at i=0 to answerField10 at i=9; any other
     * index matches no branch and shows nothing. Only lowercasing is applied, so "M" passes for
     * "m" but "mm" or " m" fails. An empty field shows no dialog, yet open_next_page still moves
     * on, so a skipped question gets no verdict.
     */
    void openDialog(int i)
    {
        // Expected letters by index: "m" for 0, 2, 3, 4 and 8, and "o" for 1, 5, 6, 7 and 9.
        if(i==0)
        {
            String yourString = answerField1.getText().toString().toLowerCase();
            if (yourString.length() > 0) {
                if (yourString.equals("m")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }

        if(i==1)
        {
            String yourString = answerField2.getText().toString().toLowerCase();
            if (yourString.length() > 0) {
                if (yourString.equals("o")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }

        if(i==2)
        {
            String yourString = answerField3.getText().toString().toLowerCase();
            if (yourString.length() > 0) {
                if (yourString.equals("m")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }

        if(i==3)
        {
            String yourString = answerField4.getText().toString().toLowerCase();
            if (yourString.length() > 0) {
                if (yourString.equals("m")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }

        if(i==4)
        {
            String yourString = answerField5.getText().toString().toLowerCase();
            if (yourString.length() > 0) {
                if (yourString.equals("m")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }

        if(i==5)
        {
            String yourString = answerField6.getText().toString().toLowerCase();
            if (yourString.length() > 0) {
                if (yourString.equals("o")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }

        if(i==6)
        {
            String yourString = answerField7.getText().toString().toLowerCase();
            if (yourString.length() > 0) {
                if (yourString.equals("o")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }

        if(i==7)
        {
            String yourString = answerField8.getText().toString().toLowerCase();
            if (yourString.length() > 0) {
                if (yourString.equals("o")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }

        if(i==8)
        {
            String yourString = answerField9.getText().toString().toLowerCase();
            if (yourString.length() > 0) {
                if (yourString.equals("m")) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }

        if(i==9)
        {
            String yourString = answerField10.getText().toString().toLowerCase();
            if (yourString.length() > 0) {
                if (yourString.equals("o")) {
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
     * Binds the ten answer fields et1 to et10 and the ten layouts linear_one to linear_ten in
     * matching order, so that index i always pairs answerField i+1 with stepLayout i+1.
     */
    private void findviews() {
        answerField1=(EditText)findViewById(R.id.et1);
        answerField2=(EditText)findViewById(R.id.et2);
        answerField3=(EditText)findViewById(R.id.et3);
        answerField4=(EditText)findViewById(R.id.et4);
        answerField5=(EditText)findViewById(R.id.et5);
        answerField6=(EditText)findViewById(R.id.et6);
        answerField7=(EditText)findViewById(R.id.et7);
        answerField8=(EditText)findViewById(R.id.et8);
        answerField9=(EditText)findViewById(R.id.et9);
        answerField10=(EditText)findViewById(R.id.et10);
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
    }

    @Override
    public void onBackPressed() {
        // Stops the track so it ends immediately on back; releasing it is left to onDestroy.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the background player, which must not be touched after this.
        mp.release();
    }


}
