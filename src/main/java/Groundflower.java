/*
 * A flower that falls with the platforms. When the player touches it, it gives the GroundPower
 * power-up for 3000 frames and vanishes; it leaves at the bottom edge.
 */
import greenfoot.Actor;

import java.util.List;

/**
 * A power-up that gives the player a temporary ground.
 */
public class Groundflower extends Actor {

    /**
     * Falls one pixel, gives its power-up to a touching player, and vanishes.
     */
    public void act() {
        setLocation(getX(), getY() + 1);
        List<Player> players = getIntersectingObjects(Player.class);
        if (!players.isEmpty()) {
            players.get(0).receivePowerUp(3000, "GroundPower");
            getWorld().removeObject(this);
        } else if (getY() >= getWorld().getHeight() - 1) {
            getWorld().removeObject(this);
        }
    }
}
