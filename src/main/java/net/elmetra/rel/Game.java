/*
 * Runs a hangman-style shooter in which shooting a floating letter counts as guessing it. run
 * drives a fixed-step loop that calls update, which dispatches on gameState to one state handler,
 * and then render, which draws the matching screen over the scrolling backgrounds.
 * handleCollisions passes each letter that gets shot to checkLetter, which reveals matches in
 * playerAnswer or counts a wrong guess that moves the electric line toward the fighter. reset
 * picks a new upper-cased word and respawns the letters; init calls it before the title screen.
 * Keyboard state is cleared after every tick, so key checks only see presses since the previous
 * tick.
 */
package net.elmetra.rel;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferStrategy;
import java.util.ArrayList;

import net.elmetra.rel.assets.ImageTextureDataDefault;
import net.elmetra.rel.math.Utils;
import net.elmetra.rel.utils.Explosion;
import net.elmetra.rel.utils.ImageAtlas;
import net.elmetra.rel.utils.Keyboard;
import net.elmetra.rel.utils.Sonics;
import net.elmetra.rel.utils.SpriteFont;

public class Game {

    /**
     * Limit on wrong guesses: reaching it ends the round in checkLetter, and reset divides the
     * electric line's travel into this many steps.
     */
    private final int MAX_WRONG_LETTERS = 10;
    /**
     * Real time not yet consumed by fixed update steps; run keeps it below one step after each
     * frame.
     */
    private double accumulator = 0;
    /**
     * Frames counted in the last full sample of more than one second, shown on the HUD.
     */
    private int fps = 0;
    private int frameCount = 0;
    private double lastSampleTime = 0;
    private double oldTime = 0;

    /**
     * Remaining round time in update ticks, decremented once per PLAY tick.
     */
    private int timeLeft = 0;
    /**
     * 2 * 60 * 60 = 7200 ticks; printHUD divides by 60, so this is read as 120 seconds.
     */
    private int maxTime = 2 * 60 * 60;
    /**
     * Ticks each timed state (START, WIN, LOOSE, GAME_OVER) waits before moving on; INTERMISSION
     * leaves early at 120.
     */
    private final static int maxStartCountdown = 360;
    private int startCountdown = maxStartCountdown;

    /**
     * Flips every 64 ticks to blink prompts and banners.
     */
    private boolean blinkMe = true;
    private int ticks = 0;

    private SpriteFont fontDigi = new SpriteFont(new ImageAtlas(new ImageTextureDataDefault("gfx/outlinefont24x32.png"), 24, 32));
    private SpriteFont fontKrom = new SpriteFont(new ImageAtlas(new ImageTextureDataDefault("gfx/kromasky16x16.png"), 16, 16));
    private SpriteFont fontBig = new SpriteFont(new ImageAtlas(new ImageTextureDataDefault("gfx/nuskool_krome_64x64.png"), 64, 64));

    private ImageAtlas heroineImages = new ImageAtlas(new ImageTextureDataDefault("gfx/heroine.png"), 32, 32);
    private ImageAtlas shotImages = new ImageAtlas(new ImageTextureDataDefault("gfx/shot.png"), 22, 35);

    /**
     * Scrolling background layer, updated at half the base layer's speed in every state.
     */
    private LevelMap parallaxLevel = new LevelMap(3, 128, 256, new ImageAtlas(new ImageTextureDataDefault("gfx/space_background.png"), 256, 256));

    private LevelMap baseLevel = new LevelMap(3, 256, 256, new ImageAtlas(new ImageTextureDataDefault("gfx/planet_tiles.png"), 256, 256));

    private Fighter fighter = new Fighter();

    private GameState gameState = GameState.START;
    private ArrayList<Letter> letters = new ArrayList<Letter>();
    private StringBuilder hiddenAnswer = new StringBuilder("");
    private StringBuilder playerAnswer = new StringBuilder("");
    private Dictionary dictionary = new Dictionary();
    /**
     * Number of revealed positions, not distinct letters, so a letter used twice in the word adds
     * 2.
     */
    int numCorrectLetters = 0;
    int numWrongLetters = 0;
    /**
     * Opacity of the gray overlay drawn by renderFade, kept in 0..1; START fades it out and
     * INTERMISSION fades it in.
     */
    private float alphaInterpolator = 0;
    /**
     * Current Y of the electric line, eased toward 60 + numWrongLetters * elecTabs.
     */
    private float elecPosition = 240.0f;
    /**
     * Distance the line moves per wrong guess, so that the last allowed wrong guess brings it to
     * the fighter's Y.
     */
    private float elecTabs;
    /**
     * Easing factor for the line, restarted at 0 on each wrong guess and raised by 0.01 per tick.
     */
    private float elecLerp = 0;

    /**
     * Loads the word list and sets up the shared explosion pool and both background maps once;
     * per-round state is set by reset.
     */
    public Game() {
        dictionary.Load("assets/words.dic");
        Explosion.getInstance().init();
        parallaxLevel.fill(1);
        baseLevel.randomize(baseLevel.getNumImages());
    }

    /**
     * Shows one black frame, registers all music and effects, starts the looping title music, then
     * prepares a round; TITLE is set after reset because reset leaves the state at START.
     */
    public void init(BufferStrategy strategy, Screen screen) {

        Graphics2D g2D = (Graphics2D) strategy.getDrawGraphics();
        g2D.setColor(Color.BLACK);
        g2D.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
        Toolkit.getDefaultToolkit().sync();
        g2D.dispose();
        strategy.show();

        Sonics.getInstance().addMusic("audio/title.mid");
        Sonics.getInstance().addMusic("audio/level.mid");
        Sonics.getInstance().addEffect("audio/shot.wav");
        Sonics.getInstance().addEffect("audio/correct.wav");
        Sonics.getInstance().addEffect("audio/wrong.wav");
        Sonics.getInstance().addEffect("audio/win.wav");
        Sonics.getInstance().addEffect("audio/loose.wav");
        Sonics.getInstance().playMusic("audio/title.mid", true);

        reset();
        gameState = GameState.TITLE;
    }

    private void reset() {
        gameState = GameState.START;
        timeLeft = maxTime;
        startCountdown = maxStartCountdown;
        ticks = 0;
        elecPosition = 60.0f;
        // Uses the fighter's Y from before fighter.reset() runs below; e.g. a Y of 460 gives (460
        // - 60) / 10 = 40 pixels per wrong guess.
        elecTabs = (fighter.getY() - elecPosition) / MAX_WRONG_LETTERS;
        elecLerp = 0.0f;
        fighter.reset();

        /* Setup random letters */
        letters.clear();

        // One letter per index 0..25, each labeled with the matching alphabet entry and given a
        // random start.
        for (int i = 0; i < 26; i++) {
            Letter letter = new Letter();
            letter.randomize();
            letter.setAlpha("" + Letter.alphabet[i]);
            letters.add(letter);
        }

        /* Pick some word */
        hiddenAnswer.delete(0, 255);
        // StringBuilder.delete clamps the end index to the current length, so this empties any
        // buffer of up to 255 chars without throwing.
        playerAnswer.delete(0, 255);
        hiddenAnswer.append(dictionary.getRandomWord());

        int size = hiddenAnswer.length();

        /* Sanitize hidden answer if needed */
        for (int i = 0; i < size; i++) {
            // Upper-cases the word so it can be compared directly with the shot letters, and
            // writes one dash per character; e.g. "cat" becomes hidden "CAT" and shown "---".
            char c = hiddenAnswer.charAt(i);
            hiddenAnswer.setCharAt(i, Character.toUpperCase(c));
            playerAnswer.append("-");
        }

        /* Clear counters */
        numCorrectLetters = 0;
        numWrongLetters = 0;
    }

    //letter to be seek
    boolean checkLetter(String alphaLetter) {
        char letter = alphaLetter.charAt(0);
        int oldNumCorrectLetters = numCorrectLetters;

        for (int i = 0; i < hiddenAnswer.length(); i++) {
            char alpha = hiddenAnswer.charAt(i);
            if (letter == alpha) {
                numCorrectLetters++;
                playerAnswer.setCharAt(i, alpha);

                /* Add score */
                fighter.addToScore(123 + (int) (Math.random() * 500));

                Sonics.getInstance().playEffect("audio/correct.wav");
            }
        }

        // No position matched, so this is a wrong guess; elecLerp restarts so the line eases
        // toward its new lower target.
        if (oldNumCorrectLetters == numCorrectLetters) {
            elecLerp = 0.0f;
            numWrongLetters++;
            Sonics.getInstance().playEffect("audio/wrong.wav");

            /* Check if we lost */
            if (numWrongLetters == MAX_WRONG_LETTERS) {
                /* Show the hidden answer */
                Sonics.getInstance().playEffect("audio/loose.wav");
                // On the final wrong guess the full word replaces the dashes so the player sees
                // the answer.
                playerAnswer.replace(0, playerAnswer.length(), hiddenAnswer.toString());
                gameState = GameState.LOOSE;
            }
        }

        /* Check if we won */
        if (numCorrectLetters == hiddenAnswer.length()) {
            return true;

        }

        return false;
    }

    private void update() {
        /* Blink any item by state */
        if ((ticks++ & 63) == 0) {
            blinkMe = !blinkMe;
        }

        switch (gameState) {
            case START:
                stateStart();
                break;
            case PLAY:
                statePlay();
                break;
            case WIN:
                stateWin();
                break;
            case LOOSE:
                stateLoose();
                break;
            case GAME_OVER:
                stateGameOver();
                break;
            case INTERMISSION:
                stateIntermission();
                break;
            case TITLE:
                stateTitle();
                break;
        }

        // Cleared after the state handler so presses are seen by exactly one tick.
        Keyboard.getInstance().resetKeys();
    }

    /**
     * Checks the player's shot against every active letter; a hit submits that letter as a guess,
     * then removes both the shot and the letter, so each letter can be guessed only once per
     * round.
     */
    private void handleCollisions() {
        Shot bullet = fighter.getShot();

        if (!bullet.isActive()) {
            return;
        }

        /* Hit a letter? */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter let = letters.get(i);

            if (let.isActive() && bullet.collidesWith(let)) {
                checkLetter(let.getAlpha());
                bullet.kill();
                let.kill();
            }
        }

    }

    /**
     * Never returns: it steps game logic at a fixed rate and renders once per pass, exiting the
     * process on Escape.
     */
    public void run(BufferStrategy strategy, Screen screen) {
        // Primes oldTime so the first delta inside the loop measures a real frame rather than time
        // since zero.
        double dt = getDeltaTime(getSystemTime());

        init(strategy, screen);

        while (true) {

            dt = getDeltaTime(getSystemTime());

            // Capping dt at one step keeps the accumulator below two steps, so at most one update
            // runs per frame and a long stall slows the game instead of running a burst of
            // catch-up ticks.
            if (dt > Constants.FIXED_TIME_STEP) {
                dt = Constants.FIXED_TIME_STEP;
            }

            accumulator += dt;

            while (accumulator >= Constants.FIXED_TIME_STEP) {
                accumulator -= Constants.FIXED_TIME_STEP;
                update();
            }

            Graphics2D g2D = (Graphics2D) strategy.getDrawGraphics();
            g2D.setColor(Color.BLACK);
            g2D.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            render(g2D, screen);

            g2D.dispose();
            strategy.show();

            // Flushes the windowing system's drawing queue so the shown frame appears promptly.
            Toolkit.getDefaultToolkit().sync();

            /* Test of we need to exit the game */
            if (Keyboard.getInstance().isKeyPressed(KeyEvent.VK_ESCAPE))
                System.exit(0);

            try {
                // Yields the CPU briefly between frames.
                Thread.sleep(1);
            }
            catch (InterruptedException e) {
                System.out.println("interrupted");
            }
        }

    }

    public Keyboard getKeyHandler() {
        return Keyboard.getInstance();
    }

    public double getSystemTime() {
        // Monotonic time converted from nanoseconds to seconds.
        return System.nanoTime() / 1000000000.0d;
    }

    /**
     * Returns the seconds since the previous call and also counts calls. Once more than one second
     * has passed since the last sample, the count becomes fps; e.g. 61 calls in 1.01 s gives fps
     * 61.
     */
    public double getDeltaTime(double currentTime) {
        double elapsedTime = currentTime - oldTime;
        oldTime = currentTime;

        frameCount++;
        if ((currentTime - lastSampleTime) > 1.0d) {
            lastSampleTime = currentTime;
            fps = frameCount;
            frameCount = 0;
        }

        return elapsedTime;
    }

    private void render(Graphics2D g2D, Screen screen) {
        // Backgrounds are drawn before the state's entities and HUD so those appear on top.
        parallaxLevel.renderMap(screen, g2D);
        baseLevel.renderMap(screen, g2D);

        switch (gameState) {
            case START:
                renderStart(g2D, screen);
                break;
            case PLAY:
                renderPlay(g2D, screen);
                break;
            case WIN:
                renderWin(g2D, screen);
                break;
            case LOOSE:
                renderLoose(g2D, screen);
                break;
            case GAME_OVER:
                renderGameOver(g2D, screen);
                break;
            case INTERMISSION:
                renderIntermission(g2D, screen);
                break;
            case TITLE:
                renderTitle(g2D, screen);
                break;
        }
    }

    /**
     * Advances entities and the timer, then resolves hits. A completed word is checked before the
     * timeout, so it wins even on the tick the time runs out.
     */
    private void statePlay() {
        /* Update entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.update();
            }
        }
        fighter.update(true);
        Explosion.getInstance().updateAll();
        parallaxLevel.update(1.0f);
        baseLevel.update(2.0f);
        // Update timer
        timeLeft--;

        handleCollisions();

        /* Check for win and loose conditions */
        if (numCorrectLetters == hiddenAnswer.length()) {
            Sonics.getInstance().playEffect("audio/win.wav");
            gameState = GameState.WIN;
            startCountdown = maxStartCountdown;
        }
        else if (timeLeft < 0) {
            Sonics.getInstance().playEffect("audio/loose.wav");
            playerAnswer.replace(0, playerAnswer.length(), hiddenAnswer.toString());
            gameState = GameState.LOOSE;
            startCountdown = maxStartCountdown;
        }

        elecLerp += 0.01f;
        elecLerp = Utils.clamp(elecLerp, 0.0f, 1.0f);
        // elecLerp reaches 1 after 100 ticks without a wrong guess, when the line sits exactly on
        // its target.
        elecPosition = Utils.lerpSmooth(elecPosition, 60.0f + numWrongLetters * elecTabs, elecLerp);
    }

    /**
     * Countdown before play: the gray overlay fades by 0.015 per tick (fully clear after about 67
     * ticks), and after 361 ticks the state switches to PLAY with the level music.
     */
    private void stateStart() {
        /* Update entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.update();
            }
        }
        fighter.update(false);
        Explosion.getInstance().updateAll();
        parallaxLevel.update(1.0f);
        baseLevel.update(2.0f);

        alphaInterpolator -= 0.015f;
        alphaInterpolator = Utils.clamp(alphaInterpolator, 0.0f, 1.0f);

        startCountdown--;
        if (startCountdown < 0) {
            gameState = GameState.PLAY;
            startCountdown = maxStartCountdown;
            Sonics.getInstance().playMusic("audio/level.mid", true);
        }
    }

    /**
     * Lets entities keep moving while the win banner shows, then hands over to INTERMISSION, which
     * builds the next round.
     */
    private void stateWin() {
        /* Update entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.update();
            }
        }
        fighter.update(false);
        Explosion.getInstance().updateAll();
        parallaxLevel.update(1.0f);
        baseLevel.update(2.0f);

        startCountdown--;
        if (startCountdown < 0) {
            gameState = GameState.INTERMISSION;
            startCountdown = maxStartCountdown;
        }
    }

    /**
     * Shows the loss. Every 8th tick it bursts explosions at the fighter: one centered and 4 to 8
     * spread evenly around a circle whose start angle turns with ticks. When the countdown ends it
     * takes a life and goes to GAME_OVER once lives drop below zero, otherwise to INTERMISSION.
     */
    private void stateLoose() {
        /* Update entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.update();
            }
        }
        fighter.update(false);
        Explosion.getInstance().updateAll();
        parallaxLevel.update(1.0f);
        baseLevel.update(2.0f);

        elecLerp += 0.01f;
        elecLerp = Utils.clamp(elecLerp, 0.0f, 1.0f);
        elecPosition = Utils.lerpSmooth(elecPosition, 60.0f + numWrongLetters * elecTabs, elecLerp);

        /* Spawn some explosions */
        if ((ticks & 7) == 0) {
            Explosion.getInstance().spawn(fighter.getX(), fighter.getY(), 0.0f, 0.0f, 42, 5);
            int max = 4 + (int) (Math.random() * 5);
            for (int i = 0; i < max; i++) {
                Explosion.getInstance().spawn(fighter.getX(), fighter.getY(), ticks + 2.0f * Utils.PI * i / max, 5.0f, 80, 6);
            }
        }

        startCountdown--;
        if (startCountdown < 0) {
            fighter.decLives();
            if (fighter.getLives() < 0) {
                gameState = GameState.GAME_OVER;
                Sonics.getInstance().stopMusic("audio/level.mid");
            }
            else {
                gameState = GameState.INTERMISSION;
            }
            startCountdown = maxStartCountdown;
        }
    }

    /**
     * After the countdown it builds a fresh round and returns to the title with 3 lives, score 0
     * and title music; TITLE overrides the START that reset leaves.
     */
    private void stateGameOver() {
        /* Update entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.update();
            }
        }
        fighter.update(false);
        Explosion.getInstance().updateAll();
        parallaxLevel.update(1.0f);
        baseLevel.update(2.0f);

        startCountdown--;
        if (startCountdown < 0) {
            reset();
            gameState = GameState.TITLE;
            fighter.setLives(3);
            fighter.setScore(0);
            startCountdown = maxStartCountdown;
            Sonics.getInstance().playMusic("audio/title.mid", true);
        }
    }

    /**
     * Fades the gray overlay in by 0.01 per tick, then builds a new round with reset backgrounds
     * and returns to START.
     */
    private void stateIntermission() {
        /* Update entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.update();
            }
        }
        fighter.update(false);
        Explosion.getInstance().updateAll();
        parallaxLevel.update(1.0f);
        baseLevel.update(2.0f);

        alphaInterpolator += 0.01f;
        alphaInterpolator = Utils.clamp(alphaInterpolator, 0.0f, 1.0f);

        startCountdown--;
        /* Add some lag */
        if (startCountdown < 120) {
            reset();
            parallaxLevel.reset();
            baseLevel.reset();
            gameState = GameState.START;
            startCountdown = maxStartCountdown;
        }
    }

    /**
     * Only scrolls the backgrounds; Enter starts the round already prepared by init or
     * stateGameOver.
     */
    private void stateTitle() {
        parallaxLevel.update(1.0f);
        baseLevel.update(2.0f);

        if (Keyboard.getInstance().isKeyPressed(KeyEvent.VK_ENTER)) {
            gameState = GameState.START;
            Sonics.getInstance().stopMusic("audio/title.mid");
        }
    }

    private void renderPlay(Graphics2D g2D, Screen screen) {
        /* Render entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.render(screen, g2D, fontDigi);
            }
        }
        fighter.render(screen, g2D, heroineImages, shotImages);
        Explosion.getInstance().renderAll(screen, g2D);

        /* Render HUD */
        printHUD(g2D, screen);
    }

    /**
     * The fade is drawn last so the overlay covers the letters, fighter and HUD alike.
     */
    private void renderStart(Graphics2D g2D, Screen screen) {
        /* Render entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.render(screen, g2D, fontDigi);
            }
        }
        fighter.render(screen, g2D, heroineImages, shotImages);

        if (blinkMe) {
            fontBig.printCenter(0, 160, Constants.SCREEN_WIDTH, "R E A D Y", screen, g2D);
        }
        /* Render HUD */
        printHUD(g2D, screen);
        renderFade(g2D, screen);
    }

    private void renderWin(Graphics2D g2D, Screen screen) {
        /* Render entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.render(screen, g2D, fontDigi);
            }
        }
        fighter.render(screen, g2D, heroineImages, shotImages);
        Explosion.getInstance().renderAll(screen, g2D);

        if (blinkMe) {
            fontBig.printCenter(0, 160, Constants.SCREEN_WIDTH, "YOU WIN", screen, g2D);
        }

        /* Render HUD */
        printHUD(g2D, screen);
    }

    private void renderLoose(Graphics2D g2D, Screen screen) {
        /* Render entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.render(screen, g2D, fontDigi);
            }
        }
        fighter.render(screen, g2D, heroineImages, shotImages);
        Explosion.getInstance().renderAll(screen, g2D);

        if (blinkMe) {
            fontBig.printCenter(0, 160, Constants.SCREEN_WIDTH, "YOU LOOSE", screen, g2D);
        }

        /* Render HUD */
        printHUD(g2D, screen);
    }

    private void renderGameOver(Graphics2D g2D, Screen screen) {
        /* Render entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.render(screen, g2D, fontDigi);
            }
        }
        fighter.render(screen, g2D, heroineImages, shotImages);
        Explosion.getInstance().renderAll(screen, g2D);

        if (blinkMe) {
            fontBig.printCenter(0, 160, Constants.SCREEN_WIDTH, "GAME OVER", screen, g2D);
        }

        /* Render HUD */
        printHUD(g2D, screen);
    }

    /**
     * The fighter is not drawn here, so it vanishes behind the fade between rounds.
     */
    private void renderIntermission(Graphics2D g2D, Screen screen) {
        /* Render entities */
        int size = letters.size();
        for (int i = 0; i < size; i++) {
            Letter letter = letters.get(i);

            if (letter.isActive()) {
                letter.render(screen, g2D, fontDigi);
            }
        }

        Explosion.getInstance().renderAll(screen, g2D);

        /* Render HUD */
        printHUD(g2D, screen);
        renderFade(g2D, screen);
    }

    /**
     * Draws the game name, a blinking start prompt and a fixed block of credit lines, all centered
     * across the screen.
     */
    public void renderTitle(Graphics2D g2D, Screen screen) {
        fontBig.printCenter(0, 40, Constants.SCREEN_WIDTH, "HANGVADER", screen, g2D);

        if (blinkMe) {
            fontDigi.printCenter(0, 240, Constants.SCREEN_WIDTH, "Press Enter to Start Game", screen, g2D);
        }

        fontKrom.printCenter(0, 360, Constants.SCREEN_WIDTH, "DESIGN: JANE Q. DOE", screen, g2D);
        fontKrom.printCenter(0, 380, Constants.SCREEN_WIDTH, "CODE: JOHN Q. DOE", screen, g2D);
        fontKrom.printCenter(0, 400, Constants.SCREEN_WIDTH, "TINY SOUND: ALEX SAMPLE", screen, g2D);
        fontKrom.printCenter(0, 420, Constants.SCREEN_WIDTH, "GFX: SAM EXAMPLE / TESTER", screen, g2D);
        fontKrom.printCenter(0, 440, Constants.SCREEN_WIDTH, "SONICS: VGMUSIC", screen, g2D);
        fontKrom.printCenter(0, 460, Constants.SCREEN_WIDTH, "10/17/2013 ILOILO PHILIPPINES", screen, g2D);

    }

    /**
     * Covers the whole screen in gray at alphaInterpolator opacity. The composite stays set on
     * this Graphics2D, which run disposes after the frame.
     */
    private void renderFade(Graphics2D g2D, Screen screen) {
        AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alphaInterpolator);
        g2D.setComposite(ac);
        g2D.setColor(Color.GRAY);
        g2D.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
    }

    /**
     * Draws a jagged line across the screen at elecPosition. Each segment advances x by 0, 5, 10,
     * 15 or 20 pixels and ends 0, 2, 4 or 6 pixels above the base Y, so the line never dips below
     * elecPosition. Zero-width segments just add a vertical jag.
     */
    private void renderElectric(Graphics2D g2D) {
        int minWidth = 5;
        int x = 0;
        int y = (int) elecPosition;
        int currentWidth = 0;
        int currentHeight = 0;
        int oldX = x;
        int oldY = y;

        while (x < Constants.SCREEN_WIDTH) {
            currentWidth = minWidth * (int) (Math.random() * 5);
            currentHeight = -2 * (int) (Math.random() * 4);
            x += currentWidth;
            g2D.drawLine(oldX, oldY, x, y + currentHeight);
            oldX = x;
            oldY = y + currentHeight;
        }
    }

    private void printHUD(Graphics2D g2D, Screen screen) {
        // timeLeft / 60 converts ticks to whole seconds before splitting into minutes and seconds;
        // the third field passes the raw tick count.
        int minutes = Utils.getMinutes(timeLeft / 60);
        int seconds = Utils.getSeconds(timeLeft / 60);
        int secondTicks = Utils.getSeconds(timeLeft);
        // timeLeft can be -1 on the tick the time runs out, so the tick field is floored at 0.
        if (secondTicks < 0) {
            secondTicks = 0;
        }

        renderElectric(g2D);

        fontKrom.print(0, 0, "TIMER " + minutes + ":" + seconds + ":" + secondTicks, screen, g2D);
        fontKrom.print(415, 0, "SCORE:" + Utils.int2Score(fighter.getScore(), "00000000"), screen, g2D);

        int lives = fighter.getLives();
        // decLives in stateLoose can leave lives at -1 before GAME_OVER shows, so the display
        // floors it at 0.
        if (lives < 0) {
            lives = 0;
        }
        fontKrom.print(510, 20, "LIVES:" + Utils.int2Score(lives, "00"), screen, g2D);

        fontKrom.print(0, 460, "FPS:" + fps, screen, g2D);
        printAnswer(g2D, screen);
    }

    /**
     * Shows the dashed or revealed word centered near the bottom of the screen.
     */
    void printAnswer(Graphics2D g2D, Screen screen) {
        fontDigi.printCenter(0, 440, Constants.SCREEN_WIDTH, "" + playerAnswer, screen, g2D);
    }

    /**
     * Round phases; update and render each dispatch on these, and LOOSE denotes a lost round.
     */
    enum GameState {
        START,
        PLAY,
        WIN,
        LOOSE,
        GAME_OVER,
        INTERMISSION,
        TITLE
    }

}
