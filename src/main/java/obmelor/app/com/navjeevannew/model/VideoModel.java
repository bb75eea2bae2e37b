/*
 * All three fields are set once in the constructor and never change. Only the name can be read,
 * and it is what the grid cells show and hand on when tapped.
 */
package obmelor.app.com.navjeevannew.model;

/**
 * One video of a catalogue section, as the feed lists it: its id, its name (also the name of its
 * file) and its url.
 */
public class VideoModel {
    private final String id;
    private final String name;
    private final String image;

    public VideoModel(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }
}
