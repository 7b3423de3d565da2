/*
 * A mutable pair of float coordinates, both starting at zero.
 */
package net.elmetra.rel.math;

public class Vector2D {
    public float x = 0;
    public float y = 0;
}
