/*
 * Entry point that creates a Screen and starts the game.
 */
package net.elmetra.rel;

public class HangFighterMain {

    public static void main(String[] args) {
        Screen screen = new Screen();
        screen.playGame();
    }

}
