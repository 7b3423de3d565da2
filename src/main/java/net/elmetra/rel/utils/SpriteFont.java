package net.elmetra.rel.utils;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.elmetra.rel.Screen;

/**
 * Bitmap font: one atlas cell a character, the sheet starting at the space.
 */
public class SpriteFont {
    private ImageAtlas atlas;

    public SpriteFont(ImageAtlas atlas) {
        this.atlas = atlas;
    }

    /**
     * Draws the text with its top left corner at (x, y).
     */
    public void print(int x, int y, String text, Screen screen, Graphics2D g) {
        for (int i = 0; i < text.length(); i++) {
            // The cell index is the character code less 32, so 'A' (65) is cell 33. A character
            // below the space or past the sheet makes getSprite throw.
            BufferedImage sprite = atlas.getSprite(text.charAt(i) - 32);
            g.drawImage(sprite, x + i * sprite.getWidth(), y, screen);
        }
    }

    /**
     * Draws the text centred within width pixels from x.
     */
    public void printCenter(int x, int y, int width, String text, Screen screen, Graphics2D g) {
        // This assumes every glyph is as wide as cell 0. An odd spare width leaves the extra pixel
        // on the right.
        int textWidth = text.length() * atlas.getSprite(0).getWidth();
        print(x + (width - textWidth) / 2, y, text, screen, g);
    }
}
