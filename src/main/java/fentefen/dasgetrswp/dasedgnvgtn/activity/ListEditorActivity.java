package fentefen.dasgetrswp.dasedgnvgtn.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Supplier;

import fentefen.dasgetrswp.dasedgnvgtn.R;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.AppDataBase;
import fentefen.dasgetrswp.dasedgnvgtn.database.db.DatabaseClient;
import fentefen.dasgetrswp.dasedgnvgtn.utils.DatabaseTask;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;

/**
 * An editor screen for one panel page: what the page shows (rvSelected) above what can be added
 * (rvAll), with a search field over the latter.
 */
public abstract class ListEditorActivity extends AppCompatActivity {

    AppDataBase database;
    IntentFactory intentFactory = new IntentFactory();
    RecyclerView rvSelected, rvAll;
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_editor);
        database = DatabaseClient.getInstance(this).getAppDatabase();
        rvSelected = findViewById(R.id.rvSelected);
        rvAll = findViewById(R.id.rvAll);
        etSearch = findViewById(R.id.etSearch);
        rvSelected.setLayoutManager(new LinearLayoutManager(this));
        rvAll.setLayoutManager(new LinearLayoutManager(this));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onSearch();
            }
        });
    }

    /** Called when the search text changes; the screen filters its rvAll list. */
    abstract void onSearch();

    /** The items whose name contains the search text, ignoring case. */
    <T> List<T> searched(List<T> items, Function<T, String> name) {
        String query = etSearch.getText().toString().trim().toLowerCase();
        List<T> found = new ArrayList<>();
        for (T item : items) {
            String itemName = name.apply(item);
            if (itemName != null && itemName.toLowerCase().contains(query)) {
                found.add(item);
            }
        }
        return found;
    }

    /** Refills items from the database, off the main thread, then runs then. */
    <T> void reload(List<T> items, Supplier<List<T>> query, Runnable then) {
        List<T> loaded = new ArrayList<>();
        new DatabaseTask(() -> loaded.addAll(query.get()), () -> {
            items.clear();
            items.addAll(loaded);
            then.run();
        }).execute();
    }

    /**
     * Runs insert off the main thread; it returns false when the item is on the page already,
     * which the user is told. Otherwise changed follows.
     */
    void addOnce(String name, BooleanSupplier insert, Runnable changed) {
        boolean[] added = {false};
        new DatabaseTask(() -> added[0] = insert.getAsBoolean(), () -> {
            if (added[0]) {
                changed.run();
            } else {
                toast(name + " is already on the page");
            }
        }).execute();
    }

    void show(int id) {
        findViewById(id).setVisibility(View.VISIBLE);
    }

    void hide(int id) {
        findViewById(id).setVisibility(View.GONE);
    }

    void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
