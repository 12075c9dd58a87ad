/*
 * A spike on a SpikedPlattform. It falls with the platform, one pixel a frame, and leaves at the
 * bottom edge. Player loses a health when touching one.
 */
import greenfoot.Actor;

/**
 * A spike that hurts the player.
 */
public class Spike extends Actor {

    /**
     * Falls one pixel with its platform and leaves at the bottom edge.
     */
    public void act() {
        setLocation(getX(), getY() + 1);
        if (getY() >= getWorld().getHeight() - 1) {
            getWorld().removeObject(this);
        }
    }
}
