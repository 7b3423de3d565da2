package net.elmetra.rel;

import java.awt.Graphics2D;

import net.elmetra.rel.utils.ImageAtlas;

/**
 * Vertically scrolling tile map; each tile holds an index into the atlas. The view starts at the
 * bottom of the map and moves up, wrapping round at the top.
 */
public class LevelMap {
	private int columns;
	private int rows;
	private int tileSize;
	private ImageAtlas atlas;
	private int[][] tiles;
	private float position = 0;

	public LevelMap(int columns, int rows, int tileSize, ImageAtlas atlas) {
		this.columns = columns;
		this.rows = rows;
		this.tileSize = tileSize;
		this.atlas = atlas;
		// Tiles are indexed [column][row].
		tiles = new int[columns][rows];
	}

	public void fill(int value) {
		for (int c = 0; c < columns; c++)
			for (int r = 0; r < rows; r++)
				tiles[c][r] = value;
	}

	public void randomize(int numImages) {
		for (int c = 0; c < columns; c++)
			for (int r = 0; r < rows; r++)
				tiles[c][r] = (int) (Math.random() * numImages);
	}

	public int getNumImages() {
		return atlas.getNumImages();
	}

	public void update(float speed) {
		position += speed;
		// This keeps position within one map height for any speed from 0 up to one map height.
		if (position >= rows * tileSize)
			position -= rows * tileSize;
	}

	public void renderMap(Screen screen, Graphics2D g) {
		int mapHeight = rows * tileSize;
		// Map row shown at the top of the screen, wrapped into the map.
		int top = (int) (mapHeight - Constants.SCREEN_HEIGHT - position);
		// Java's % keeps the sign of a negative top, so adding mapHeight brings it into
		// 0..mapHeight-1. For example, -100 in a 1024 map gives 924.
		top = (top % mapHeight + mapHeight) % mapHeight;
		int firstRow = top / tileSize;
		int offsetY = top % tileSize;

		// When offsetY is above 0, one extra row is drawn, so no gap shows at the bottom edge.
		for (int r = 0; r * tileSize - offsetY < Constants.SCREEN_HEIGHT; r++)
			for (int c = 0; c < columns; c++)
				g.drawImage(atlas.getSprite(tiles[c][(firstRow + r) % rows]), c * tileSize, r * tileSize - offsetY, screen);
	}

	public void reset() {
		position = 0;
	}
}
