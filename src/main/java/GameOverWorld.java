/*
 * The world that takes over when the game ends: an empty 400 by 600 world that shows "Game Over".
 */
import greenfoot.World;

/**
 * The world shown when the game is over.
 */
public class GameOverWorld extends World {

    /**
     * Makes the world and shows "Game Over" in its middle.
     */
    public GameOverWorld() {
        super(400, 600, 1);
        showText("Game Over", 200, 300);
    }
}
