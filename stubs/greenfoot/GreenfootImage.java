/*
 * Stand-in for Greenfoot's GreenfootImage, written for this project because no registry serves
 * Greenfoot. It loads a picture from images/ on the classpath and fails loudly when it is missing.
 */
package greenfoot;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import javax.imageio.ImageIO;

/**
 * A picture from the project's images folder.
 */
public class GreenfootImage {

    /**
     * The loaded picture, which the host draws.
     */
    final BufferedImage picture;

    /**
     * Loads images/FILE from the classpath.
     */
    public GreenfootImage(String file) {
        URL url = GreenfootImage.class.getResource("/images/" + file);
        if (url == null) {
            throw new IllegalArgumentException("image not found: images/" + file);
        }
        try {
            picture = ImageIO.read(url);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns the width in pixels.
     */
    public int getWidth() {
        return picture.getWidth();
    }

    /**
     * Returns the height in pixels.
     */
    public int getHeight() {
        return picture.getHeight();
    }
}
