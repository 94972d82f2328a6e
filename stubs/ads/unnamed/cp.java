// Stand-in for the AdMob SDK (see README), under the names this app uses.
package unnamed;

/** An ad size; g is the standard 320 x 50 banner. */
public class cp {
    public static final cp g = new cp(320, 50);

    public final int width;
    public final int height;

    public cp(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
