package fentefen.dasgetrswp.dasedgnvgtn.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import fentefen.dasgetrswp.dasedgnvgtn.utils.Constants;
import fentefen.dasgetrswp.dasedgnvgtn.utils.IntentFactory;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * No content of its own: asks for the contacts and call permissions for the Contacts page, tells
 * the page when they are granted, and finishes either way.
 */
public class BlankPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EasyPermissions.requestPermissions(this, "Contacts and calls need your permission",
                Constants.READ_CONTACT_CODE, Constants.CONTACT_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (EasyPermissions.hasPermissions(this, Constants.CONTACT_PERMISSION)) {
            new IntentFactory().UpdateContactList(this);
        }
        finish();
    }
}
