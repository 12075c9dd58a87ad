/*
 * A platform that the player lands on. It scrolls down one pixel a frame and leaves the world at
 * the bottom edge. Its image is 20 pixels tall, which Player's landing line counts on.
 */
import greenfoot.Actor;

/**
 * A platform that scrolls down with the others.
 */
public class Plattform extends Actor {

    /**
     * Scrolls down one pixel and leaves at the bottom edge.
     */
    public void act() {
        setLocation(getX(), getY() + 1);
        if (getY() >= getWorld().getHeight() - 1) {
            getWorld().removeObject(this);
        }
    }
}
