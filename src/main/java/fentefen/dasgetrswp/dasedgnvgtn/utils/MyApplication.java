/*
 * Starts the ads SDK and, on the first run, fills the database with default browser links, edge
 * screens and quick settings. onCreate reads a first-run flag from shared preferences; while it is
 * true, three AsyncTasks each clear a group of tables and insert rows built from string-array
 * resources. The tasks are started with execute(), which runs them one after another on
 * AsyncTask's serial executor, so the quick-settings task finishes last and its onPostExecute
 * turns the flag off on the main thread.
 */
package fentefen.dasgetrswp.dasedgnvgtn.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import fentefen.dasgetrswp.dasedgnvgtn.AppOpenManager;
import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserMainEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.QuickSettingEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.enums.EdgeBackgroundType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyApplication extends Application {


    /**
     * Created in onCreate and kept in a static field, so it stays reachable for the life of the
     * process.
     */
    private static AppOpenManager appOpenManager;

    private class setDefaultBrowserData extends AsyncTask<Void, Void, Void> {

        Context context;

        public setDefaultBrowserData(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... voids) {


            // The three arrays are read in parallel by index, so the URL and color arrays must be
            // at least as long as the name array; a color string that Color.parseColor rejects
            // throws IllegalArgumentException and stops the task partway.
            String[] name_list = context.getResources().getStringArray(R.array.Browser_data_new);
            String[] url_list = context.getResources().getStringArray(R.array.Browser_url_new);
            String[] color_list = context.getResources().getStringArray(R.array.Browser_color_new);
            // A start after an unfinished seeding seeds again, so each task first drops what an
            // earlier attempt left.
            DatabaseClient.getInstance(context).getAppDatabase().browserDao().deleteAllRows();
            DatabaseClient.getInstance(context).getAppDatabase().browserMainDao().deleteAllRows();

            // Each entry is written twice, once to the browser table and once to the main browser
            // table, with the same URL, name and color, so both lists start out identical.
            for (int i = 0; i < name_list.length; i++) {

                BrowserEntity browserEntity = new BrowserEntity();
                browserEntity.setFULL_URL(url_list[i]);
                browserEntity.setURL_NAME(name_list[i]);
                browserEntity.setURL_COLOR(Color.parseColor(color_list[i]));
                DatabaseClient.getInstance(context).getAppDatabase().browserDao().insert(browserEntity);

                Log.e("APPLICATION_LOG", name_list[i]);

                BrowserMainEntity browserMainEntity = new BrowserMainEntity();
                browserMainEntity.setFULL_URL(url_list[i]);
                browserMainEntity.setURL_NAME(name_list[i]);
                browserMainEntity.setURL_COLOR(Color.parseColor(color_list[i]));
                DatabaseClient.getInstance(context).getAppDatabase().browserMainDao().insert(browserMainEntity);


            }


            return null;
        }
    }

    /**
     * Holds the names from the EdgeScreenSettings array; setEdgeScreenData fills it before its
     * loop so that checkName can test membership against it.
     */
    List<String> nameList = new ArrayList<>();

    private boolean checkName(String name) {

        return nameList.contains(name);
    }

    private class setEdgeScreenData extends AsyncTask<Void, Void, Void> {

        Context context;

        public setEdgeScreenData(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            String[] name_list = context.getResources().getStringArray(R.array.EdgeScreenName);
            String[] settings_list = context.getResources().getStringArray(R.array.EdgeScreenSettings);

            DatabaseClient.getInstance(context).getAppDatabase().edgeScreenDao().deleteAllRows();
            nameList.addAll(Arrays.asList(settings_list));

            for (int i = 0; i < name_list.length; i++) {

                EdgeScreenEntity entity = new EdgeScreenEntity();
                entity.setEDGE_SCREEN_NAME(name_list[i]);
                entity.setEDGE_SCREEN_NAME_SELECTED(true);
                // A screen is marked as having settings only if its name also appears in
                // EdgeScreenSettings; a name missing from that array is stored with a false
                // setting flag. Every screen starts selected.
                entity.setEDGE_SCREEN_SETTING(checkName(name_list[i]));
                // The background type is stored as the enum's ordinal, so reordering
                // EdgeBackgroundType would change what saved rows mean.
                entity.setEDGE_SCREEN_BG_TYPE(EdgeBackgroundType.DEFAULT.ordinal());
                DatabaseClient.getInstance(context).getAppDatabase().edgeScreenDao().insert(entity);

            }

            return null;
        }
    }

    private class SetQuickSettingsData extends AsyncTask<Void, Void, Void> {

        Context context;

        public SetQuickSettingsData(Context context) {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String[] name_list = context.getResources().getStringArray(R.array.Quick_Settings_name);
            List<String> lists = Arrays.asList(name_list);
            DatabaseClient.getInstance(context).getAppDatabase().quickSettingsDao().deleteAllRows();

            for (String s : lists) {

                QuickSettingEntity entity = new QuickSettingEntity();
                entity.setQUICK_SETTING_NAME(s);

                DatabaseClient.getInstance(context).getAppDatabase().quickSettingsDao().insert(entity);

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground returns; since this task is the last of
            // the three, later launches skip seeding.
            sharePreferenceUtils.putBoolean(Constants.DATABASE_FIRST_TIME, false);
        }

    }

    SharePreferenceUtils sharePreferenceUtils;


    @Override
    public void onCreate() {
        super.onCreate();
        // The completion listener is empty, so nothing waits on or reacts to the ads SDK finishing
        // its setup.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        appOpenManager = new AppOpenManager(this);
        // Must be assigned before the tasks start, because SetQuickSettingsData reads it in
        // onPostExecute.
        sharePreferenceUtils = new SharePreferenceUtils(this, Constants.PREFERENCE_NAME);
        // The flag is cleared only once the last seeding task has finished, so if seeding fails
        // or the process dies midway, the next start seeds again.
        if (sharePreferenceUtils.getBoolean(Constants.DATABASE_FIRST_TIME, true)) {

            DatabaseClient.getInstance(this);
            new setDefaultBrowserData(this).execute();
            new setEdgeScreenData(this).execute();
            new SetQuickSettingsData(this).execute();

        }
    }
}
