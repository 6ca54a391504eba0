/*
 * Callback that reports a clicked frame by its integer index.
 */
package com.pribelio.ashazapps.interfaces;

public interface OnFrameClickListener {

    void onFrameClicked(int index);

}
