/*
 * Stand-in for Greenfoot's World, written for this project because no registry serves Greenfoot.
 * It keeps the actors in the order added, keeps every location inside the world, and holds the
 * texts that showText puts up. Only the members that the game's classes call are here.
 */
package greenfoot;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A bounded world of actors that the host acts on and paints each frame.
 */
public abstract class World {

    /**
     * Width and height in pixels.
     */
    private final int width, height;

    /**
     * The actors in the world, in the order added.
     */
    final List<Actor> actors = new ArrayList<>();

    /**
     * The shown texts, each by the point it is centred on.
     */
    final Map<Point, String> texts = new LinkedHashMap<>();

    /**
     * Makes a world of the given size; the cell size is always 1 in this project.
     */
    public World(int width, int height, int cellSize) {
        this.width = width;
        this.height = height;
    }

    /**
     * Called every frame before the actors act; does nothing unless overridden.
     */
    public void act() {
    }

    /**
     * Puts an actor into the world at (x, y) and tells it so.
     */
    public void addObject(Actor actor, int x, int y) {
        actors.add(actor);
        actor.world = this;
        actor.setLocation(x, y);
        actor.addedToWorld(this);
    }

    /**
     * Takes an actor out of the world.
     */
    public void removeObject(Actor actor) {
        if (actors.remove(actor)) {
            actor.world = null;
        }
    }

    /**
     * Takes each of the given actors out of the world.
     */
    public void removeObjects(Collection<? extends Actor> gone) {
        new ArrayList<>(gone).forEach(this::removeObject);
    }

    /**
     * Returns the actors of the given class, in the order added.
     */
    public <A> List<A> getObjects(Class<A> cls) {
        return actors.stream().filter(cls::isInstance).map(cls::cast).collect(Collectors.toList());
    }

    /**
     * Returns the width in pixels.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Returns the height in pixels.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Shows text centred at (x, y), replacing any earlier text there.
     */
    public void showText(String text, int x, int y) {
        texts.put(new Point(x, y), text);
    }
}
