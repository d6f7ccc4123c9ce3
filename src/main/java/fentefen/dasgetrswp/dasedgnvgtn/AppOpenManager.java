package fentefen.dasgetrswp.dasedgnvgtn;

import android.app.Application;

/**
 * Stand-in: app-open ads are not rebuilt here, so this shows none.
 */
public class AppOpenManager {

    public AppOpenManager(Application application) {
    }
}
