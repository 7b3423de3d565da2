/*
 * Reads one image from the data's URL and cuts it into sprites, which getSprite returns by their
 * order of cutting. The sprites come either from the data's table of x, y, w, h quadruples or from
 * a grid of equal cells. Each sprite is cut once, when the atlas is built.
 */
package net.elmetra.rel.utils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * Sprites cut once from one image sheet.
 */
public class ImageAtlas {
    private ArrayList<BufferedImage> sprites = new ArrayList<BufferedImage>();

    /**
     * Cuts the sprites listed in the data's table.
     */
    public ImageAtlas(ImageTextureData data) {
        BufferedImage image = load(data);
        int[] coords = data.getArray();

        // The count comes from getNumImages, so the table needs at least four ints per sprite. A
        // count of zero, as ImageTextureDataDefault gives, cuts no sprite and leaves the table
        // unread.
        for (int i = 0; i < data.getNumImages(); i++) {
            sprites.add(image.getSubimage(coords[i * 4], coords[i * 4 + 1], coords[i * 4 + 2], coords[i * 4 + 3]));
        }
    }

    /**
     * Cuts the whole sheet into width x height cells, row by row.
     */
    public ImageAtlas(ImageTextureData data, int width, int height) {
        BufferedImage image = load(data);

        // Cells that would run past the right or bottom edge are skipped: a 100-wide sheet with
        // 32-wide cells gives columns at x = 0, 32 and 64 only.
        for (int y = 0; y + height <= image.getHeight(); y += height) {
            for (int x = 0; x + width <= image.getWidth(); x += width) {
                sprites.add(image.getSubimage(x, y, width, height));
            }
        }
    }

    private BufferedImage load(ImageTextureData data) {
        try {
            return ImageIO.read(data.getUrl());
        } catch (IOException e) {
            // The unchecked exception keeps the checked IOException out of both constructors while
            // still failing the build of the atlas.
            throw new IllegalStateException("Cannot read " + data.getUrl(), e);
        }
    }

    public BufferedImage getSprite(int index) {
        return sprites.get(index);
    }

    public int getNumImages() {
        return sprites.size();
    }
}
