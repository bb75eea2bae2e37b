/*
 * Checks six typed answers at once against fixed strings when the next button is tapped. onClick
 * sends the tap to check_answers, which plays a click sound. It passes 0 to openDialog only when
 * every field is non-empty and equals its expected value, and 1 otherwise. openDialog turns that
 * code into the correct or incorrect string on one shared dialog. A background track runs from
 * onCreate until onBackPressed stops it, and onDestroy releases it.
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
import android.widget.TextView;

import obmelor.app.com.navjeevannew.R;

public class ActivityCEight extends AppCompatActivity implements View.OnClickListener{
    String level_konsa_hai;
    MediaPlayer mp;
    int i=0;
    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;
    ImageView next;
    EditText answerField1,answerField2,answerField3,answerField4,answerField5,answerField6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceight);

        Bundle extras=getIntent().getExtras();
        if(extras!=null)
        {
            level_konsa_hai= (String) extras.get("konsa_level");
        }
        // This has to come before next.setOnClickListener below, which needs the field it fills.
        findviews();
        mp = MediaPlayer.create(getApplicationContext(), R.raw.h);
        mp.start();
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
        next.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch (id)
        {
            case R.id.next_page:
                check_answers();
                break;
        }
    }

    void check_answers()
    {
        // The click sound plays on every tap, right or wrong, and the player releases itself when
        // the sound ends.
        MediaPlayer ma = MediaPlayer.create(ActivityCEight.this, R.raw.button3);
        ma.setOnCompletionListener(MediaPlayer::release);
        ma.start();
        // If any field is empty, the incorrect message is shown without comparing the others.
        if(answerField1.getText().length()>0
                && answerField2.getText().length()>0
                && answerField3.getText().length()>0
                && answerField4.getText().length()>0
                && answerField5.getText().length()>0
                && answerField6.getText().length()>0)
        {
            // Matches are exact strings, with no trimming or number parsing, so "01" or "1 " in
            // the first field counts as wrong. The nesting stops at the first mismatch, and every
            // mismatch shows the same incorrect message, so the user is not told which field
            // failed.
            if(answerField1.getText().toString().equals("1")) {
                if (answerField2.getText().toString().equals("9")) {
                    if (answerField3.getText().toString().equals("10")) {
                        if (answerField4.getText().toString().equals("15")) {
                            if (answerField5.getText().toString().equals("18")) {
                                if (answerField6.getText().toString().equals("25")) {
                                    openDialog(0);
                                } else {
                                    openDialog(1);
                                }
                            } else {
                                openDialog(1);
                            }
                        } else {
                            openDialog(1);
                        }
                    } else {
                        openDialog(1);
                    }
                } else {
                    openDialog(1);
                }
            } else {
                openDialog(1);
            }
        }
        else {
            openDialog(1);
        }
    }

    /**
     * 0 means all six answers matched. Any other value shows the incorrect string.
     */
    void openDialog(int problem)
    {
        if(problem==0){
            dialogTextview.setText(R.string.correct);
            dialog.show();
        }

        else{
            dialogTextview.setText(R.string.incorrect);
            dialog.show();
        }
    }

    private void findviews()
    {
        answerField1 = (EditText)findViewById(R.id.et1) ;
        answerField2 = (EditText)findViewById(R.id.et2) ;
        answerField3 = (EditText)findViewById(R.id.et3) ;
        answerField4 = (EditText)findViewById(R.id.et4) ;
        answerField5 = (EditText)findViewById(R.id.et5) ;
        answerField6 = (EditText)findViewById(R.id.et6) ;
        next=(ImageView)findViewById(R.id.next_page);
    }
}
