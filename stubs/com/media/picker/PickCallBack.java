/*
 * Replacement for the media picker library (com.media.picker, not on Maven Central): the pick
 * result callback.
 */
package com.media.picker;

import com.media.picker.bean.ImageMedia;
import java.util.ArrayList;

public interface PickCallBack {
    void onPickResult(ArrayList<ImageMedia> imageMedias);
}
