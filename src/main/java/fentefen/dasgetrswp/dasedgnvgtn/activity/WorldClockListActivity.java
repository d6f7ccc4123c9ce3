package fentefen.dasgetrswp.dasedgnvgtn.activity;

import androidx.appcompat.app.AppCompatActivity;

public class WorldClockListActivity extends AppCompatActivity {
}
