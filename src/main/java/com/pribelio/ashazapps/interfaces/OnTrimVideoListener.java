/*
 * Callbacks for a trim: started, result Uri, cancelled or error message.
 */
package com.pribelio.ashazapps.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {

    void getResult(Uri uri);

    void cancelAction();

    void onError(String message);

    void onTrimStarted();

}
