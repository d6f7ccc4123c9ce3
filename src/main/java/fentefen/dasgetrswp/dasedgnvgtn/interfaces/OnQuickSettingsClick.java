/*
 * Listener that passes only a quick setting's name; its method is spelled OnClick, with a capital
 * O.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

public interface OnQuickSettingsClick {
    void OnClick(String quickSettingName);
}
