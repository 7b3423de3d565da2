package net.elmetra.rel.math;

import java.text.DecimalFormat;

public class Utils {
    public static final float PI = (float) Math.PI;

    public static float clamp(float value, float min, float max) {
        // If min is above max, the result is min.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Smoothstep easing: a at t = 0, b at t = 1, slow at both ends.
     */
    public static float lerpSmooth(float a, float b, float t) {
        // This expects t in 0..1. For example, t 0.5 gives 0.5 and t 0.25 gives 0.15625.
        t = t * t * (3.0f - 2.0f * t);
        return a + (b - a) * t;
    }

    public static int getMinutes(int seconds) {
        // This gives whole minutes only: 125 gives 2, with getSeconds giving 5.
        return seconds / 60;
    }

    /**
     * Uses the remainder, so a negative count gives a negative result.
     */
    public static int getSeconds(int seconds) {
        return seconds % 60;
    }

    /**
     * Formats the value with a DecimalFormat pattern, e.g. "00000000" pads it to eight digits.
     */
    public static String int2Score(int value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }
}
