/*
 * Gives tests two ways to wait on the main looper: until, which stops as soon as a condition
 * holds, and settle, which always runs for a fixed time.
 */
package standin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Test helper: runs the main looper until a condition holds, as the app's answers arrive. */
public class Await {

    public static void until(String what, Callable<Boolean> condition) throws Exception {
        // Each round runs the queued main-looper tasks, then checks, then sleeps 20 ms so other
        // threads can progress; after 15 s the test fails naming what it waited for.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper for a while, for answers that must change nothing. */
    public static void settle() throws Exception {
        // 50 rounds of 20 ms give late answers about a second to show up.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
