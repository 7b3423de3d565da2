package net.elmetra.rel.assets;

import java.net.URL;

import net.elmetra.rel.utils.ImageTextureData;

/**
 * A whole image sheet named by its classpath file, with no sprite table; the atlas cuts it into
 * cells.
 */
public class ImageTextureDataDefault implements ImageTextureData {

	private String fileName;

	public ImageTextureDataDefault(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public URL getUrl() {
		// This is null when the file is not on the classpath.
		return getClass().getClassLoader().getResource( fileName );
	}

	@Override
	public int[] getArray() { return null; }

	@Override
	public int getNumImages() { return 0; }

}
