/*
 * Loads a word list from a classpath resource, one word per line, and hands out random words from
 * it.
 */
package net.elmetra.rel;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Dictionary {
	private List<String> words = new ArrayList<String>(); 
	
	Dictionary() {}
	
	/**
	 * Words are appended, so a second load adds to the first list; a missing resource or read
	 * error is only printed, keeping any lines already read.
	 */
	public void Load(String fileName) {
		URL url = this.getClass().getClassLoader().getResource(fileName);
		try {
			if (url == null) throw new FileNotFoundException(fileName);
			BufferedReader input = new BufferedReader(new InputStreamReader(url.openStream()));
			String inputLine;
			while ((inputLine = input.readLine()) != null) {
				words.add(inputLine);
			}
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}	
	
	String getRandomWord() {
		// Math.random is below 1, so with 10 words the index runs 0 to 9; at least one word must
		// be loaded.
		return words.get((int) (Math.random() * words.size()));
	}
	
	int getNumWords() {
		return words.size();
	}
}
