/*
 * Installs the media info provider once, at application start, before any screen can create a
 * player.
 */
package obmelor.app.com.navjeevannew;

import android.app.Application;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The application under Robolectric, the host that runs the app here (robolectric.properties
 * names it, for the tests and for Start alike). It gives every media file a length, as a device
 * does, so that MediaPlayer.create returns a player.
 */
public class RobolectricHost extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Every source gets a length of 100 ms and no preparation delay, whatever source is named.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }
}
