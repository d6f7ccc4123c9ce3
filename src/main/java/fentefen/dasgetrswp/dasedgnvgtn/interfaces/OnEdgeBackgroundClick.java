/*
 * Listener that receives the EdgeScreenEntity whose background was clicked.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;

public interface OnEdgeBackgroundClick {
    void onClick(EdgeScreenEntity entity);
}
