/*
 * Stand-in for TinySound's Music (see TinySound): a MIDI sequence on its own sequencer, tied to
 * the synthesizer when there is one and running silently otherwise.
 */
package kuusisto.tinysound;

import java.net.URL;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Receiver;
import javax.sound.midi.Sequencer;
import javax.sound.midi.ShortMessage;

public class Music {

    private Sequencer sequencer;
    private Receiver receiver;

    Music(URL url) {
        try {
            sequencer = MidiSystem.getSequencer(false);
            sequencer.setSequence(MidiSystem.getSequence(url));
            sequencer.open();
            receiver = TinySound.getReceiver();
            if (receiver != null) {
                sequencer.getTransmitter().setReceiver(receiver);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot load music " + url, e);
        }
    }

    public void play(boolean loop) {
        sequencer.stop();
        sequencer.setTickPosition(0);
        sequencer.setLoopCount(loop ? Sequencer.LOOP_CONTINUOUSLY : 0);
        sequencer.start();
    }

    public void play(boolean loop, double volume) {
        setVolume(volume);
        play(loop);
    }

    /**
     * Sets the main volume controller of all 16 channels, volume running from 0 to 1.
     */
    public void setVolume(double volume) {
        // Without a synthesizer, the volume is ignored here, while TinySound mixes the music
        // itself and applies it.
        if (receiver == null) {
            return;
        }
        int value = (int) Math.round(Math.max(0.0, Math.min(1.0, volume)) * 127);
        try {
            for (int channel = 0; channel < 16; channel++) {
                receiver.send(new ShortMessage(ShortMessage.CONTROL_CHANGE, channel, 7, value), -1);
            }
        } catch (Exception e) {
            // the volume stays as it was
        }
    }

    public void pause() {
        sequencer.stop();
    }

    public void resume() {
        sequencer.start();
    }

    public boolean playing() {
        return sequencer.isRunning();
    }

    public void stop() {
        sequencer.stop();
        sequencer.setTickPosition(0);
    }
}
