/*
 * Plays a Game without a window: init gets a buffer strategy that draws into an in-memory image,
 * and Game's private update, render and fields are reached through reflection. Key input goes
 * through the shared Keyboard singleton, so the After hook releases the keys and resets the
 * keyboard to keep one test's presses out of the next. The tests walk the states from TITLE
 * through START and PLAY to WIN or LOOSE, INTERMISSION, GAME_OVER and back to TITLE, counting the
 * ticks each state lasts. HUD text is checked by counting runs of same-coloured pixels in the
 * image, and a separate JVM checks that Escape ends the program.
 */
package net.elmetra.rel;

import static org.junit.Assert.*;

import java.awt.BufferCapabilities;
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.elmetra.rel.Game.GameState;
import net.elmetra.rel.utils.Explosion;
import net.elmetra.rel.utils.Keyboard;
import net.elmetra.rel.utils.Sonics;

/**
 * Plays the game headless through Game's own loop steps.
 */
public class GameTest {
    /**
     * This canvas serves only as the source component of the synthetic key events.
     */
    static final Canvas SOURCE = new Canvas();
    /**
     * The image is the screen's size, 640x480. Both STRATEGY and draw paint into it, and the HUD
     * tests read its pixels back.
     */
    static final BufferedImage IMAGE = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);

    /** A buffer strategy drawing into IMAGE, standing in for the window's. */
    static final BufferStrategy STRATEGY = new BufferStrategy() {
        public BufferCapabilities getCapabilities() { return null; }
        public Graphics getDrawGraphics() { return IMAGE.createGraphics(); }
        public boolean contentsLost() { return false; }
        public boolean contentsRestored() { return false; }
        // Nothing is flipped: each frame simply stays in IMAGE.
        public void show() { }
    };

    Game game;

    @Before
    public void setUp() {
        game = new Game();
        // The Screen is null because no window exists here.
        game.init(STRATEGY, null);
    }

    @After
    public void releaseKeys() {
        // Releasing these keys and then resetting copies held into pressed, which clears any press
        // a test left set on the shared keyboard.
        for (int key : new int[] { KeyEvent.VK_ENTER, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_SPACE, KeyEvent.VK_ESCAPE })
            release(key);
        Keyboard.getInstance().resetKeys();
    }

    static void press(int key) {
        // The event goes straight to the listener, as one from the window would, and sets both the
        // held and the pressed flag for the key.
        Keyboard.getInstance().keyPressed(new KeyEvent(SOURCE, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    static void release(int key) {
        Keyboard.getInstance().keyReleased(new KeyEvent(SOURCE, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
    }

    @SuppressWarnings("unchecked")
    <T> T get(String name) throws Exception {
        Field field = Game.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(game);
    }

    void set(String name, Object value) throws Exception {
        Field field = Game.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(game, value);
    }

    /**
     * Each call to update is one game tick; every timing in these tests is counted in ticks.
     */
    void tick(int count) throws Exception {
        Method update = Game.class.getDeclaredMethod("update");
        update.setAccessible(true);
        for (int i = 0; i < count; i++)
            update.invoke(game);
    }

    void draw() throws Exception {
        Method render = Game.class.getDeclaredMethod("render", Graphics2D.class, Screen.class);
        render.setAccessible(true);
        Graphics2D g = IMAGE.createGraphics();
        // This draws one frame into IMAGE as the loop would, with a null Screen as the image
        // observer.
        render.invoke(game, g, null);
        g.dispose();
    }

    GameState state() throws Exception {
        return get("gameState");
    }

    Fighter fighter() throws Exception {
        return get("fighter");
    }

    String answer(String name) throws Exception {
        // The answer fields are StringBuilders, so this returns their current text.
        return get(name).toString();
    }

    /** Taps Enter on the title and waits out READY. */
    void startRound() throws Exception {
        press(KeyEvent.VK_ENTER);
        release(KeyEvent.VK_ENTER);
        // Enter is already released, but its press flag stays set until resetKeys, so this first
        // tick still sees it and leaves TITLE. The 361 further ticks outlast READY, as
        // enterStartsARoundAfterReady times it.
        tick(1);
        tick(361);
        assertEquals(GameState.PLAY, state());
    }

    /** Lines up the letter above the fighter, still, and fires until the shot hits it. */
    void shoot(char c) throws Exception {
        Letter target = null;
        for (Letter letter : this.<List<Letter>>get("letters")) {
            letter.dx = 0;
            letter.dy = 0;
            letter.y = 200;
            // Every letter is frozen at y = 200 on the side of the 640-pixel screen away from the
            // fighter, so the shot can meet only the target once it is moved over the fighter.
            letter.x = fighter().getX() > 320 ? 30 : 610;
            if (letter.getAlpha().charAt(0) == c)
                target = letter;
        }
        target.x = fighter().getX();
        press(KeyEvent.VK_SPACE);
        release(KeyEvent.VK_SPACE);
        // The shot starts at y = 400 and climbs 8 pixels a tick, so it reaches y = 200 in about 25
        // ticks, well inside 60. The loop stops at the hit.
        for (int i = 0; i < 60 && target.isActive(); i++)
            tick(1);
        assertFalse(target.isActive());
        // The hit also ends the shot, so the next call to shoot can fire at once.
        assertFalse(fighter().getShot().isActive());
    }

    char wrongLetter(int n) throws Exception {
        String word = answer("hiddenAnswer");
        // n counts down only on letters missing from the word, so this returns the n-th such
        // letter in A to Z order. For APPLE, n = 0 gives B and n = 1 gives C.
        for (char c = 'A'; c <= 'Z'; c++)
            if (word.indexOf(c) < 0 && n-- == 0)
                return c;
        throw new AssertionError("word uses too many letters: " + word);
    }

    @Test
    public void opensOnTheTitleWithItsMusic() throws Exception {
        assertEquals(GameState.TITLE, state());
        assertTrue(Sonics.getInstance().isMusicPlaying("audio/title.mid"));
        tick(100);
        draw();
        assertEquals(GameState.TITLE, state());
    }

    @Test
    public void enterStartsARoundAfterReady() throws Exception {
        press(KeyEvent.VK_ENTER);
        release(KeyEvent.VK_ENTER);
        // A single tick with Enter seen moves the game from TITLE to START.
        tick(1);
        assertEquals(GameState.START, state());
        assertFalse(Sonics.getInstance().isMusicPlaying("audio/title.mid"));
        tick(360);
        draw();
        // START lasts 361 ticks in all: the state is still START after 360 more ticks and becomes
        // PLAY on the next.
        assertEquals(GameState.START, state());
        tick(1);
        assertEquals(GameState.PLAY, state());
        assertTrue(Sonics.getInstance().isMusicPlaying("audio/level.mid"));

        String word = answer("hiddenAnswer");
        assertTrue(word.matches("[A-Z]+"));
        // Every letter starts out hidden as a dash.
        assertEquals(word.replaceAll(".", "-"), answer("playerAnswer"));
        assertEquals(26, this.<List<Letter>>get("letters").size());
        assertEquals(7200, (int) get("timeLeft"));
        assertEquals(0, fighter().getScore());
        assertEquals(3, fighter().getLives());
    }

    @Test
    public void heldArrowsMoveTheFighterAndSpaceFiresOneShot() throws Exception {
        startRound();
        Fighter fighter = fighter();
        float x = fighter.getX();
        press(KeyEvent.VK_RIGHT);
        tick(2);
        // Holding Right for two ticks moves the fighter 4 pixels, which is 2 pixels a tick.
        assertEquals(x + 4, fighter.getX(), 0.001f);
        press(KeyEvent.VK_LEFT);
        tick(1);
        // This tick sees both arrows, and the fighter goes from x+4 back to x+2, so Left wins.
        assertEquals("left wins over right", x + 2, fighter.getX(), 0.001f);
        release(KeyEvent.VK_RIGHT);
        release(KeyEvent.VK_LEFT);
        tick(2);
        // The first of these two ticks still sees both keys and moves left, from x+2 to x. The
        // second tick sees neither key.
        assertEquals("a released key is seen by one more tick only", x, fighter.getX(), 0.001f);

        for (Letter letter : this.<List<Letter>>get("letters"))
            letter.setActive(false);
        press(KeyEvent.VK_SPACE);
        // Space stays held from here to the end of the test.
        tick(1);
        Shot shot = fighter.getShot();
        assertTrue(shot.isActive());
        tick(10);
        // The shot stands at y = 400 after the firing tick and climbs 8 pixels a tick: 400 - 10 *
        // 8 = 320.
        assertEquals(400 - 10 * 8, shot.getY(), 0.001f);
        tick(60);
        // From y = 320 the shot needs 40 ticks to pass the top. That leaves part of the 60 ticks
        // for the held Space to fire a fresh shot, which is still on screen.
        assertTrue("held Space fires again once the shot is gone", shot.isActive());
        assertTrue(shot.getY() > 0);
    }

    @Test
    public void shotLettersRevealTheWordOrCountAMiss() throws Exception {
        startRound();
        String word = answer("hiddenAnswer");
        char hit = word.charAt(0);
        shoot(hit);
        String shown = answer("playerAnswer");
        // Each place where the hit letter stands is revealed, and every other place stays a dash.
        for (int i = 0; i < word.length(); i++)
            assertEquals(word.charAt(i) == hit ? hit : '-', shown.charAt(i));
        assertTrue(fighter().getScore() > 0);
        assertTrue(Explosion.getInstance().getActiveExplosions() > 0);
        assertEquals(0, game.numWrongLetters);

        shoot(wrongLetter(0));
        assertEquals(1, game.numWrongLetters);
        assertEquals(shown, answer("playerAnswer"));
        tick(100);
        // After one miss and 100 ticks, the expected value is 60 plus a tenth of the gap between
        // 60 and the fighter's y: a fighter at y = 410 gives 95.
        assertEquals(60 + (fighter().getY() - 60) / 10, (float) get("elecPosition"), 0.01f);
        draw();
    }

    @Test
    public void aGuessedWordWinsAndANewRoundFollows() throws Exception {
        startRound();
        String word = answer("hiddenAnswer");
        for (char c : word.toCharArray())
            if (answer("playerAnswer").indexOf(c) < 0)
                shoot(c);
        assertEquals(GameState.WIN, state());
        int score = fighter().getScore();
        tick(361);
        // WIN lasts 361 ticks, then INTERMISSION lasts 241 ticks before the next START.
        assertEquals(GameState.INTERMISSION, state());
        tick(241);
        draw();
        assertEquals(GameState.START, state());
        assertEquals(answer("hiddenAnswer").replaceAll(".", "-"), answer("playerAnswer"));
        for (Letter letter : this.<List<Letter>>get("letters"))
            assertTrue(letter.isActive());
        // Score and lives carry over into the new round.
        assertEquals(score, fighter().getScore());
        assertEquals(3, fighter().getLives());
    }

    @Test
    public void tenMissesLoseTheRoundAndALife() throws Exception {
        startRound();
        for (int i = 0; i < 9; i++)
            shoot(wrongLetter(i));
        // Nine misses keep the round in PLAY; the tenth miss ends it.
        assertEquals(GameState.PLAY, state());
        shoot(wrongLetter(9));
        assertEquals(GameState.LOOSE, state());
        // Losing the round reveals the whole word.
        assertEquals(answer("hiddenAnswer"), answer("playerAnswer"));
        tick(8);
        assertTrue(Explosion.getInstance().getActiveExplosions() > 0);
        // 8 + 353 makes the same 361 ticks that WIN lasts, ending with one life taken.
        tick(353);
        assertEquals(GameState.INTERMISSION, state());
        assertEquals(2, fighter().getLives());
        tick(241);
        assertEquals(GameState.START, state());
    }

    @Test
    public void hudDrawsTimerScoreAndLives() throws Exception {
        startRound();
        fighter().setScore(12345);
        tick(61);
        draw();
        // The first pixel of the TIMER text gives the HUD colour for all three runs.
        int cyan = IMAGE.getRGB(0, 0);
        // After 61 of the 7200 ticks, the expected timer text has 13 characters, so 13 glyphs of
        // 16 pixels.
        assertEquals("TIMER 1:58:59", 13, run(0, cyan, 0));
        // The 14 glyphs start at x = 415 and end at 415 + 14 * 16 = 639, against the right edge.
        assertEquals("SCORE:00012345", 14, run(415, cyan, 0));
        // The lives text is on row 20; its 8 glyphs run from x = 510 to x = 637.
        assertEquals("LIVES:03", 8, run(510, cyan, 20));
    }

    /** The number of 16-pixel glyphs drawn in the given colour along row y from x. */
    int run(int x, int colour, int y) {
        int end = x;
        while (end < 640 && IMAGE.getRGB(end, y) == colour)
            end++;
        // Integer division drops any partial glyph. The count holds only while every pixel of the
        // row stays in that colour across the glyphs.
        return (end - x) / 16;
    }

    @Test(timeout = 30000)
    public void escapeEndsTheProgram() throws Exception {
        // A fresh JVM runs QuitMain headless on the same classpath, with stderr merged into stdout
        // so any exception text reaches the output.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
                "-cp", System.getProperty("java.class.path"), QuitMain.class.getName()).redirectErrorStream(true).start();
        // readAllBytes blocks until the child process closes its output.
        String output = new String(process.getInputStream().readAllBytes());
        assertTrue(process.waitFor(20, TimeUnit.SECONDS));
        // Exit value 0 means the game ended the program itself, before QuitMain's System.exit(3)
        // was reached.
        assertEquals(output, 0, process.exitValue());
        assertFalse(output, output.contains("Exception"));
    }

    // The rules the game rests on.

    @Test
    public void aLetterStandingTwiceShowsInBothPlaces() throws Exception {
        startRound();
        // replace(0, 255, ...) swaps out the whole contents of any word up to 255 characters long,
        // so the round plays a known word.
        this.<StringBuilder>get("hiddenAnswer").replace(0, 255, "APPLE");
        this.<StringBuilder>get("playerAnswer").replace(0, 255, "-----");
        // One P fills both of its places, does not count as a miss, and returns false while
        // letters remain hidden.
        assertFalse(game.checkLetter("P"));
        assertEquals("-PP--", answer("playerAnswer"));
        assertEquals(0, game.numWrongLetters);
        game.checkLetter("A");
        game.checkLetter("L");
        // The call returns true once the last hidden letter is found, and the WIN state follows on
        // the next tick.
        assertTrue(game.checkLetter("E"));
        tick(1);
        assertEquals(GameState.WIN, state());
    }

    @Test
    public void runningOutOfTimeOnTheLastLifeEndsTheGame() throws Exception {
        startRound();
        fighter().setLives(0);
        fighter().setScore(500);
        set("timeLeft", 0);
        // With no time left and no lives, this tick loses the round.
        tick(1);
        assertEquals(GameState.LOOSE, state());
        assertEquals(answer("hiddenAnswer"), answer("playerAnswer"));
        tick(361);
        draw();
        assertEquals(GameState.GAME_OVER, state());
        assertFalse(Sonics.getInstance().isMusicPlaying("audio/level.mid"));
        // The lives text still has 8 glyphs, LIVES:00, with no minus sign after losing on zero
        // lives.
        assertEquals("LIVES:00, never negative", 8, run(510, IMAGE.getRGB(0, 0), 20));
        tick(361);
        // GAME_OVER also lasts 361 ticks, and the title then restores 3 lives and a zero score.
        assertEquals(GameState.TITLE, state());
        assertEquals(3, fighter().getLives());
        assertEquals(0, fighter().getScore());
        assertTrue(Sonics.getInstance().isMusicPlaying("audio/title.mid"));
    }

    @Test
    public void theFighterStaysWhollyOnScreen() throws Exception {
        startRound();
        press(KeyEvent.VK_LEFT);
        tick(200);
        // 200 ticks at 2 pixels a tick would carry the fighter far past the edge, but x stops at
        // 16, half of a 32-pixel sprite.
        assertEquals(16, fighter().getX(), 0.001f);
        release(KeyEvent.VK_LEFT);
        press(KeyEvent.VK_RIGHT);
        tick(400);
        // On the right side x stops at 640 - 16 = 624.
        assertEquals(624, fighter().getX(), 0.001f);
    }

    @Test
    public void aFullExplosionPoolDropsSpawnsAndFreesItsSlots() {
        Explosion explosions = Explosion.getInstance();
        for (int i = 0; i < 30; i++)
            explosions.updateAll();
        assertEquals(0, explosions.getActiveExplosions());
        for (int i = 0; i < 200; i++)
            explosions.spawn(100, 100, 0, 1, 42, 5);
        // Only 128 of the 200 spawns become active; once the pool is full, further spawns are
        // dropped.
        assertEquals(128, explosions.getActiveExplosions());
        for (int i = 0; i < 20; i++)
            explosions.updateAll();
        // Twenty updates free every slot, and the next spawn takes one again.
        assertEquals(0, explosions.getActiveExplosions());
        explosions.spawn(100, 100, 0, 1, 80, 6);
        assertEquals(1, explosions.getActiveExplosions());
    }

    @Test
    public void theDictionaryHoldsPlainUpperCaseWords() {
        Dictionary dictionary = new Dictionary();
        dictionary.Load("assets/words.dic");
        assertTrue(dictionary.getNumWords() > 20);
        for (int i = 0; i < 100; i++)
            assertTrue(dictionary.getRandomWord().matches("[A-Z]+"));
        // a file that isn't there is only logged and leaves the list as it was
        int words = dictionary.getNumWords();
        dictionary.Load("assets/missing.dic");
        assertEquals(words, dictionary.getNumWords());
    }

    /** Runs the game loop and holds Esc once it is going. */
    public static class QuitMain {
        public static void main(String[] args) {
            new Thread(() -> {
                try {
                    // The one-second wait lets run start its loop before Escape is pressed.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                press(KeyEvent.VK_ESCAPE);
            }).start();
            new Game().run(STRATEGY, null);
            // run returns here only if the game did not end the program itself, and exit code 3
            // then fails escapeEndsTheProgram.
            System.exit(3);
        }
    }
}
