/*
 * Holds a sprite's centre position, its per-tick velocity, its size and its animation frame.
 * update moves the sprite by its velocity, then rebuilds the collision box around the new centre.
 * render draws atlas sprite baseFrame + frame with its top-left corner half a size off that
 * centre.
 */
package net.elmetra.rel;

import java.awt.Graphics2D;

import net.elmetra.rel.utils.AABB;
import net.elmetra.rel.utils.ImageAtlas;

/**
 * Base of everything that moves on screen. The position is the centre of the sprite; the size
 * defaults to one 32x32 tile.
 */
public class Entity {
	protected float x = 0;
	protected float y = 0;
	protected float dx = 0;
	protected float dy = 0;
	protected float speed = 0;
	protected int width = Constants.TILE_SIZE;
	protected int height = Constants.TILE_SIZE;
	protected int frame = 0;
	protected int baseFrame = 0;
	protected int numFrames = 1;
	protected int ticks = 0;
	protected AABB collisionBox = new AABB();

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void update() {
		x += dx;
		y += dy;
		// The box is rebuilt after the move, so getCollisionBox matches this tick's position.
		// Before the first update it is the default all-zero box.
		collisionBox.init(x, y, width, height);
	}

	public void render(Screen screen, Graphics2D g, ImageAtlas imageAtlas) {
		// With x = 100 and a width of 32, screenX is 84.
		int screenX = (int) (x - width / 2.0f);
		int screenY = (int) (y - height / 2.0f);
		g.drawImage(imageAtlas.getSprite(baseFrame + frame), screenX, screenY, screen);
	}

	public AABB getCollisionBox() {
		return collisionBox;
	}
}
