/*
 * Keeps one Room database named EdgeScreen per process behind a synchronized lazy singleton, and
 * seeds edge-screen rows from two string-array resources. The nested background task first copies
 * the settings array into the static nameList. It then builds one EdgeScreenEntity per name,
 * flagging the entity when checkName finds that name in the list, and inserts it through the
 * singleton's DAO.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.db;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseClient {

    private AppDataBase appDatabase;
    private Context mCtx;
    private static DatabaseClient mInstance;
    /**
     * Static, so every task run appends to this same list; repeated entries don't change what
     * contains() returns.
     */
    static List<String> nameList = new ArrayList<>();

    private DatabaseClient(Context mCtx) {

        this.mCtx = mCtx;

        appDatabase = Room.databaseBuilder(mCtx, AppDataBase.class, "EdgeScreen")
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        super.onCreate(db);
                    }
                }).build();
    }

    /**
     * Synchronized so that concurrent first calls build only one client; the first caller's
     * context is kept and later contexts are ignored.
     */
    public static synchronized DatabaseClient getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(mCtx);
        }
        return mInstance;
    }

    public AppDataBase getAppDatabase() {
        return appDatabase;
    }

    private static boolean checkName(String name) {
        return nameList.contains(name);
    }

    private static class setEdgeScreenData extends AsyncTask<Void, Void, Void> {

        Context context;

        public setEdgeScreenData(Context mCtx) {
            this.context = mCtx;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String[] EdgeScreenName = context.getResources().getStringArray(R.array.EdgeScreenName);
            String[] EdgeScreenSettings = context.getResources().getStringArray(R.array.EdgeScreenSettings);

            // Must run before the loop because checkName reads this list: with settings {A} and
            // names {A, B}, row A gets true and row B gets false.
            nameList.addAll(Arrays.asList(EdgeScreenSettings));
            for (int i = 0; i < EdgeScreenName.length; i++) {
                EdgeScreenEntity entity = new EdgeScreenEntity();
                entity.setEDGE_SCREEN_NAME(EdgeScreenName[i]);
                entity.setEDGE_SCREEN_NAME_SELECTED(true);
                entity.setEDGE_SCREEN_SETTING(checkName(EdgeScreenName[i]));
                // Stores ordinal 2; background color and image are left unset, as 0 and null.
                entity.setEDGE_SCREEN_BG_TYPE(EdgeBackgroundType.DEFAULT.ordinal());
                getInstance(context).getAppDatabase().edgeScreenDao().insert(entity);
            }
            return null;
        }
    }
}
