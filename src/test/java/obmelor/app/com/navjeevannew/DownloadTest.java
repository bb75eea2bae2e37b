/*
 * Drives DownloadActivity with PublisherStub started before each test. download builds the screen
 * through setup, checks its placeholder text and waits until the screen is finishing, which
 * happens both after a file is written and after a failure. The first test starts from a real tap
 * in the catalogue, so the extras come from the home screen. It compares the saved bytes with the
 * file PublisherStub serves, then taps again to see the file played without a second download.
 */
package obmelor.app.com.navjeevannew;

import static obmelor.app.com.navjeevannew.CatalogueTest.home;
import static obmelor.app.com.navjeevannew.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import publisher.PublisherStub;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Before
    public void startPublisher() throws Exception {
        PublisherStub.start();
    }

    /** Runs the download screen for the intent until it finishes. */
    private static Activity download(Intent intent) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The first child of the content view is the layout's text, which shows while the request
        // runs.
        assertEquals("Downloading video…", ((TextView) content.getChildAt(0)).getText().toString());
        // isFinishing turns true only once finish has been called, after the response or the error
        // has been handled.
        waitUntil(screen::isFinishing);
        return screen;
    }

    @Test
    public void aTappedVideoIsDownloadedAndPlayedThenPlayedFromTheDevice() throws Exception {
        Activity home = home("levelone");
        RecyclerView rhymes = home.findViewById(R.id.rhyme_recycler);
        rhymes.getChildAt(0).performClick();
        Activity screen = download(shadowOf(home).getNextStartedActivity());

        File file = new File(Environment.getExternalStorageDirectory(),
                "Navjeevan/buddingbeaver/levelone/videos/twinkle_twinkle.mp4");
        // The saved file must match the served file byte for byte, so the whole body has to be
        // written unchanged.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/www/api/app/levelone/videos/twinkle_twinkle.mp4")),
                Files.readAllBytes(file.toPath()));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(file.toString(), play.getStringExtra("filename"));
        assertEquals("levelone", play.getStringExtra("konsa_level"));

        // The file now exists, so the same tap starts VideoPlayer directly.
        rhymes.getChildAt(0).performClick();
        assertEquals(VideoPlayer.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVideoThePublisherLacksLeavesNoFileAndSaysSo() throws Exception {
        // No "username_kya_hai" extra is given, since nothing gets played.
        Activity screen = download(new Intent().putExtra("keyname", "no_such_video")
                .putExtra("konsa_level", "levelone").putExtra("konsa_page", "videos"));
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        // No file is left, since deliverResponse, the only place that writes one, never runs on an
        // error.
        assertFalse(new File(Environment.getExternalStorageDirectory(),
                "Navjeevan/buddingbeaver/levelone/videos/no_such_video.mp4").exists());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void videoPlayerPlaysTheGivenFile() {
        // The file need not exist, because the video view's shadow only records the path.
        String file = new File(Environment.getExternalStorageDirectory(), "v.mp4").toString();
        Activity screen = Robolectric.buildActivity(VideoPlayer.class, new Intent()
                .putExtra("filename", file).putExtra("konsa_level", "levelone")).setup().get();
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.video_view));
        assertEquals(file, video.getVideoPath());
        // START shows that start was called after the path was set.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
