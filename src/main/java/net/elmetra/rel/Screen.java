/*
 * Opens a fixed-size window around this canvas, which ends the program when the window is closed.
 * playGame routes the window's keys to a new Game and runs that game's loop, drawing through this
 * canvas's buffer strategy.
 */
package net.elmetra.rel;

import java.awt.Canvas;
import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * The game's window: a 640x480 canvas drawn through a two-buffer strategy.
 */
public class Screen extends Canvas {

    private JFrame frame = new JFrame();

    public Screen() {
        setPreferredSize(new Dimension(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT));
        setIgnoreRepaint(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        frame.add(this);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        // This runs after setVisible, because AWT creates a buffer strategy only for a displayable
        // component.
        createBufferStrategy(2);
    }

    public void playGame() {
        Game game = new Game();
        addKeyListener(game.getKeyHandler());
        requestFocus();
        game.run(getBufferStrategy(), this);
    }

}
