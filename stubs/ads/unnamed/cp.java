// Stand-in for the AdMob SDK (see README), under the names this app uses.
package unnamed;

/** An ad size; g is the standard banner. */
public class cp {
    public static final cp g = new cp();
}
