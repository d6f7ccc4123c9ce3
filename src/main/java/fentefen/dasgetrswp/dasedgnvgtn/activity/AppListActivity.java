package fentefen.dasgetrswp.dasedgnvgtn.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AppListActivity extends AppCompatActivity {
}
