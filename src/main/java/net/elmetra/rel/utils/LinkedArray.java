/*
 * Holds a fixed number of slots plus a stack of free slot indices, so claiming and releasing a
 * slot takes constant time without scanning. Claimed slots are counted but not marked, so callers
 * track which slots are in use and pass their index back to remove.
 */
package net.elmetra.rel.utils;

import java.util.ArrayList;

public class LinkedArray<T> {
    public static final int OUT_OF_BOUNDS = -1;

    private ArrayList<T> elements = new ArrayList<T>();
    private int size;
    private int freeElements = 0;
    private int activeElements = 0;
    private int [] freeElementIndex;

    /**
     * Every slot starts out holding the same object e, and the stack lists 0 to size-1.
     */
    public LinkedArray(int size, T e){
        this.size = size;
        activeElements = 0;
        freeElements = size;
        freeElementIndex = new int [size];
        
        elements.ensureCapacity(size);
        
        for (int i = 0; i < size; i++){
            elements.add(e);
        }        

        for (int i = 0; i < size; i++){
            freeElementIndex[i] = i;
        }        
    }

    public int getSize(){
        return size;
    }

    public int getActiveElements(){
        return activeElements;
    }

    /**
     * Pops the top of the stack, so a fresh array of size 128 yields slot 127 first, then 126.
     * Returns null once all slots are claimed.
     */
    public T getFreeElement(){
        if (freeElements == 0){
            return null;
        }

        freeElements--;

        int index = freeElementIndex[freeElements];

        T e = elements.get(index);

        activeElements++;

        return e;
    }

    public int add(T e){
        if (freeElements == 0){
            return OUT_OF_BOUNDS;
        }

        freeElements--;
        int index = freeElementIndex[freeElements];

        elements.set(index, e);
        activeElements++;

        return index;
    }

    public void remove(int index){
        freeElementIndex[freeElements]  = index;
        freeElements++;
        activeElements--;
    }

    public void reset(T e){
        for (int i = 0; i < size; i++){
            elements.set(i, e);
        }

        for (int i = 0; i < size; i++){
            freeElementIndex[i] = i;
        }

        activeElements = 0;
        freeElements = size;
    }

    public T get(int index) {
        return elements.get(index);
    }

    public T set(int index, T e){
        return elements.set(index, e);
    }

}
