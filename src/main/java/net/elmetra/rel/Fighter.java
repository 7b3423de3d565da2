/*
 * Player ship that moves sideways under the keyboard, fires one shot at a time, and keeps lives
 * and score; update advances the shot, movement and animation, and render draws the shot before
 * the ship.
 */
package net.elmetra.rel;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import net.elmetra.rel.utils.ImageAtlas;
import net.elmetra.rel.utils.Keyboard;
import net.elmetra.rel.utils.Sonics;

public class Fighter extends Entity {
	private Shot shot = new Shot();
	private int lives = 3;
	private int score = 0;
	
	public Fighter() {
		speed = 2.0f;
		numFrames = 3;
		x = 320;
		y = 400;		
	}
	
	/**
	 * Lives and score are kept.
	 */
	public void reset() {
		frame = 0;
		baseFrame = 9;
		dx = 0.0f;
		dy = 0.0f;
		x = 320;
		y = 400;
		shot.kill();
	}
	
	public void update(boolean controlMe) {
		if (shot.isActive())
			shot.update();
		
		// Velocity is cleared each tick, so the ship stops once keys are released.
		dx = 0;
		dy = 0;
		
		if (controlMe) {
			if (Keyboard.getInstance().isKeyPressed(KeyEvent.VK_RIGHT))
				dx = speed;
			// When both arrows are held, left wins because it is checked last.
			if (Keyboard.getInstance().isKeyPressed(KeyEvent.VK_LEFT))
				dx = -speed;
			if (Keyboard.getInstance().isKeyPressed(KeyEvent.VK_SPACE)) {
				// A new shot starts only when the last one is no longer active.
				if (!shot.isActive()) {
					shot.setX(x);
					shot.setY(y);
					shot.setActive(true);
					Sonics.getInstance().playEffect("audio/shot.wav");
				}
			}
		}
		
		x += dx;
		y += dy;
		
		// x is the sprite centre; clamping it by half the width keeps the whole ship on screen.
		if (x < width/2.0f)
			x = width/2.0f;
		if (x > Constants.SCREEN_WIDTH-width/2.0f)
			x = Constants.SCREEN_WIDTH-width/2.0f;
				
		// The frame steps every eighth tick: ticks 8, 16, 24 give frames 1, 2, 0.
		if ((++ticks & 7) == 0) {
			frame = (frame + 1) % numFrames;			
		}
	}
	
	public void render(Screen screen, Graphics2D g, ImageAtlas imageAtlas, ImageAtlas shotAtlas) {
		shot.render(screen, g, shotAtlas);
		
		int screenX = (int)(x - width/2.0f);
		int screenY = (int)(y - height/2.0f);
		
		g.drawImage(imageAtlas.getSprite(baseFrame + frame), screenX, screenY, screen);
	}

	public Shot getShot() {
		return shot;
	}
	
	public int getLives() {
		return lives;
	}

	public void setLives(int lives) {
		this.lives = lives;
	}
	
	public void incLives() {
		lives++;
	}
	
	public void decLives() {
		lives--;
	}
	
	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
	
	public void addToScore(int value) {
		score += value;
		// Caps the score at seven digits.
		if (score > 9999999)
			score = 9999999;
	}
}
