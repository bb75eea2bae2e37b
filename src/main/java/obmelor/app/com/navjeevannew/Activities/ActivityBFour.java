/*
 * Grades typed answers one step at a time behind a single next button, with a background track
 * playing. A press of next_page reaches open_next_page through onClick; it plays a click, grades
 * the current field through openDialog and then swaps the visible step layout. The index i, shared
 * by both methods, decides which field is graded and which layouts change. The background player
 * lives from onCreate until it is stopped on back and released in onDestroy.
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
 * Six one-letter questions, each in its own layout, stepLayout1 to stepLayout6, shown one at a
 * time. Pressing next_page checks the answer on screen, shows the verdict and moves to the next
 * question.
 */
public class ActivityBFour extends AppCompatActivity implements View.OnClickListener
 {
     /**
      * The next_page image; its click listener is the only one in this activity, and case 5 hides
      * it after the last question.
      */
     ImageView  next;
     /**
      * One Dialog is reused for all six verdicts, with its text replaced before each show.
      */
     Dialog dialog;
     Button dialogButton;
     TextView dialogTextview;
     /**
      * answerFieldN is graded only when i is N-1, for example answerField3 at i=2.
      */
     EditText answerField1,answerField2,answerField3,answerField4,answerField5,answerField6;
     /**
      * Step layouts bound from linear_one to linear_six; each press hides one and shows the next.
      */
     LinearLayout stepLayout1,stepLayout2,stepLayout3,stepLayout4,stepLayout5,stepLayout6;
     /**
      * Question index, 0 to 6, raised only in open_next_page and never reset.
      */
     int i=0;
     MediaPlayer mp;
     /**
      * konsa_level extra from the launching intent; null when there are no extras.
      */
     String level_konsa_hai;

     @Override
     protected void onCreate(Bundle savedInstanceState)
     {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_bfour);

         findviews();

         Bundle extras=getIntent().getExtras();
         if (extras!=null)
         {
             level_konsa_hai=(String) extras.get("konsa_level");
         }

         // The background track starts on creation and plays until back or destruction.
         mp=MediaPlayer.create(getApplicationContext(),R.raw.o);
         mp.start();

         dialog=new Dialog(this);
         dialog.setContentView(R.layout.acti_four_custom_dialog);
         dialogButton=(Button)dialog.findViewById(R.id.dialogButtonOK);
         // OK only dismisses the dialog; the step layouts switch when next is pressed, before the
         // user closes the verdict.
         dialogButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dialog.dismiss();
             }
         });
         dialogTextview=(TextView)dialog.findViewById(R.id.texting);

         // The listener is attached only after findviews and the dialog setup, so the first press
         // finds every field it needs.
         next.setOnClickListener(this);
     }



     @Override
     public void onClick(View v)
     {
         if (v.getId() == R.id.next_page)
         {
             open_next_page();
         }


     }


     void  open_next_page()
     {
         // Each press creates its own click player, which releases itself when playback completes.
         final MediaPlayer button_sound=MediaPlayer.create(this,R.raw.button3);
         button_sound.setOnCompletionListener(MediaPlayer::release);
         button_sound.start();

         // i is the index of the question on screen, from 0 to 5. Each case checks answer i+1,
         // hides layout i+1, shows layout i+2 and then increments i. For example, i=2 checks
         // answerField3, hides stepLayout3, shows stepLayout4 and leaves i at 3. Once i reaches 6,
         // further presses only play the click sound.
         if (i<6)
         {


             switch (i)
             {

                 case 0:
                     // openDialog runs with i before it is raised, so the first press grades
                     // answerField1 and only then hides stepLayout1.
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

                 // Last question. After this press i is 6, so the guard above stops any further
                 // step. The next button and answerField6 are hidden, so nothing more can be entered
                 // or pressed.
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
      * Lowercases the field chosen by i and compares it with one letter: "s" for 0 and 4, "j" for
      * 1 and 5, "u" for 2 and 3. So "S" passes at i=0 but " s" does not, because nothing is
      * trimmed. An empty field shows no dialog, even though the step still advances. An index
      * outside 0 to 5 matches no branch.
      */
     void openDialog(int i)
     {
         if(i==0)
         {
                 String yourString = answerField1.getText().toString().toLowerCase();
                 if (yourString.length() > 0) {
                     if (yourString.equals("s")) {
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
                     if (yourString.equals("j")) {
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
                     if (yourString.equals("u")) {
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
                     if (yourString.equals("u")) {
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
                     if (yourString.equals("s")) {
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
                     if (yourString.equals("j")) {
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
      * Ids et1 to et6 and linear_one to linear_six are bound in matching order, so index i always
      * pairs answerField i+1 with stepLayout i+1.
      */
     private void findviews() {
         answerField1=(EditText)findViewById(R.id.et1);
         answerField2=(EditText)findViewById(R.id.et2);
         answerField3=(EditText)findViewById(R.id.et3);
         answerField4=(EditText)findViewById(R.id.et4);
         answerField5=(EditText)findViewById(R.id.et5);
         answerField6=(EditText)findViewById(R.id.et6);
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
         // Stopping before finish ends the track immediately; the player is released in onDestroy.
         mp.stop();
         finish();
     }

     @Override
     protected void onDestroy() {
         super.onDestroy();
         // Releases the background player; mp must not be used afterwards.
         mp.release();
     }


}
