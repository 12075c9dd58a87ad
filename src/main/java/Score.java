/*
 * One of the two score images that MyWorld puts at the top; it only holds an image.
 */
import greenfoot.Actor;

/**
 * A score image.
 */
public class Score extends Actor {
}
