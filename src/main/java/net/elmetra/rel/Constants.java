/*
 * Shared screen size, tile size and timing values; the fixed time step is one sixtieth of a
 * second.
 */
package net.elmetra.rel;

public class Constants {
	public static final double FIXED_TIME_STEP = 1.0 / 60.0;
	public static final int SCREEN_WIDTH = 640;
	public static final int SCREEN_HEIGHT = 480;
	public static final int TILE_SIZE = 32;
}
