package fentefen.dasgetrswp.dasedgnvgtn.activity;

import androidx.appcompat.app.AppCompatActivity;

public class EdgeManagementActivity extends AppCompatActivity {
}
