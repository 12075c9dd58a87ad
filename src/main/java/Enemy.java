/*
 * An enemy that flies two pixels a frame to the point it was given and hovers there. Player loses a
 * health when touching one, and a PlayerProjectile shoots it down.
 */
import greenfoot.Actor;

/**
 * An enemy that flies to a point and hovers.
 */
public class Enemy extends Actor {

    /**
     * The point it flies to.
     */
    private final int targetX, targetY;

    /**
     * Makes an enemy that flies to (x, y).
     */
    public Enemy(int x, int y) {
        targetX = x;
        targetY = y;
    }

    /**
     * Flies two pixels towards its point, or stays on it once there.
     */
    public void act() {
        if (Math.hypot(targetX - getX(), targetY - getY()) > 2) {
            turnTowards(targetX, targetY);
            move(2);
        } else {
            setLocation(targetX, targetY);
        }
    }
}
