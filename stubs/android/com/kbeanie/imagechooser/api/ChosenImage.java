// Stand-in for the imagechooser library's ChosenImage: the chosen image's thumbnail file.
package com.kbeanie.imagechooser.api;

public final class ChosenImage {

    private final String mFileThumbnail;

    ChosenImage(String fileThumbnail) {
        mFileThumbnail = fileThumbnail;
    }

    /**
     * Path of the thumbnail file, or null when thumbnails were not asked for.
     */
    public String getFileThumbnail() {
        return mFileThumbnail;
    }
}
