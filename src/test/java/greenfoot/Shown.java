/*
 * Test helper: reads what the Greenfoot stand-in would draw, a shown text or an actor's image.
 */
package greenfoot;

import java.awt.Point;

/**
 * What the tests read of the stand-in's drawing.
 */
public class Shown {

    /**
     * Returns the text shown centred at (x, y), or null.
     */
    public static String text(World world, int x, int y) {
        return world.texts.get(new Point(x, y));
    }

    /**
     * Tells whether the actor shows the named single-colour image.
     */
    public static boolean image(Actor actor, String file) {
        return actor.getImage().picture.getRGB(0, 0) == new GreenfootImage(file).picture.getRGB(0, 0);
    }
}
