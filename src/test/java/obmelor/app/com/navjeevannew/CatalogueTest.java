/*
 * Checks the level home's catalogue against PublisherStub, which is started again before each
 * test. The helpers open a level and wait for its loading dialog to close, read the names in a
 * grid's attached cells, cut the network and read a view's visibility. The tests cover which feed
 * each level reads, how missing and empty sections are hidden, the offline case, closing the
 * screen early, and where a tap on a cell leads.
 */
package obmelor.app.com.navjeevannew;

import static obmelor.app.com.navjeevannew.Screens.open;
import static obmelor.app.com.navjeevannew.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import publisher.PublisherStub;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Gives each test its own directory, deleted afterwards, from which a made-up feed can be
     * served.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startPublisher() throws Exception {
        PublisherStub.start();
    }

    /** Opens the level home and waits until its feed has been handled. */
    static Activity home(String level) throws InterruptedException {
        // The launcher case passes null, and getLevel then answers "levelone".
        Activity screen = open(WhatsappFragmentation.class, level);
        // A loading dialog must have been shown, since getLatestDialog returns null when none was.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /** The video names the grid shows. */
    static List<String> names(Activity screen, int grid) {
        // Only attached cells are counted, so the expected lists assume every cell fits on the
        // screen.
        RecyclerView view = screen.findViewById(grid);
        List<String> names = new ArrayList<>();
        for (int k = 0; k < view.getChildCount(); k++) {
            names.add(((TextView) view.getChildAt(k)).getText().toString());
        }
        return names;
    }

    private static void goOffline() {
        // With no active network info the app sees no connection at all.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static int shows(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void launcherWithoutALevelShowsLevelOnesCatalogue() throws Exception {
        Activity screen = home(null);
        assertEquals(Arrays.asList("twinkle_twinkle", "baa_baa_black_sheep", "humpty_dumpty"),
                names(screen, R.id.rhyme_recycler));
        assertEquals(Arrays.asList("letter_a", "letter_b"), names(screen, R.id.alphabets_recycler));
        assertEquals(Arrays.asList("thirsty_crow"), names(screen, R.id.stories_recycler));
        // Sections the feed lacks hide heading and grid; an empty one hides only its grid.
        for (int id : new int[] {R.id.tv345, R.id.genral_recycler, R.id.tv635, R.id.phonic_recycler,
                R.id.number_recycler}) {
            assertEquals(View.GONE, shows(screen, id));
        }
        assertEquals(View.VISIBLE, shows(screen, R.id.tv185));
    }

    @Test
    public void levelTwoReadsItsOwnFeed() throws Exception {
        Activity screen = home("leveltwo");
        // Level two's names differ from level one's, which shows that the level picks the feed.
        assertEquals(Arrays.asList("jack_and_jill", "hickory_dickory"), names(screen, R.id.rhyme_recycler));
        assertEquals(Arrays.asList("fruits", "animals"), names(screen, R.id.genral_recycler));
        assertEquals(Arrays.asList("sound_a"), names(screen, R.id.phonic_recycler));
        assertEquals(Arrays.asList("counting_1_to_10"), names(screen, R.id.number_recycler));
    }

    @Test
    public void offlineSaysSoAndSendsNothing() {
        goOffline();
        open(WhatsappFragmentation.class, "levelone");
        // The toast text is compared exactly, capitals included.
        assertEquals("Internet Not Available", ShadowToast.getTextOfLatestToast());
        // No dialog at all means the loading step never began.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingBeforeTheFeedArrivesClosesTheLoadingDialog() throws Exception {
        // A publisher that takes the request and never answers.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Port 0 took any free port, and the socket queues connections in its backlog but
            // never reads them. Pointing the HTTPS proxy port at it makes the feed request hang.
            System.setProperty("https.proxyPort", String.valueOf(silent.getLocalPort()));
            open(WhatsappFragmentation.class, "levelone");
            // The dialog is still up because no answer can come.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            Screens.close();
            // Closing the screen must dismiss the dialog and not leave it over a window that is
            // gone.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Runs in finally, so PublisherStub is started again even when an assertion fails.
            PublisherStub.start();
        }
    }

    @Test
    public void feedWithoutRhymesHidesTheRhymesGridAndFillsNothing() throws Exception {
        File feed = new File(folder.getRoot(), "api/app/app_video.json");
        feed.getParentFile().mkdirs();
        // A feed with an alphabets section of one entry and no rhymes section.
        Files.write(feed.toPath(), "{\"video_array_alphabets\": [{\"id\": \"1\", \"name\": \"a\", \"url\": \"a\"}]}".getBytes());
        // Points PublisherStub at the temporary folder for this test only.
        System.setProperty("publisher.root", folder.getRoot().getPath());
        try {
            Activity screen = home("levelone");
            assertEquals(View.GONE, shows(screen, R.id.rhyme_recycler));
            // The alphabets entry that the feed does carry is not shown either, because without
            // rhymes no grid is filled.
            assertEquals(0, names(screen, R.id.alphabets_recycler).size());
        } finally {
            // Cleared in finally, so later tests read the normal feeds.
            System.clearProperty("publisher.root");
        }
    }

    @Test
    public void tapPlaysAVideoOnTheDeviceElseDownloadsItElseSaysOffline() throws Exception {
        Activity screen = home("leveltwo");
        File onDevice = new File(Environment.getExternalStorageDirectory(),
                "Navjeevan/buddingbeaver/leveltwo/videos/jack_and_jill.mp4");
        onDevice.getParentFile().mkdirs();
        // An empty file already counts as being on the device, so the first tap plays the video
        // instead of downloading it.
        onDevice.createNewFile();
        RecyclerView rhymes = screen.findViewById(R.id.rhyme_recycler);

        rhymes.getChildAt(0).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(onDevice.toString(), play.getStringExtra("filename"));
        assertEquals("leveltwo", play.getStringExtra("konsa_level"));

        // hickory_dickory has no file on the device, so the same grid sends it to DownloadActivity
        // with the page "videos".
        rhymes.getChildAt(1).performClick();
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("hickory_dickory", download.getStringExtra("keyname"));
        assertEquals("leveltwo", download.getStringExtra("konsa_level"));
        assertEquals("videos", download.getStringExtra("konsa_page"));

        goOffline();
        // Offline, a tap on a missing video starts nothing and shows its own toast, worded apart
        // from the home's.
        rhymes.getChildAt(1).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Internet not Connected", ShadowToast.getTextOfLatestToast());
    }
}
