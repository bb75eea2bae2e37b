/*
 * Walks the user through six panels and six text fields, checking one typed letter per step each
 * time the next button is tapped. onClick sends the tap to show_result, which plays a click sound,
 * passes the current position i to openDialog to check it, and then swaps the current panel for
 * the next one. openDialog compares the field for that step with its expected letter. If the field
 * is not empty, it shows the shared dialog with the correct or incorrect string. A background
 * track starts in onCreate, is stopped in onBackPressed and is released in onDestroy.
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

public class ActivityBThree extends AppCompatActivity implements View.OnClickListener{
    String level_konsa_hai;
    MediaPlayer mp;
    /**
     * Current step, from 0 to 6. show_result adds one per tap and stops changing panels once it
     * reaches 6.
     */
    int i=0;
    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;
    ImageView next;
    LinearLayout stepLayout1,stepLayout2,stepLayout3,stepLayout4,stepLayout5,stepLayout6;
    EditText answerField1,answerField2,answerField3,answerField4,answerField5,answerField6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bthree);
        findviews();
        Bundle extras=getIntent().getExtras();
        if(extras!=null)
        {
            level_konsa_hai= (String) extras.get("konsa_level");
        }

        mp = MediaPlayer.create(getApplicationContext(), R.raw.o);
        mp.start();

        // One dialog is reused for every check. openDialog sets its text before each show.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);
        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogTextview= (TextView)dialog.findViewById(R.id.texting);
        // Only the next button gets this listener, so the text fields are read when next is
        // tapped, not while the user types.
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch (id)
        {
            case R.id.next_page:
                show_result();
                break;
        }
    }

    /**
     * Makes the same panel walk as show_result, with the click sound, but checks no answer.
     */
    void open_next_page()
    {
        MediaPlayer ma = MediaPlayer.create(ActivityBThree.this, R.raw.button3);
        ma.setOnCompletionListener(MediaPlayer::release);
        ma.start();
        if(i<6)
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
                stepLayout5.setVisibility(View.GONE);
                stepLayout6.setVisibility(View.VISIBLE);
                next.setVisibility(View.INVISIBLE);
                answerField6.setVisibility(View.INVISIBLE);
                i++;
                break;
        }
    }

    /**
     * Checks the current step's answer and then moves on whether or not it was right. An empty
     * field shows no dialog and still advances. For example, with i=2 it checks answerField3,
     * hides stepLayout3, shows stepLayout4 and sets i to 3.
     */
    void show_result()
    {
        MediaPlayer ma = MediaPlayer.create(ActivityBThree.this, R.raw.button3);
        ma.setOnCompletionListener(MediaPlayer::release);
        ma.start();
        if(i<6)
        switch (i)
        {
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
            // At the last step the next button and answerField6 become invisible, and i reaches 6,
            // so no further check or panel change runs.
            case 5:
                openDialog(i);
                stepLayout5.setVisibility(View.GONE);
                stepLayout6.setVisibility(View.VISIBLE);
                next.setVisibility(View.INVISIBLE);
                answerField6.setVisibility(View.INVISIBLE);
                i++;
                break;
        }
    }

    /**
     * Checks the field for step (0 to 5) against a single expected letter; any other value
     * does nothing. The input is lowercased but not trimmed, so "L" matches "l" while " l" or "l "
     * does not.
     */
    void openDialog(int step)
    {
        // The steps are separate if blocks rather than else-if, but step holds a single value, so
        // at most one block runs.
        if(step==0)
        {
            String  expected = "l";
            String ans1= answerField1.getText().toString();
            ans1 = ans1.toLowerCase();
            if(ans1.length()>0)
            {
                if(ans1.equals(expected))
                {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                }
                else
                {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        // For example, with "H" typed, lowercasing gives "h", which equals the expected letter, so
        // the correct string is shown.
        if(step==1)
        {
            String  expected = "h";
            String ans2= answerField2.getText().toString();
            ans2 = ans2.toLowerCase();

            if(ans2.length()>0)
            {
                if(ans2.equals(expected))
                {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                }
                else
                {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if(step==2)
        {
            String  expected = "l";
            String ans3= answerField3.getText().toString();
            ans3 = ans3.toLowerCase();
            if(ans3.length()>0)
            {
                if(ans3.equals(expected))
                {
                   dialogTextview.setText(R.string.correct);
                    dialog.show();
                }
                else
                {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if(step==3)
        {
            String  expected = "i";
            String ans4= answerField4.getText().toString();
            ans4=ans4.toLowerCase();
            if(ans4.length()>0) {
                if (ans4.equals(expected)) {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                } else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if(step==4)
        {
            String  expected = "e";
            String ans5= answerField5.getText().toString();
            ans5=ans5.toLowerCase();
            if(ans5.length()>0)
            {
                if(ans5.equals(expected))
                {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                }

                else
                {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }

        if(step==5)
        {
            String  expected = "f";
            String ans6= answerField6.getText().toString();
            ans6=ans6.toLowerCase();
            if(ans6.length()>0)
            {
                if(ans6.equals(expected))
                {
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                }
                else
                {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
    }

    /**
     * This has to run before onCreate reaches next.setOnClickListener, because it is what sets
     * next.
     */
    private void findviews()
    {
        answerField1 = (EditText)findViewById(R.id.et1) ;
        answerField2 = (EditText)findViewById(R.id.et2) ;
        answerField3 = (EditText)findViewById(R.id.et3) ;
        answerField4 = (EditText)findViewById(R.id.et4) ;
        answerField5 = (EditText)findViewById(R.id.et5) ;
        answerField6 = (EditText)findViewById(R.id.et6) ;
        next=(ImageView)findViewById(R.id.next_page);
        stepLayout1=(LinearLayout)findViewById(R.id.linear_one);
        stepLayout2=(LinearLayout)findViewById(R.id.linear_two);
        stepLayout3=(LinearLayout)findViewById(R.id.linear_three);
        stepLayout4=(LinearLayout)findViewById(R.id.linear_four);
        stepLayout5=(LinearLayout)findViewById(R.id.linear_five);
        stepLayout6=(LinearLayout)findViewById(R.id.linear_six);
    }

    @Override
    public void onBackPressed() {
        // Stopping the track here silences it at once. The player itself is released only in
        // onDestroy.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }
}
