// Stand-in for the AdMob SDK (see README), under the names this app uses.
package unnamed;

/** Told when the ads SDK has initialized. */
public interface rq {
    void a(qq initializationStatus);
}
