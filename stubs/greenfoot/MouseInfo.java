/*
 * Stand-in for Greenfoot's MouseInfo, written for this project because no registry serves
 * Greenfoot. It holds where the mouse was last pressed.
 */
package greenfoot;

/**
 * Where the mouse is.
 */
public class MouseInfo {

    /**
     * The mouse location in the world.
     */
    private final int x, y;

    /**
     * Holds a mouse location.
     */
    MouseInfo(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the x coordinate.
     */
    public int getX() {
        return x;
    }

    /**
     * Returns the y coordinate.
     */
    public int getY() {
        return y;
    }
}
