/*
 * Listener that receives a calculator button's value as a String.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

public interface OnCalculatorButtonClick {
    void onButtonClick(String value);
}
