/*
 * Stand-in for the TinySound library, which Maven Central does not serve: only the calls the game
 * makes. Music is a MIDI sequence played by a javax.sound.midi sequencer, effects are decoded
 * samples played through javax.sound.sampled. Without a sound device everything stays silent.
 */
package kuusisto.tinysound;

import java.net.URL;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Receiver;
import javax.sound.midi.Synthesizer;

public class TinySound {

    private static Synthesizer synthesizer;

    /**
     * Opens the default synthesizer; where there is no sound device it stays closed and music
     * runs silently.
     */
    public static void init() {
        try {
            synthesizer = MidiSystem.getSynthesizer();
            synthesizer.open();
        } catch (Exception e) {
            synthesizer = null;
        }
    }

    public static void shutdown() {
        if (synthesizer != null) {
            synthesizer.close();
            synthesizer = null;
        }
    }

    public static Music loadMusic(URL url) {
        // This loads even when init() was never called, unlike TinySound, which then gives null.
        return new Music(url);
    }

    public static Sound loadSound(URL url) {
        return new Sound(url);
    }

    /**
     * The open synthesizer's receiver, or null when there is no sound device.
     */
    static Receiver getReceiver() {
        try {
            return synthesizer == null ? null : synthesizer.getReceiver();
        } catch (Exception e) {
            return null;
        }
    }
}
