// Stand-in for the AdMob SDK (see README), under the names this app uses.
package unnamed;

/** An ad request, made by its builder a. */
public class bp {

    public static class a {
        public bp a() {
            return new bp();
        }
    }
}
