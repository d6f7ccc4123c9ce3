package fentefen.dasgetrswp.dasedgnvgtn.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BlankPermissionActivity extends AppCompatActivity {
}
