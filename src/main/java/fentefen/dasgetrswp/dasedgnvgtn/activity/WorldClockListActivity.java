/*
 * Builds the list of time zones a clock can be added for and stores a chosen one as a World Clock
 * row. The selected list is hidden; rvAll lists zones built once in onCreate from the platform's
 * IDs, and onSearch filters them by city label. A tap inserts a row only when no stored clock has
 * the same time-zone ID, then notifies the panel and shows a toast.
 */
package fentefen.dasgetrswp.dasedgnvgtn.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.AllWorldClockAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.WorldClockEntity;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

/**
 * Adds clocks to the World Clock page, from the time zones named Region/City.
 */
public class WorldClockListActivity extends ListEditorActivity {

    /**
     * Every matching zone, built once; onSearch filters from this full list, not from what the
     * adapter shows.
     */
    List<WorldClockEntity> zones = new ArrayList<>();
    AllWorldClockAdapter allAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hide(R.id.tvSelectedTitle);
        hide(R.id.rvSelected);
        for (String id : TimeZone.getAvailableIDs()) {
            // Keeps plain two-part IDs such as Europe/Paris or America/New_York; three-part IDs
            // (America/Argentina/Buenos_Aires), IDs with signs or digits (Etc/GMT+3) and IDs
            // without a slash (UTC) are left out.
            if (id.matches("[A-Za-z]+/[A-Za-z_]+")) {
                WorldClockEntity zone = new WorldClockEntity();
                // The label is the city part with underscores turned into spaces: America/New_York
                // gives New York.
                zone.setCOUNTRY_NAME(id.substring(id.indexOf('/') + 1).replace('_', ' '));
                zone.setCOUNTRY_TIMEZONE(id);
                zones.add(zone);
            }
        }
        allAdapter = new AllWorldClockAdapter(this, zones, zone -> addOnce(zone.getCOUNTRY_NAME(), () -> {
            // Duplicates are judged by time-zone ID, not by label, by reading every stored clock.
            for (WorldClockEntity clock : database.worldClockDao().getAllData()) {
                if (clock.getCOUNTRY_TIMEZONE().equals(zone.getCOUNTRY_TIMEZONE())) {
                    return false;
                }
            }
            WorldClockEntity clock = new WorldClockEntity();
            clock.setCOUNTRY_NAME(zone.getCOUNTRY_NAME());
            clock.setCOUNTRY_TIMEZONE(zone.getCOUNTRY_TIMEZONE());
            // Each new clock gets a random badge colour from Utils' palette.
            clock.setCOUNTRY_COLOR(Utils.getColorForContact());
            database.worldClockDao().insert(clock);
            return true;
        }, () -> {
            // Tells the panel's clock page to refresh, then confirms with the city label.
            intentFactory.UpdateWorldClockList(this);
            toast(zone.getCOUNTRY_NAME() + " added");
        }));
        rvAll.setAdapter(allAdapter);
    }

    @Override
    void onSearch() {
        // Filters the full zone list by the city label.
        allAdapter.filterList(searched(zones, WorldClockEntity::getCOUNTRY_NAME));
    }
}
