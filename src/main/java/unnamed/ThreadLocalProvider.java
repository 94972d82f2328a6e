/*
 * Per-thread holder whose value ThreadLocalFactory creates on each thread's first get.
 */
package unnamed;

public final class ThreadLocalProvider extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return ThreadLocalFactory.create();
    }
}
