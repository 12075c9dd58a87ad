/*
 * One of the three hearts in the top right corner; Player changes its image as health changes.
 */
import greenfoot.Actor;

/**
 * A heart that shows one health.
 */
public class Heart extends Actor {
}
