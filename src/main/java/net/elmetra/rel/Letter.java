/*
 * Letter is an on-screen capital letter that drifts and bounces. randomize gives it a random
 * glyph, position and velocity and marks it active. update moves it, reflects it off the edges and
 * refreshes its collision box. render draws it through a SpriteFont, and kill bursts it into
 * explosion particles and parks it off-screen.
 */
package net.elmetra.rel;

import java.awt.Color;
import java.awt.Graphics2D;

import net.elmetra.rel.math.Utils;
import net.elmetra.rel.utils.AABB;
import net.elmetra.rel.utils.Explosion;
import net.elmetra.rel.utils.SpriteFont;

public class Letter extends Entity {

	public static char[] alphabet = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
			'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U',
			'V', 'W', 'X', 'Y', 'Z' };

	boolean active = false;
	private String alpha = new String();
	int counter = 0;

	// Constructor
	Letter() {
		height = 32;
		width = 24;
		x = -2000;
		y = -2000;
		dy = -5;
		baseFrame = 0;
		frame = 0;
		active = false;
	}

	void randomize() {
		// generates a random alphabet letter and random trajectory for letter

		dx = -2 + (int) (Math.random() * 5);
		dy = -2 + (int) (Math.random() * 5);
		x = 10 + (int) (Math.random() * 620);
		y = 10 + (int) (Math.random() * 240);
		// Truncation yields 0..25, always a valid index into the 26-entry alphabet.
		int index = (int) (Math.random() * 26);
		alpha = String.valueOf(alphabet[index]);
		alpha = alpha.toUpperCase();
		active = true;
	}

	@Override
	public void update() {
		counter++;
		x += dx;
		y += dy;
		if (x < 0)
			dx = -dx;
		if (x > Constants.SCREEN_WIDTH)
			dx = -dx;
		if (y < 0)
			dy = -dy;
		if (y > 250)
			dy = -dy;

		collisionBox.init(x, y, width, height);
	}

	public void render(Screen screen, Graphics2D g, SpriteFont font) {
		// Centers the glyph on x, y: with width 24 the left edge is x - 12.
		int screenX = (int) (x - width / 2.0f);
		int screenY = (int) (y - height / 2.0f);
		font.print(screenX, screenY, alpha, screen, g);
		g.setColor(Color.BLUE);
	}

	public void kill() {
		Explosion.getInstance().spawn(x, y, 0, 0, 42, 5);
		// 4 to 8 particles are spread evenly round a full circle; adding counter rotates the ring
		// differently on each kill.
		int max = 4 + (int) (Math.random() * 5);
		for (int i = 0; i < max; i++) {
			Explosion.getInstance().spawn(x, y,
					counter + 2.0f * Utils.PI * i / max, 5.0f, 52, 4);
		}
		// Parking far off-screen and rebuilding the box keeps a dead letter from overlapping
		// anything on screen.
		x = -2000;
		y = -2000;
		active = false;
		collisionBox.init(x, y, width, height);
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

	public String getAlpha() {
		return alpha;
	}

	public void setAlpha(String alpha) {
		this.alpha = alpha;
	}

}
