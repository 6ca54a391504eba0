/*
 * Callback with no arguments that signals a video has been prepared.
 */
package com.pribelio.ashazapps.interfaces;

public interface OnK4LVideoListener {

    void onVideoPrepared();

}
