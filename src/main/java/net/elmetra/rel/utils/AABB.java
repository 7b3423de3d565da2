package net.elmetra.rel.utils;

/**
 * Axis-aligned box centred on (x, y), as the entities' positions are.
 */
public class AABB {
    private float minX = 0;
    private float minY = 0;
    private float maxX = 0;
    private float maxY = 0;

    public void init(float x, float y, float width, float height) {
        minX = x - width / 2.0f;
        minY = y - height / 2.0f;
        maxX = x + width / 2.0f;
        maxY = y + height / 2.0f;
    }

    public boolean intersects(AABB other) {
        // The comparisons are strict, so boxes that only touch along an edge do not intersect.
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY;
    }
}
