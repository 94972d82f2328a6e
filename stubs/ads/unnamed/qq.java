// Stand-in for the AdMob SDK (see README), under the names this app uses.
package unnamed;

/** The ads SDK's initialization status. */
public class qq {
}
