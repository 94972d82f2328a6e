package unnamed;

import java.security.SecureRandom;

public final class ThreadLocalFactory {

    /**
     * Each call returns a new, independently seeded generator.
     */
    public static SecureRandom create() {
        return new SecureRandom();
    }
}
