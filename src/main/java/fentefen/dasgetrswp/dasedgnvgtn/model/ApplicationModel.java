/*
 * Plain mutable holder that pairs an app-list database entity with a drawable; both fields stay
 * null until their setters are called.
 */
package fentefen.dasgetrswp.dasedgnvgtn.model;

import android.graphics.drawable.Drawable;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;

public class ApplicationModel {
    private AppListEntity appListEntity;
    private Drawable drawable;

    public AppListEntity getAppListEntity() {
        return appListEntity;
    }

    public void setAppListEntity(AppListEntity appListEntity) {
        this.appListEntity = appListEntity;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
