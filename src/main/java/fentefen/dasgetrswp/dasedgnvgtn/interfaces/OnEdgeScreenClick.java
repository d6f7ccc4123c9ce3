/*
 * Two callbacks, a plain click and an edit click, each passing the EdgeScreenEntity and its list
 * position.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;

public interface OnEdgeScreenClick {

    void onEdgeScreenClick(EdgeScreenEntity entity, int position);

    void onEdgeScreenEditClick(EdgeScreenEntity entity, int position);
}
