/*
 * Checks that ProviderFactory returns what its supplier gives and throws NullPointerException with
 * the @Provides message on null. Also checks that ThreadLocalProvider keeps one object per thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ProviderFactoryTest {

    @Test
    public void returnsServiceAndRejectsNull() {
        ModuleService service = new ModuleService() { };
        assertSame(service, new ProviderFactory(() -> service).get());
        ProviderFactory factory = new ProviderFactory(() -> null);
        NullPointerException e = assertThrows(NullPointerException.class, factory::get);
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
    }

    @Test
    public void threadLocalValueIsPerThread() throws InterruptedException {
        ThreadLocalProvider provider = new ThreadLocalProvider();
        Object mine = provider.get();
        assertSame(mine, provider.get());
        Object[] other = new Object[1];
        // An array holds the other thread's value because a lambda can only capture effectively
        // final locals; join makes the write visible before the check.
        Thread thread = new Thread(() -> other[0] = provider.get());
        thread.start();
        thread.join();
        assertNotSame(mine, other[0]);
    }
}
