/*
 * Runs a five-step typed-answer exercise. Each tap on next plays a click, lets openDialog grade
 * the answer field for the step in counter i, then hides that row and shows the next. openDialog
 * lowercases the text and compares it with a fixed digit string. It shows correct or incorrect
 * text in one shared dialog, and a blank answer gets no dialog. After the fifth grading, the next
 * image is hidden.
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

public class ActivityBSeven extends AppCompatActivity implements View.OnClickListener {

    /**
     * Row k pairs with answerFieldk, which is graded when i equals k-1.
     */
    LinearLayout rowLayout1, rowLayout2, rowLayout3, rowLayout4, rowLayout5, rowLayout6;
    EditText answerField1, answerField2, answerField3, answerField4, answerField5, answerField6;
    ImageView next;

    /**
     * Step index from 0 to 4. It becomes 5 after the last tap, when next is already hidden.
     */
    int i = 0;
    MediaPlayer mp;
    Dialog dialog;
    Button dialogButton;
    TextView dialogTextview;

    String level_konsa_hai;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bseven);
        findviews();
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            level_konsa_hai=(String) bundle.get("konsa_level");
        }
        // Background clip started here, stopped in onBackPressed and released in onDestroy.
        mp= MediaPlayer.create(getApplicationContext(), R.raw.mmm);
        mp.start();
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.acti_four_custom_dialog);
        dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        // This listener only dismisses the dialog, so it can be attached before dialogTextview is
        // looked up. The text view is first used in openDialog.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogTextview = (TextView) dialog.findViewById(R.id.texting);
        next.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.next_page:
                open_next_page();
                break;
            default:
                break;
        }
    }

    void open_next_page(){
        // This local player shadows the field mp, leaving the background clip alone, and releases
        // itself when the click sound ends.
        MediaPlayer mp= MediaPlayer.create(ActivityBSeven.this, R.raw.button3);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        switch (i){
            case 0:
                // openDialog runs before i++ so it reads the field for the step just answered. For
                // example, the second tap grades answerField2 against 2.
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
                // Final step: field 5 is graded and no rows are swapped. Hiding next stops any
                // further taps.
                openDialog(i);
                i++;
                next.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The expected answers by step are 3, 2, 5, 1 and 4. Lowercasing leaves digits unchanged and
     * nothing is trimmed, so " 3" or "03" counts as incorrect. Empty text shows no dialog, yet
     * open_next_page still advances.
     */
    void openDialog(int ii){
        if(ii==0){
            String result=answerField1.getText().toString().toLowerCase();
            if(result.length()>0){
                if(result.equals("3")){

                    dialogTextview.setText(R.string.correct);

                    dialog.show();
                }else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if(ii==1){
            String result=answerField2.getText().toString().toLowerCase();
            if(result.length()>0){
                if(result.equals("2")){
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                }else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if(ii==2){
            String result=answerField3.getText().toString().toLowerCase();
            if(result.length()>0){
                if(result.equals("5")){
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                }else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if(ii==3){
            String result=answerField4.getText().toString().toLowerCase();
            if(result.length()>0){
                if(result.equals("1")){
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                }else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
        if(ii==4){
            String result=answerField5.getText().toString().toLowerCase();
            if(result.length()>0){
                if(result.equals("4")){
                    dialogTextview.setText(R.string.correct);
                    dialog.show();
                }else {
                    dialogTextview.setText(R.string.incorrect);
                    dialog.show();
                }
            }
        }
    }


    /**
     * Binds five fields, the next image and five rows from activity_bseven. This must run after
     * setContentView.
     */
    private void findviews() {
        answerField1 = (EditText) findViewById(R.id.et1);
        answerField2 = (EditText) findViewById(R.id.et2);
        answerField3 = (EditText) findViewById(R.id.et3);
        answerField4 = (EditText) findViewById(R.id.et4);
        answerField5 = (EditText) findViewById(R.id.et5);

        next = (ImageView) findViewById(R.id.next_page);

        rowLayout1 = (LinearLayout) findViewById(R.id.linear_one);
        rowLayout2 = (LinearLayout) findViewById(R.id.linear_two);
        rowLayout3 = (LinearLayout) findViewById(R.id.linear_three);
        rowLayout4 = (LinearLayout) findViewById(R.id.linear_four);
        rowLayout5 = (LinearLayout) findViewById(R.id.linear_five);

    }

    @Override
    public void onBackPressed() {
        // Stops the background clip before finishing. The player itself is released in onDestroy.
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the background player after the activity is torn down.
        mp.release();
    }
}
