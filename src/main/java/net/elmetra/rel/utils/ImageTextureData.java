package net.elmetra.rel.utils;

import java.net.URL;

/**
 * An image sheet and its sprite table: four ints per sprite, x, y, w, h.
 */
public interface ImageTextureData {
    URL getUrl();

    /**
     * This holds four ints per sprite in x, y, w, h order. It may be null when getNumImages() is
     * 0.
     */
    int[] getArray();

    int getNumImages();
}
