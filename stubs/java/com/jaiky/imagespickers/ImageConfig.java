// Stand-in for the image picker library (com.jaiky.imagespickers).
// Settings for one run of the picker screen, made with ImageConfig.Builder: title bar colours,
// single or multiple choice (with its maximum), crop after a single choice, a camera cell, and the
// request code the result comes back under.
package com.jaiky.imagespickers;

import java.io.Serializable;

public class ImageConfig implements Serializable {

    final ImageLoader imageLoader;
    int steepToolBarColor = 0xFF333333;
    int titleBgColor = 0xFF333333;
    int titleSubmitTextColor = 0xFFFFFFFF;
    int titleTextColor = 0xFFFFFFFF;
    boolean multiSelect = true;
    int maxSize = 9;
    boolean crop;
    boolean showCamera;
    int requestCode;

    private ImageConfig(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public static class Builder {
        private final ImageConfig config;

        public Builder(ImageLoader imageLoader) {
            config = new ImageConfig(imageLoader);
        }

        /** Status bar colour while the picker shows. */
        public Builder steepToolBarColor(int color) {
            config.steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        /** Colour of the confirm button's text. */
        public Builder titleSubmitTextColor(int color) {
            config.titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            config.titleTextColor = color;
            return this;
        }

        /** One picture at most (the default is several, up to 9). */
        public Builder singleSelect() {
            config.multiSelect = false;
            config.maxSize = 1;
            return this;
        }

        /** Several pictures, up to maxSize. */
        public Builder mutiSelectMaxSize(int maxSize) {
            config.multiSelect = true;
            config.maxSize = maxSize;
            return this;
        }

        /** With single choice, the chosen picture goes through the system crop screen when there is one. */
        public Builder crop() {
            config.crop = true;
            return this;
        }

        /** Puts a cell that takes a new photo with the camera before the pictures. */
        public Builder showCamera() {
            config.showCamera = true;
            return this;
        }

        public Builder requestCode(int requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
