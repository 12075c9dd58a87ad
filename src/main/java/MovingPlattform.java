/*
 * A platform that moves sideways as it scrolls down, turning round at the side edges.
 */

/**
 * A platform that moves sideways.
 */
public class MovingPlattform extends Plattform {

    /**
     * Pixels moved sideways each frame; a negative speed moves left.
     */
    private int speed;

    /**
     * Makes a platform moving speed pixels a frame sideways.
     */
    public MovingPlattform(int speed) {
        this.speed = speed;
    }

    /**
     * Moves sideways, turns round at a side edge, then scrolls down.
     */
    public void act() {
        setLocation(getX() + speed, getY());
        if (getX() <= 0 || getX() >= getWorld().getWidth() - 1) {
            speed = -speed;
        }
        super.act();
    }
}
