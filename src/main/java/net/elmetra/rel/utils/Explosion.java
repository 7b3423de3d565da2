/*
 * Runs a fixed pool of 128 moving, animated explosion sprites through one shared instance. A spawn
 * call claims a free pool slot and sets its position, velocity and frame range. updateAll, called
 * once per tick, moves each active entry and steps its animation until its frames run out.
 * renderAll draws the active entries from the sprite atlas, using frame baseFrame plus the current
 * frame.
 */
package net.elmetra.rel.utils;

import java.awt.Graphics2D;

import net.elmetra.rel.Screen;
import net.elmetra.rel.assets.ImageTextureDataExplosion;
import net.elmetra.rel.math.Utils;
import net.elmetra.rel.math.Vector2D;

public class Explosion {
    class Explode {
        public float x = 0;
        public float y = 0;
        public float dx = 0;
        public float dy = 0;
        public int baseFrame = 0;
        public int numFrames = 1;
        public int frame = 0;
        public int counter = 0;
        public boolean active = false;

        void update(){
            counter++;

            x += dx;
            y += dy;

            // The frame advances every fourth update: with numFrames 3, frame reaches 3 at counter
            // 12, so updateAll frees the entry after 12 updates.
            if ((counter & 3) == 0){
                frame++;
            }
        }
    }
    
    private static Explosion instance = new Explosion();
    
    private ImageAtlas sprites = new ImageAtlas(new ImageTextureDataExplosion());
    /**
     * The shared Explode passed here only fills the slots until the constructor gives each slot
     * its own instance, so spawned entries never share one object.
     */
    private LinkedArray<Explode> explosions = new LinkedArray<Explode>(128, new Explode());
    
    private Explosion(){
        int size = explosions.getSize();

        for (int i = 0; i < size; i++){
            explosions.set(i, new Explode());
        }
    }
    
    public static Explosion getInstance(){
        return instance;
    }
    
    public void init(){
        
    }
    
    public void spawn(float x, float y, float angle, float speed, int baseFrame, int numFrames){
        Explode ex = explosions.getFreeElement();

        if (ex != null){
            ex.x = x;
            ex.y = y;
            ex.dx = (float) Math.cos(angle)*speed;
            ex.dy = (float) Math.sin(angle)*speed;
            ex.baseFrame = baseFrame;
            ex.numFrames = numFrames;
            ex.frame = 0;
            ex.counter = 0;
            ex.active = true;
        }        
    }

    /**
     * The direction is used as given, so its length scales the velocity along with speed.
     */
    public void spawn(Vector2D position, Vector2D direction, float speed, int baseFrame, int numFrames){
        Explode ex = explosions.getFreeElement();

        if (ex != null){
            ex.x = position.x;
            ex.y = position.y;
            ex.dx = direction.x*speed;
            ex.dy = direction.y*speed;
            ex.baseFrame = baseFrame;
            ex.numFrames = numFrames;
            ex.frame = 0;
            ex.counter = 0;
            ex.active = true;
        }
    }
    
    /**
     * Fans numSideExplosions copies out from one point, with angles stepping by
     * 2*Utils.PI/numSideExplosions from angle. Zero or less spawns nothing, and copies beyond the
     * free slots are dropped.
     */
    public void spawn(float x, float y, float angle, float speed, int baseFrame, int numFrames, int numSideExplosions){
        for (int i = 0; i < numSideExplosions; i++){
            Explosion.getInstance().spawn(x, y, angle+2.0f*Utils.PI*i/numSideExplosions, speed, baseFrame, numFrames);
        }
    }
    
    public void updateAll(){
        int size = explosions.getSize();

        for (int i = 0; i < size; i++){
            Explode ex = explosions.get(i);

            if (ex.active){
                ex.update();

                // The loops test the active flag, while remove(i) only returns slot i to the
                // pool's free list for reuse.
                if (ex.frame >= ex.numFrames){
                    ex.active = false;
                    explosions.remove(i);
                }
            }
        }        
    }
    
    public void renderAll(Screen screen, Graphics2D g){
        int size = explosions.getSize();

        for (int i = 0; i < size; i++){
            Explode ex = explosions.get(i);
            
            if (ex.active){
                int frame = ex.frame+ex.baseFrame;

                // Subtracting half the sprite size centres it on the position: a 32-pixel-wide
                // frame at x 100 is drawn from 84.
                g.drawImage(sprites.getSprite(frame), (int) ex.x-sprites.getSprite(frame).getWidth()/2, (int) ex.y-sprites.getSprite(frame).getHeight()/2, screen);
            }
        }        
    }
    
    public int getActiveExplosions(){
        return explosions.getActiveElements();
    }
}
