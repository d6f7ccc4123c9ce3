package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.os.AsyncTask;

/**
 * Runs database work off the main thread, where Room refuses it, then its follow-up on the main
 * thread.
 */
public class DatabaseTask extends AsyncTask<Void, Void, Void> {

    private final Runnable work;
    private final Runnable then;

    public DatabaseTask(Runnable work, Runnable then) {
        this.work = work;
        this.then = then;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        work.run();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        then.run();
    }
}
