/*
 * A platform that breaks: once the player has touched it, it vanishes after a number of frames.
 */

/**
 * A platform that vanishes some frames after the player first touches it.
 */
public class BreakingPlattform extends Plattform {

    /**
     * Frames left from the player's first touch until it vanishes.
     */
    private int frames;

    /**
     * Has the player touched it yet?
     */
    private boolean touched;

    /**
     * Makes a platform that vanishes frames frames after the first touch.
     */
    public BreakingPlattform(int frames) {
        this.frames = frames;
    }

    /**
     * Counts down from the first touch and vanishes at zero; scrolls down until then.
     */
    public void act() {
        touched = touched || !getIntersectingObjects(Player.class).isEmpty();
        if (touched && frames-- <= 0) {
            getWorld().removeObject(this);
            return;
        }
        super.act();
    }
}
