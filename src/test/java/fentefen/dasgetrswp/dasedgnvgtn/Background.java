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
            try {
                if (!latch.await(20, TimeUnit.SECONDS)) {
                    throw new AssertionError("background work did not finish");
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
