/*
 * A projectile that falls straight down four pixels a frame and vanishes at an edge of the world.
 * Player loses a health when hit by one.
 */
import greenfoot.Actor;

/**
 * A projectile that hurts the player.
 */
public class Projectile extends Actor {

    /**
     * Heads straight down.
     */
    public Projectile() {
        setRotation(90);
    }

    /**
     * Flies on and vanishes at an edge.
     */
    public void act() {
        move(4);
        if (isAtEdge()) {
            getWorld().removeObject(this);
        }
    }
}
