/*
 * A platform that grows spikes: every few frames, while its last spike is gone, it puts a new
 * Spike on its top, which then falls with it.
 */

/**
 * A platform that puts spikes on its top.
 */
public class SpikedPlattform extends Plattform {

    /**
     * Frames between spikes.
     */
    private final int frames;

    /**
     * Frames counted since it appeared.
     */
    private int timer;

    /**
     * The last spike it put up, or null.
     */
    private Spike spike;

    /**
     * Makes a platform that puts up a spike every frames frames.
     */
    public SpikedPlattform(int frames) {
        this.frames = frames;
    }

    /**
     * Scrolls down, then puts a spike on its top when it is time and the last one is gone.
     */
    public void act() {
        super.act();
        if (getWorld() != null && ++timer % frames == 0 && (spike == null || spike.getWorld() == null)) {
            spike = new Spike();
            getWorld().addObject(spike, getX(), getY() - getImage().getHeight() / 2 - spike.getImage().getHeight() / 2);
        }
    }
}
