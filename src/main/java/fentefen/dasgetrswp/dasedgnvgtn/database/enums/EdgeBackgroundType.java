/*
 * Stored by ordinal in EdgeScreenEntity, so reordering these constants changes the meaning of
 * saved values.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.enums;

public enum EdgeBackgroundType {
    COLOR,
    IMAGE,
    DEFAULT
}
