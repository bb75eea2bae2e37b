package obmelor.app.com.navjeevannew;

/**
 * Implemented by the activity that hosts ChatFragment, which reads the level to show from it.
 */
public interface DataFragmentLevel {
    /**
     * One of "levelone", "leveltwo" or "levelthree"; never null.
     */
    String getLevel();
}
