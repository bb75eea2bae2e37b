/*
 * Loads the path from the "filename" extra into the layout's VideoView and starts playback at
 * once, and reads none of the other extras that callers send.
 */
package obmelor.app.com.navjeevannew;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

/**
 * Plays the video file named by the "filename" extra.
 */
public class VideoPlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setVideoPath(getIntent().getStringExtra("filename"));
        videoView.start();
    }
}
