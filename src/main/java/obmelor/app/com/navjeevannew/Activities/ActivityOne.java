/*
 * Runs a nine-picture colour-sorting game in which each picture is answered by tapping yellow or
 * green. An answer shows the chosen colour, a correct or incorrect result, and a next button where
 * the colour buttons were. currentIndex is the shared position: image_konsi_hai judges answers by
 * it, and agli_tasveer advances it and restores the colour buttons. After the ninth picture, next
 * opens WhatsappFragmentation with the level value received at start. An opening sound plays from
 * onCreate, is stopped on back and is released in onDestroy.
 */
package obmelor.app.com.navjeevannew.Activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import obmelor.app.com.navjeevannew.R;
import obmelor.app.com.navjeevannew.WhatsappFragmentation;

public class ActivityOne extends AppCompatActivity implements View.OnClickListener {
    Button yellow_btn,green_btn,next_btn;
    ImageView image,color_box;
    TextView result_kya_hai;
    LinearLayout color_butons;
    MediaPlayer mp;
    /**
     * Drawable ids in play order. currentIndex starts at 0, marks the picture on screen and runs
     * up to 8.
     */
    private int[] imageArray;
    private int currentIndex;
    String level_konsa_hai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);
        findviews();

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            level_konsa_hai = (String) extras.get("konsa_level");  //Getting data from previous activity
        }

        mp = MediaPlayer.create(getApplicationContext(),R.raw.aaa);
        mp.start();

        imageArray = new int[9];
        imageArray[0] = R.drawable.opt1;
        imageArray[1] = R.drawable.opt2;
        imageArray[2] = R.drawable.opt3;
        imageArray[3] = R.drawable.opt4;
        imageArray[4] = R.drawable.opt5;
        imageArray[5] = R.drawable.opt6;
        imageArray[6] = R.drawable.opt7;
        imageArray[7] = R.drawable.opt8;
        imageArray[8] = R.drawable.opt9;
        // The first picture is shown without a tag; agli_tasveer sets tags only on later pictures.
        image.setImageResource(imageArray[0]);

        yellow_btn.setOnClickListener(this);
        next_btn.setOnClickListener(this);
        green_btn.setOnClickListener(this);

        // Next stays hidden until an answer is given, so a picture cannot be skipped without
        // answering.
        next_btn.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // There is no default case, so taps on other ids do nothing.
        switch(v.getId())
        {
            case R.id.green:
                perform_activity("green");
                break;

            case R.id.yellow:
                perform_activity("yellow");
                break;

            case R.id.next:
                agli_tasveer();
                break;
        }
    }

    void perform_activity(String a)
    {
        MediaPlayer mp1 = MediaPlayer.create(this,R.raw.button3);
        mp1.setOnCompletionListener(MediaPlayer::release);
        mp1.start();
        image_konsi_hai(a);
        // INVISIBLE rather than GONE keeps the buttons' space, so the rest of the layout holds its
        // place while next is shown.
        color_butons.setVisibility(View.INVISIBLE);
        next_btn.setVisibility(View.VISIBLE);
        result_kya_hai.setVisibility(View.VISIBLE);
    }

    private void agli_tasveer()
    {
        color_box.setVisibility(View.GONE);
        next_btn.setVisibility(View.GONE);
        color_butons.setVisibility(View.VISIBLE);
        result_kya_hai.setVisibility(View.INVISIBLE);
        // At currentIndex 7, next shows imageArray[8] and currentIndex becomes 8. Once that
        // picture is answered, the next tap fails this check and leaves the screen, so each of the
        // nine pictures is answered once.
        if(currentIndex<8)
        {
            image.setImageResource(imageArray[currentIndex + 1]);
            // The tag holds the new drawable id written as decimal text.
            String a = String.valueOf(imageArray[currentIndex +1]);
            currentIndex++;
            image.setTag(a);

        }else
            {
                Intent intent = new Intent(this,WhatsappFragmentation.class);
                intent.putExtra("konsa_level",level_konsa_hai);
                startActivity(intent);
                // Finishing drops this screen from the back stack, and onDestroy then releases the
                // opening sound.
                finish();
            }
    }

    private void image_konsi_hai(String inputc)
    {
        // Example: at currentIndex 4 (opt5), yellow shows incorrect and green shows correct, while
        // at currentIndex 2 (opt3) it is the other way round.
        if(inputc.equals("yellow"))
        {
            color_box.setVisibility(View.VISIBLE);
            color_box.setBackgroundColor(getResources().getColor(R.color.yellow));
            /*If currentIndex equals 4 or 7 and its pressed by yellow color then result is incorrect*/
            if(currentIndex == 4 || currentIndex == 7)
            {
                result_kya_hai.setText(R.string.incorrect);
                result_kya_hai.setVisibility(View.VISIBLE);
            }
            else
            {
                result_kya_hai.setText(R.string.correct);
            }
            result_kya_hai.setVisibility(View.VISIBLE);
        }
        else
        {
            // Reached for any value other than "yellow"; onClick passes only "green" here.
            color_box.setVisibility(View.VISIBLE);
            color_box.setBackgroundColor(getResources().getColor(R.color.green));
            if(currentIndex == 4 || currentIndex == 7)
            {
                result_kya_hai.setText(R.string.correct);
                result_kya_hai.setVisibility(View.VISIBLE);
            }
            else
            {
                result_kya_hai.setText(R.string.incorrect);
            }
            result_kya_hai.setVisibility(View.VISIBLE);
        }
    }

    private void findviews() {
        image = (ImageView)findViewById(R.id.img);
        yellow_btn = (Button)findViewById(R.id.yellow);
        green_btn = (Button)findViewById(R.id.green);
        next_btn = (Button)findViewById(R.id.next);
        color_box = (ImageView)findViewById(R.id.color_box);
        result_kya_hai = (TextView)findViewById(R.id.result);
        color_butons = (LinearLayout)findViewById(R.id.color_buttons);
    }

    @Override
    public void onBackPressed()
    {
        mp.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }

}
