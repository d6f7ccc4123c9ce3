package fentefen.dasgetrswp.dasedgnvgtn;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;

/** Database access for tests: Room refuses the main thread, so calls run on a worker. */
public final class Db {

    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private Db() {
    }

    public static <T> T get(Callable<T> call) {
        try {
            return worker.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void run(Runnable call) {
        get(() -> {
            call.run();
            return null;
        });
    }

    /** Closes the process-wide database, so the next test's application opens its own. */
    public static void reset() {
        try {
            Field field = DatabaseClient.class.getDeclaredField("mInstance");
            field.setAccessible(true);
            DatabaseClient client = (DatabaseClient) field.get(null);
            if (client != null) {
                Background.settle();
                client.getAppDatabase().close();
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
