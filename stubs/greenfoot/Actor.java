/*
 * Stand-in for Greenfoot's Actor, written for this project because no registry serves Greenfoot.
 * An actor starts with its class's image from project.greenfoot, has a location that its world
 * keeps in bounds, a heading for move and turnTowards, and overlaps others by image rectangles.
 */
package greenfoot;

import java.awt.Rectangle;
import java.util.List;

/**
 * Something that stands in a world, is drawn there and acts every frame.
 */
public abstract class Actor {

    /**
     * The world this actor stands in, or null.
     */
    World world;

    /**
     * The exact location; getX and getY round it.
     */
    private double x, y;

    /**
     * The heading in degrees, 0 pointing right and 90 down.
     */
    private double rotation;

    /**
     * The image drawn centred on the location.
     */
    private GreenfootImage image;

    /**
     * Starts with the image that project.greenfoot names for this class or its nearest superclass.
     */
    public Actor() {
        for (Class<?> c = getClass(); image == null && c != Actor.class; c = c.getSuperclass()) {
            String file = Greenfoot.PROJECT.getProperty("class." + c.getName() + ".image");
            if (file != null) {
                image = new GreenfootImage(file);
            }
        }
    }

    /**
     * Called every frame; does nothing unless overridden.
     */
    public void act() {
    }

    /**
     * Called once the actor has been put into a world.
     */
    protected void addedToWorld(World world) {
    }

    /**
     * Returns the x coordinate.
     */
    public int getX() {
        return (int) Math.round(x);
    }

    /**
     * Returns the y coordinate.
     */
    public int getY() {
        return (int) Math.round(y);
    }

    /**
     * Moves to (x, y), kept inside the world.
     */
    public void setLocation(int x, int y) {
        place(x, y);
    }

    /**
     * Moves to the exact location, kept inside the world.
     */
    private void place(double newX, double newY) {
        x = Math.max(0, Math.min(world.getWidth() - 1, newX));
        y = Math.max(0, Math.min(world.getHeight() - 1, newY));
    }

    /**
     * Returns the world this actor stands in, or null.
     */
    public World getWorld() {
        return world;
    }

    /**
     * Returns the image.
     */
    public GreenfootImage getImage() {
        return image;
    }

    /**
     * Changes the image to the named file in images/.
     */
    public void setImage(String file) {
        image = new GreenfootImage(file);
    }

    /**
     * Sets the heading in degrees.
     */
    public void setRotation(int degrees) {
        rotation = degrees;
    }

    /**
     * Turns the heading towards the point (x, y).
     */
    public void turnTowards(int towardsX, int towardsY) {
        rotation = Math.toDegrees(Math.atan2(towardsY - y, towardsX - x));
    }

    /**
     * Moves the given distance along the heading.
     */
    public void move(int distance) {
        double radians = Math.toRadians(rotation);
        place(x + distance * Math.cos(radians), y + distance * Math.sin(radians));
    }

    /**
     * Tells whether the actor stands on an edge of its world.
     */
    public boolean isAtEdge() {
        return getX() <= 0 || getY() <= 0 || getX() >= world.getWidth() - 1 || getY() >= world.getHeight() - 1;
    }

    /**
     * Returns the other actors of the given class whose image rectangles overlap this one's.
     */
    public <A> List<A> getIntersectingObjects(Class<A> cls) {
        List<A> found = world.getObjects(cls);
        found.removeIf(other -> other == this || !bounds().intersects(((Actor) other).bounds()));
        return found;
    }

    /**
     * Returns the image's rectangle, centred on the location.
     */
    private Rectangle bounds() {
        return new Rectangle(getX() - image.getWidth() / 2, getY() - image.getHeight() / 2, image.getWidth(), image.getHeight());
    }
}
