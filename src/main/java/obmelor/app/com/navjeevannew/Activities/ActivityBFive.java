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
 * Ten one-letter questions, each in its own layout, l1 to l10, shown one at a time. Pressing
 * next_page checks the answer on screen, shows the verdict and moves to the next question.
 */
public class ActivityBFive extends AppCompatActivity implements View.OnClickListener
{
    ImageView  next;
    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;
    EditText a1,a2,a3,a4,a5,a6,a7,a8,a9,a10;
    LinearLayout l1,l2,l3,l4,l5,l6,l7,l8,l9,l10;
    int i=0;
    MediaPlayer mp;
    String level_konsa_hai;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bfive);

        findviews();

        Bundle extras=getIntent().getExtras();
        if (extras!=null)
        {
            // Stays null when the intent carries no extras.
            level_konsa_hai=(String) extras.get("konsa_level");
        }

        // The background track starts as soon as the screen opens. onBackPressed stops it.
        mp=MediaPlayer.create(getApplicationContext(),R.raw.p);
        mp.start();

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


        // Only next_page is wired to this listener, so onClick handles no other view.
        next.setOnClickListener(this);
    }



    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.next_page)
        {
            open_anotheractivity();
        }


    }


    void  open_anotheractivity()
    {
        final MediaPlayer button_sound=MediaPlayer.create(this,R.raw.button3);
        button_sound.setOnCompletionListener(MediaPlayer::release);
        button_sound.start();

        // i is the index of the question on screen, from 0 to 9. Each case checks answer i+1,
        // hides layout i+1, shows layout i+2 and then increments i. For example, i=3 checks a4,
        // hides l4, shows l5 and leaves i at 4. Once i reaches 10, further presses only play the
        // click sound.
        if (i<10)
        {


            switch (i)
            {

                case 0:
                    // The check runs before i++ so that it reads the field of the question still
                    // on screen.
                    openDialog(i);
                    l1.setVisibility(View.GONE);
                    l2.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 1:
                    openDialog(i);
                    l2.setVisibility(View.GONE);
                    l3.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 2:
                    openDialog(i);
                    l3.setVisibility(View.GONE);
                    l4.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 3:
                    openDialog(i);
                    l4.setVisibility(View.GONE);
                    l5.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 4:
                    openDialog(i);
                    l5.setVisibility(View.GONE);
                    l6.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 5:
                    openDialog(i);
                    l6.setVisibility(View.GONE);
                    l7.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 6:
                    openDialog(i);
                    l7.setVisibility(View.GONE);
                    l8.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 7:
                    openDialog(i);
                    l8.setVisibility(View.GONE);
                    l9.setVisibility(View.VISIBLE);
                    i++;
                    break;

                case 8:
                    openDialog(i);
                    l9.setVisibility(View.GONE);
                    l10.setVisibility(View.VISIBLE);
                    i++;
                    break;

                // Last question. After this press i is 10, so the guard above stops any further
                // step. The next button and a10 are hidden, so nothing more can be entered or
                // pressed.
                case 9:
                    openDialog(i);
                    l9.setVisibility(View.GONE);
                    l10.setVisibility(View.VISIBLE);
                    i++;
                    next.setVisibility(View.INVISIBLE);
                    a10.setVisibility(View.INVISIBLE);
                    break;
            }
        }


    }

    /**
     * The parameter i shadows the field and selects which EditText to check. Input is lowercased
     * before an exact comparison, so "M" passes for "m", but "m " or "mm" are marked incorrect.
     * The expected letter for each index is fixed in the matching branch below.
     */
    void openDialog(int i)
    {
        if(i==0)
        {
            String yourString = a1.getText().toString().toLowerCase();
            // An empty field shows no dialog at all. The caller still advances to the next
            // question, so a blank answer is skipped without any verdict.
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
            String yourString = a2.getText().toString().toLowerCase();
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
            String yourString = a3.getText().toString().toLowerCase();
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
            String yourString = a4.getText().toString().toLowerCase();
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
            String yourString = a5.getText().toString().toLowerCase();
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
            String yourString = a6.getText().toString().toLowerCase();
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
            String yourString = a7.getText().toString().toLowerCase();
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
            String yourString = a8.getText().toString().toLowerCase();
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
            String yourString = a9.getText().toString().toLowerCase();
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
            String yourString = a10.getText().toString().toLowerCase();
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
     * Must run after setContentView, because these lookups search that layout.
     */
    private void findviews() {
        a1=(EditText)findViewById(R.id.et1);
        a2=(EditText)findViewById(R.id.et2);
        a3=(EditText)findViewById(R.id.et3);
        a4=(EditText)findViewById(R.id.et4);
        a5=(EditText)findViewById(R.id.et5);
        a6=(EditText)findViewById(R.id.et6);
        a7=(EditText)findViewById(R.id.et7);
        a8=(EditText)findViewById(R.id.et8);
        a9=(EditText)findViewById(R.id.et9);
        a10=(EditText)findViewById(R.id.et10);
        next=(ImageView)findViewById(R.id.next_page);
        l1=(LinearLayout)findViewById(R.id.linear_one);
        l2=(LinearLayout)findViewById(R.id.linear_two);
        l3=(LinearLayout)findViewById(R.id.linear_three);
        l4=(LinearLayout)findViewById(R.id.linear_four);
        l5=(LinearLayout)findViewById(R.id.linear_five);
        l6=(LinearLayout)findViewById(R.id.linear_six);
        l7=(LinearLayout)findViewById(R.id.linear_seven);
        l8=(LinearLayout)findViewById(R.id.linear_eight);
        l9=(LinearLayout)findViewById(R.id.linear_nine);
        l10=(LinearLayout)findViewById(R.id.linear_ten);
    }

    @Override
    public void onBackPressed() {
        // Stops the track started in onCreate before closing the screen.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }


}
