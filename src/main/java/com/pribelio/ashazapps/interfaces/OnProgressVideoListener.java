/*
 * Callback that receives progress as a time, a maximum and a float scale.
 */
package com.pribelio.ashazapps.interfaces;

public interface OnProgressVideoListener {

    void updateProgress(int time, int max, float scale);

}
