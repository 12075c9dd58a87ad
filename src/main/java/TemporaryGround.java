/*
 * Ground across the bottom of the world that holds the player for a limited number of frames. It
 * does not scroll; the GroundPower power-up refreshes its lifetime.
 */

/**
 * A ground that stays in place until its lifetime runs out.
 */
public class TemporaryGround extends Plattform {

    /**
     * Frames left before it vanishes.
     */
    private int life;

    /**
     * Makes a ground that lasts frames frames.
     */
    public TemporaryGround(int frames) {
        life = frames;
    }

    /**
     * Counts down its lifetime instead of scrolling, and vanishes when it runs out.
     */
    public void act() {
        life--;
        if (life <= 0) {
            getWorld().removeObject(this);
        }
    }

    /**
     * Sets the lifetime anew.
     * @param duration frames from now until it vanishes
     */
    public void RefreshLifeToDuration(int duration) {
        life = duration;
    }
}
