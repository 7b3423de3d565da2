/*
 * Stand-in for TinySound's Sound (see TinySound): the decoded samples of a sound file, played on
 * a fresh clip each time. Without a sound device playing does nothing.
 */
package kuusisto.tinysound;

import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;

public class Sound {

    private AudioFormat format;
    private byte[] samples;

    Sound(URL url) {
        try (AudioInputStream in = AudioSystem.getAudioInputStream(url)) {
            AudioFormat source = in.getFormat();
            format = new AudioFormat(source.getSampleRate(), 16, source.getChannels(), true, false);
            samples = AudioSystem.getAudioInputStream(format, in).readAllBytes();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot load sound " + url, e);
        }
    }

    public void play() {
        play(1.0);
    }

    public void play(double volume) {
        try {
            Clip clip = AudioSystem.getClip();
            // Each play opens its own Clip, unlike TinySound, which mixes every sound into one
            // shared output line.
            clip.open(format, samples, 0, samples.length);
            if (clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
                FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
                float db = (float) (20.0 * Math.log10(Math.max(volume, 0.0001)));
                gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), db)));
            }
            clip.addLineListener(event -> {
                if (event.getType() == LineEvent.Type.STOP) {
                    clip.close();
                }
            });
            clip.start();
        } catch (Exception e) {
            // no sound device: the effect stays silent
        }
    }
}
