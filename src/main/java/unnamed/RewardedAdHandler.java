/*
 * Two-method contract that reports whether an ad is loaded and shows it.
 */
package unnamed;

public interface RewardedAdHandler {

    boolean isLoaded();

    void show();
}
