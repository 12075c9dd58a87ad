/*
 * Stand-in for Greenfoot's Greenfoot class and its host, written for this project because no
 * registry serves Greenfoot. main opens the world that project.greenfoot names in a Swing window
 * at about 60 frames a second; the window and the tests use runFrame, setKey and pressMouse.
 */
package greenfoot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * The game's access to the host: random numbers, keys, the mouse and the current world.
 */
public class Greenfoot {

    /**
     * project.greenfoot: each class's image and the world to start.
     */
    static final Properties PROJECT = new Properties();

    static {
        try (InputStream in = Greenfoot.class.getResourceAsStream("/project.greenfoot")) {
            PROJECT.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Source of the random numbers.
     */
    private static final Random RANDOM = new Random();

    /**
     * The names of the keys held down.
     */
    private static final Set<String> keysDown = new HashSet<>();

    /**
     * The world that acts in the next frame.
     */
    private static World world;

    /**
     * Where the mouse was last pressed.
     */
    private static MouseInfo mouse = new MouseInfo(0, 0);

    /**
     * A press waiting for the next frame, and the press seen in the current frame.
     */
    private static boolean pressPending, pressedThisFrame;

    /**
     * Returns a random number from 0 up to, not including, limit.
     */
    public static int getRandomNumber(int limit) {
        return RANDOM.nextInt(limit);
    }

    /**
     * Makes the given world act and be drawn from the next frame on.
     */
    public static void setWorld(World next) {
        world = next;
    }

    /**
     * Returns the world that acts in the next frame.
     */
    public static World getWorld() {
        return world;
    }

    /**
     * Tells whether the named key ("a", "d", "space") is held down.
     */
    public static boolean isKeyDown(String key) {
        return keysDown.contains(key);
    }

    /**
     * Tells whether the mouse was pressed before this frame; only a null object is ever asked for.
     */
    public static boolean mousePressed(Object on) {
        return pressedThisFrame;
    }

    /**
     * Returns where the mouse was last pressed.
     */
    public static MouseInfo getMouseInfo() {
        return mouse;
    }

    /**
     * Holds the named key down, or lets it go.
     */
    public static void setKey(String key, boolean down) {
        if (down) {
            keysDown.add(key);
        } else {
            keysDown.remove(key);
        }
    }

    /**
     * Presses the mouse at (x, y); the next frame sees the press.
     */
    public static void pressMouse(int x, int y) {
        mouse = new MouseInfo(x, y);
        pressPending = true;
    }

    /**
     * Runs one frame: the world acts, then each actor still in it, in the order added.
     */
    public static void runFrame() {
        World current = world;
        pressedThisFrame = pressPending;
        pressPending = false;
        current.act();
        for (Actor actor : new ArrayList<>(current.actors)) {
            if (actor.getWorld() == current) {
                actor.act();
            }
        }
        pressedThisFrame = false;
    }

    /**
     * Starts the world named by world.lastInstantiated in a window at about 60 frames a second.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        String name = PROJECT.getProperty("world.lastInstantiated");
        setWorld((World) Class.forName(name).getDeclaredConstructor().newInstance());
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, getWidth(), getHeight());
                for (Actor actor : world.actors) {
                    GreenfootImage image = actor.getImage();
                    g.drawImage(image.picture, actor.getX() - image.getWidth() / 2, actor.getY() - image.getHeight() / 2, null);
                }
                g.setColor(Color.BLACK);
                world.texts.forEach((at, text) ->
                    g.drawString(text, at.x - g.getFontMetrics().stringWidth(text) / 2, at.y + g.getFontMetrics().getAscent() / 2));
            }
        };
        panel.setPreferredSize(new Dimension(world.getWidth(), world.getHeight()));
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e -> {
            if (e.getID() != KeyEvent.KEY_TYPED) {
                setKey(KeyEvent.getKeyText(e.getKeyCode()).toLowerCase(), e.getID() == KeyEvent.KEY_PRESSED);
            }
            return false;
        });
        panel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                pressMouse(e.getX(), e.getY());
            }
        });
        JFrame frame = new JFrame(name);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        new Timer(16, e -> {
            runFrame();
            panel.repaint();
        }).start();
    }
}
