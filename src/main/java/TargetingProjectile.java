/*
 * A projectile that aims at the player once, when it appears, and then flies straight that way.
 */
import greenfoot.World;

/**
 * A projectile aimed at the player.
 */
public class TargetingProjectile extends Projectile {

    /**
     * Turns towards the player when it appears.
     */
    protected void addedToWorld(World world) {
        Player player = world.getObjects(Player.class).get(0);
        turnTowards(player.getX(), player.getY());
    }
}
