/*
 * Shot is a projectile that moves by dx and dy each update and goes inactive once it leaves the
 * top of the screen. It draws a sprite from an ImageAtlas, tests overlap through its collision
 * box, and on kill spawns an explosion and parks off-screen.
 */
package net.elmetra.rel;

import java.awt.Graphics2D;

import net.elmetra.rel.utils.AABB;
import net.elmetra.rel.utils.Explosion;
import net.elmetra.rel.utils.ImageAtlas;

public class Shot extends Entity {

	
		boolean active = false;

		// Constructor
		Shot() {
			x = -1000;
			y = -1000;
			dy = -8;
			baseFrame = 0;
			frame = 0;
			active = true;
			width = 22;
			height = 35;
		}

		@Override
		public void update() {
			x += dx;
			y += dy;
			// With width 22 the cutoff is y < -11.
			if (y < -(width / 2))
				active = false;

			collisionBox.init(x, y, width, height);
		}

		@Override
		public void render(Screen screen, Graphics2D g,
				ImageAtlas imageAtlas) {
			// Centers the sprite on x, y: with width 22 and height 35 it is drawn at x - 11, y -
			// 17.
			int screenX = (int) (x - width / 2.0f);
			int screenY = (int) (y - height / 2.0f);
			g.drawImage(imageAtlas.getSprite(baseFrame + frame), screenX, screenY,screen);
		}

		public boolean collidesWith(Entity other) {
			if (collisionBox.intersects(other.getCollisionBox()))
				return true;
			return false;
		}
		
		public void kill() {
			// explosion angle 4.712389 is 1.5 * PI (pointing up)
			Explosion.getInstance().spawn(x, y, 4.712389f , speed / 2.0f, 47, 5);
			// Rebuilding the box at the parked position keeps a dead shot from matching later
			// collidesWith checks.
			x = -1000;
			y = -1000;
			active = false;
			collisionBox.init(x, y, width ,height);
		}

		public boolean isActive() {
			return active;
		}

		public void setActive(boolean active) {
			this.active = active;
		}

		@Override
		public AABB getCollisionBox() {
			return collisionBox;
		}

		public void setCollisionBox(AABB collisionBox) {
			this.collisionBox = collisionBox;
		}

		
	
}
