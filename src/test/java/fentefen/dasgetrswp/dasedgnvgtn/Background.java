package fentefen.dasgetrswp.dasedgnvgtn;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Lets the app's AsyncTasks and what they post to the main thread run to their end. */
public final class Background {

    private Background() {
    }

    public static void settle() {
        for (int round = 0; round < 10; round++) {
            CountDownLatch latch = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
            await(latch);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs trigger and what it posts to the main thread while the background queue is held, then
     * lets the background work it started end, but not what that work posts to the main thread.
     */
    public static void workerOnly(Runnable trigger) {
        CountDownLatch hold = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> await(hold));
        trigger.run();
        shadowOf(Looper.getMainLooper()).idle();
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        hold.countDown();
        await(done);
    }

    private static void await(CountDownLatch latch) {
        try {
            if (!latch.await(20, TimeUnit.SECONDS)) {
                throw new AssertionError("background work did not finish");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
