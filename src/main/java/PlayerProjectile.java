/*
 * The player's shot. It flies straight on the way the player turned it, destroys the first Enemy
 * it hits, vanishing with it, and vanishes at an edge of the world. It is no Projectile, so it
 * never hurts the player.
 */
import greenfoot.Actor;

import java.util.List;

/**
 * A shot fired by the player.
 */
public class PlayerProjectile extends Actor {

    /**
     * Flies on, destroys an enemy that it hits, and vanishes on a hit or at an edge.
     */
    public void act() {
        move(10);
        List<Enemy> hit = getIntersectingObjects(Enemy.class);
        if (!hit.isEmpty()) {
            getWorld().removeObject(hit.get(0));
            getWorld().removeObject(this);
        } else if (isAtEdge()) {
            getWorld().removeObject(this);
        }
    }
}
