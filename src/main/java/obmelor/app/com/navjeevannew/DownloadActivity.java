/*
 * Fetches the video with a Volley GET whose path repeats the local folder layout of level, page
 * and name, so the same three extras decide both the address and the file under external storage.
 * parseNetworkResponse hands the raw body on unchanged. deliverResponse, which Volley runs on the
 * main thread, writes the body, starts VideoPlayer with the path, the user name and the level, and
 * then finishes. A network error and a failed write both end in failed, which starts nothing.
 */
package obmelor.app.com.navjeevannew;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downloads one video from the publisher into the folder where ChatFragment looks for it, then
 * plays it. Extras: "keyname" (the video's name), "konsa_level", "konsa_page" (the folder, such as
 * "videos") and "username_kya_hai", which is handed on to the player.
 */
public class DownloadActivity extends AppCompatActivity {
    /**
     * Created in onCreate and stopped in onDestroy, so the queue lives exactly as long as the
     * screen.
     */
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        final Intent intent = getIntent();
        final String level = intent.getStringExtra("konsa_level");
        final String page = intent.getStringExtra("konsa_page");
        // A null "keyname" concatenates to "null.mp4", and "twinkle_twinkle" gives
        // "twinkle_twinkle.mp4".
        final String name = intent.getStringExtra("keyname") + ".mp4";
        // For level "levelone" and page "videos" this is
        // Navjeevan/buddingbeaver/levelone/videos/twinkle_twinkle.mp4, the same path where a file
        // already on the device is played without a download.
        final File file = new File(Environment.getExternalStorageDirectory(),
                "Navjeevan/buddingbeaver/" + level + "/" + page + "/" + name);

        Request<byte[]> request = new Request<byte[]>(Request.Method.GET,
                "https://www.publisher.example/api/app/" + level + "/" + page + "/" + name,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        failed();
                    }
                }) {
            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                // The null cache entry keeps Volley from storing the video in its cache, and the
                // bytes go straight to deliverResponse.
                return Response.success(response.data, null);
            }

            @Override
            protected void deliverResponse(byte[] video) {
                // The file is written only once the whole video has arrived, and removed if
                // writing fails, so the catalogue never finds a partial file to play.
                file.getParentFile().mkdirs();
                // Try-with-resources closes the stream on both paths, so on failure the stream is
                // already closed when the file is deleted.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(video);
                } catch (IOException e) {
                    file.delete();
                    failed();
                    return;
                }
                Intent popup = new Intent(DownloadActivity.this, VideoPlayer.class);
                popup.putExtra("filename", file.toString());
                popup.putExtra("username_kya_hai", intent.getStringExtra("username_kya_hai"));
                popup.putExtra("konsa_level", level);
                startActivity(popup);
                finish();
            }
        };
        queue = Volley.newRequestQueue(this);
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue ends its dispatcher threads when the screen goes away.
        queue.stop();
    }

    /**
     * Reached from both the error listener and a failed write, each on the main thread, so the
     * toast can be shown directly.
     */
    private void failed() {
        Toast.makeText(this, "Download failed", Toast.LENGTH_LONG).show();
        finish();
    }
}
