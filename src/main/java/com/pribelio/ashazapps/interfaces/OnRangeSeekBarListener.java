/*
 * Callbacks from a RangeSeekBarView on creation and at the start, middle and end of a seek. Each
 * one passes the view, an index and a float value.
 */
package com.pribelio.ashazapps.interfaces;

import com.pribelio.ashazapps.view.RangeSeekBarView;

public interface OnRangeSeekBarListener {

    void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value);

}
