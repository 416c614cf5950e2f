// Replacement of the ImagePicker library (com.lcw.library.imagepicker) for this build.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * Loads a picture file into a view for the picker; the app hands one in (GlideLoader).
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);

}
