/*
 * Edits which sites the Browser page shows, choosing them from a catalogue table in
 * browserMainDao. Picking a catalogue site copies its name, URL and color into browserDao unless a
 * row with that full URL already exists; deleting a page site removes its row. Each change
 * broadcasts UpdateBrowserList and reloads both lists. A registered receiver also reloads them
 * when the catalogue's add/delete broadcast arrives.
 */
package fentefen.dasgetrswp.dasedgnvgtn.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.AllMainBrowserURLAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.SelectedBrowserURLAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserMainEntity;
import fentefen.dasgetrswp.dasedgnvgtn.utils.DatabaseTask;
import fentefen.dasgetrswp.dasedgnvgtn.views.dialog.AddBrowserUrlDialog;

/**
 * Chooses the Browser page's sites from the catalogue, to which new sites can be added.
 */
public class BrowserListActivity extends ListEditorActivity {

    List<BrowserEntity> selected = new ArrayList<>();
    List<BrowserMainEntity> catalogue = new ArrayList<>();
    SelectedBrowserURLAdapter selectedAdapter;
    AllMainBrowserURLAdapter catalogueAdapter;

    /**
     * Runs on the main thread for each broadcast matching the filter set in onCreate, so catalogue
     * changes announced that way appear without reopening the screen.
     */
    BroadcastReceiver catalogueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            load();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.id.btnAdd);
        findViewById(R.id.btnAdd).setOnClickListener(v -> new AddBrowserUrlDialog(this));
        selectedAdapter = new SelectedBrowserURLAdapter(this, selected, entity -> new DatabaseTask(
                () -> database.browserDao().delete(entity), this::changed).execute());
        rvSelected.setAdapter(selectedAdapter);
        catalogueAdapter = new AllMainBrowserURLAdapter(this, catalogue, site -> addOnce(site.getURL_NAME(), () -> {
            for (BrowserEntity chosen : database.browserDao().getAllData()) {
                // Duplicates are judged by FULL_URL alone, so the same URL under another name is
                // still refused.
                if (chosen.getFULL_URL().equals(site.getFULL_URL())) {
                    return false;
                }
            }
            BrowserEntity entity = new BrowserEntity();
            entity.setURL_NAME(site.getURL_NAME());
            entity.setFULL_URL(site.getFULL_URL());
            entity.setURL_COLOR(site.getURL_COLOR());
            database.browserDao().insert(entity);
            return true;
        }, this::changed));
        rvAll.setAdapter(catalogueAdapter);
        // Registered in onCreate and unregistered in onDestroy, so it stays live for the screen's
        // whole lifetime, including while the screen is in the background.
        registerReceiver(catalogueReceiver, new IntentFilter(getString(R.string.BROWESER_MAIN_ADD_DELETE_RECEIVER)));
        load();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(catalogueReceiver);
        super.onDestroy();
    }

    private void changed() {
        intentFactory.UpdateBrowserList(this);
        load();
    }

    private void load() {
        reload(selected, database.browserDao()::getAllData, selectedAdapter::notifyDataSetChanged);
        // The catalogue reload ends with onSearch rather than a plain notify, so the current
        // search text is applied to the freshly loaded sites.
        reload(catalogue, database.browserMainDao()::getAllData, this::onSearch);
    }

    @Override
    void onSearch() {
        catalogueAdapter.filterList(searched(catalogue, BrowserMainEntity::getURL_NAME));
    }
}
