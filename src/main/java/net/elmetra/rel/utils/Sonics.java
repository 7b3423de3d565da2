/*
 * Loads sounds from the classpath into two filename-keyed maps, one for music and one for short
 * effects, and plays them through one shared instance. Creating that instance at class load starts
 * TinySound, and shutDown stops it. A filename must be passed to addMusic or addEffect before any
 * play, pause or volume call uses it.
 */
package net.elmetra.rel.utils;

import java.net.URL;
import java.util.HashMap;

import kuusisto.tinysound.Music;
import kuusisto.tinysound.Sound;
import kuusisto.tinysound.TinySound;

/**
 * This is wrapper for TinySound library.
 */
public class Sonics {
    private static Sonics instance = new Sonics();
    
    private HashMap<String, Sound> effects = new HashMap<String, Sound>();
    private HashMap<String, Music> musics = new HashMap<String, Music>();
    
    /**
     * These count add calls, so re-adding a filename raises the count even though the map keeps
     * one entry.
     */
    int numSfxs = 0;
    int  numBgms = 0;
    
    private Sonics(){
        TinySound.init();
    }
    
    public static Sonics getInstance(){
        return instance;
    }
    
    public void shutDown(){
        TinySound.shutdown();
    }
    
    public void addMusic(String filename){
        // The filename is resolved as a classpath resource path, relative to the class loader's
        // root rather than to this package.
        URL url = this.getClass().getClassLoader().getResource(filename);
        
        musics.put(filename, TinySound.loadMusic(url));
        numBgms++;
    }
    
    public void addEffect(String filename){
        URL url = this.getClass().getClassLoader().getResource(filename);
        
        effects.put(filename, TinySound.loadSound(url));
        numSfxs++;
    }
    
    public void playMusic(String filename, boolean loop){
        musics.get(filename).play(loop);
    }
    
    public void playEffect(String filename){
        effects.get(filename).play();
    }
    
    public void playMusic(String filename, boolean loop, double volume){
        musics.get(filename).play(loop, volume);
    }
    
    public void playEffect(String filename, double volume){
        effects.get(filename).play(volume);
    }
    
    public void setMusicVolume(String filename, double volume){
        musics.get(filename).setVolume(volume);
    }
    
    public void pauseMusic(String filename){
        musics.get(filename).pause();
    }
    
    public void resumeMusic(String filename){
        musics.get(filename).resume();
    }
    
    public boolean isMusicPlaying(String filename){
        return musics.get(filename).playing();
    }
    
    public void stopMusic(String filename){
        musics.get(filename).stop();
    }
}
