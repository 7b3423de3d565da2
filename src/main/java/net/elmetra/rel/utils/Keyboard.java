package net.elmetra.rel.utils;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Key state shared by the whole game. A key counts as pressed while it is held, and a press that
 * was released before the next tick stays seen until resetKeys() runs after that tick.
 */
public class Keyboard implements KeyListener {
    private static Keyboard instance = new Keyboard();

    /**
     * Arrays are indexed by key code; codes outside 0..255 are ignored everywhere.
     */
    private boolean[] held = new boolean[256];
    private boolean[] pressed = new boolean[256];

    private Keyboard() {
    }

    public static Keyboard getInstance() {
        return instance;
    }

    /**
     * Access is synchronized because key events arrive on the AWT event thread while the game loop
     * reads.
     */
    public synchronized boolean isKeyPressed(int keyCode) {
        return keyCode >= 0 && keyCode < pressed.length && pressed[keyCode];
    }

    public synchronized void resetKeys() {
        for (int i = 0; i < pressed.length; i++) {
            // Copying held rather than clearing keeps held keys pressed. A key released during the
            // tick drops out here.
            pressed[i] = held[i];
        }
    }

    @Override
    public synchronized void keyPressed(KeyEvent e) {
        int code = e.getKeyCode();
        if (code >= 0 && code < held.length) {
            held[code] = true;
            pressed[code] = true;
        }
    }

    @Override
    public synchronized void keyReleased(KeyEvent e) {
        int code = e.getKeyCode();
        if (code >= 0 && code < held.length) {
            held[code] = false;
        }
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }
}
