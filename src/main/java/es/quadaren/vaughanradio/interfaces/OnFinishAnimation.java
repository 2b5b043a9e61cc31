/*
 * Single-method callback interface whose onFinish takes no arguments and returns nothing.
 */
package es.quadaren.vaughanradio.interfaces;

public interface OnFinishAnimation {
    void onFinish();
}
