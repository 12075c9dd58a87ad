/*
 * Runs a keyboard- and mouse-controlled character. Each frame it applies damage from overlaps,
 * moves sideways on A and D, jumps on space, and applies gravity with landing on Plattform tops.
 * It then counts down any jump boost and fires PlayerProjectiles toward the mouse. The game ends
 * on zero health or on reaching the bottom edge. Order matters: jump relies on onGround from the
 * previous frame's fall, and fall adds gravity to the speed jump just set. receivePowerUp applies
 * power-up effects, and health is mirrored onto the world's Heart images.
 */
import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.World;

import java.util.List;

/**
 * Player is the Character that the player directly controls with the Keyboard.
 * Strength of the player determines how far and high the player jumps.
 * 
 */
public class Player extends Actor {

    /**
     * Maximum health of the player.
     */
    int MAX_HEALTH = 3;

    /**
     * Player begins with full health.
     */
    int health = MAX_HEALTH;

    /**
     * For PowerUps, how long do they last.
     */
    int jumpBoostDuration = -1;

    /**
     * How much a jump boost adds to the jump strength.
     */
    int jumpBoostStrength = 5;

    /**
     * Is the player permitted to shoot at the monster, or is he in cooldown?
     */
    boolean projectileReady = false;

    /**
     * Use for counting down cooldown.
     */
    int projectileTimer;

    /**
     * How fast the player moves left and right.
     */
    private int speed = 6; 

    /**
     * The player always gets his current jumpstrength reset to the default after the JumpBoost decays.
     */
    private int currentJumpStrength;

    /**
     * How strong does the player leap into the sky.
     */
    private int defaultJumpStrength = 15; 

    /**
     * How fast does the player fall.
     */
    private int gravity = 1; 

    /**
     * Current vertical speed of the player.
     */
    private int verticalSpeed = 0; 

    /**
     * Is the player standing on the ground, at a platform, or is he in the air?
     */
    private boolean onGround = false; 

    /**
     * Called every frame.
     */
    public void act()
    {
        // Damage is resolved first, so overlaps left over from last frame's movement are counted
        // before anything moves.
        collision();
        moveLeftAndRight();
        jump();
        fall();

        handlePowerUps();

        shootProjectile();
        checkHealth();

        // With height 600 this ends the game once y reaches 599.
        if (getY() + 1 >= getWorld().getHeight()) { 
            Greenfoot.setWorld(new GameOverWorld());
        }

        //wrap around the left and right edges of the screen
        if (getX() <= 0) {
            // Wrapping to width minus 2 and to 1 places the player strictly inside the edges, so
            // the opposite wrap test does not fire on the next frame.
            setLocation(getWorld().getWidth() - 2, getY());
        }
        else if (getX() >= getWorld().getWidth() - 1) {
            setLocation(1, getY());
        }
    }

    /**
     * Moves the player left and right with the A and D keys.
     */
    private void moveLeftAndRight() { 
        if (Greenfoot.isKeyDown("a")) {
            // With A and D both held, the two 6-pixel moves cancel out.
            setLocation(getX() - speed, getY());
        }
        if (Greenfoot.isKeyDown("d")) {
            setLocation(getX() + speed, getY());
        }
    }


    /**
     * You can only jump, if you're on the floor. You can't naturally hover in the air.
     * You will jump up after the move and then fall forced by the default gravity.
     * <p>
     * The current jump strength decides how high you jump.
     */
    private void jump() { 
        // Example: strength 15 sets speed to -15, and fall adds gravity first, so the player rises
        // 14, 13 and so on down to 1 pixels, 105 in all. With a jump boost (strength 20) the rise
        // is 190 pixels.
        if (Greenfoot.isKeyDown("space") && onGround) {
            verticalSpeed = -currentJumpStrength;
            onGround = false; 
        }
    }

    /**
     * Fall at default rate, gravity, <code>int gravity</code>, and land on platforms.
     */
    private void fall() { 
        int oldY = getY();

        // Gravity applies even while standing. A grounded player sinks 1 pixel each frame and is
        // landed again, which is how onGround stays true.
        verticalSpeed += gravity;
        int newY = getY() + verticalSpeed;

        setLocation(getX(), newY);

        //check for platform collisions
        List<Plattform> platforms = getIntersectingObjects(Plattform.class);
        boolean landed = false;

        // Iterates over every item in the list of platforms.
        // The variable "platform" is declared type Plattform, and contains the item of the list in each iteration.
        for (Plattform platform : platforms) {
            // The landing line is 5 pixels below the platform image's top. Example: a platform at
            // y 300 with a 20-pixel image gives 300 + 5 - 10 = 295.
            int groundTop = platform.getY() + 5 - platform.getImage().getHeight() / 2;
            int thisBottom = getY() + getImage().getHeight() / 2;
            int thisOldBottom = oldY + getImage().getHeight() / 2;

            // A landing requires downward or zero speed and a bottom edge that crossed groundTop
            // during this move. Rising up through a platform therefore never lands.
            if (verticalSpeed >= 0 && thisOldBottom <= groundTop && thisBottom >= groundTop) {
                //if the bottom of the character passed the top of the platform while falling:
                setLocation(getX(), groundTop - getImage().getHeight() / 2); //place the player on top of the platform
                verticalSpeed = 0;
                landed = true;
                // The first qualifying platform in the list decides the landing position.
                break;
            }
        }
        // Any frame without a landing leaves the player airborne, which blocks jumping on the next
        // frame.
        onGround = landed;
    }

    /**
     * Creates a projectile at the player's position and turns it towards the mouse when the mouse is pressed
     * and <code>projectileReady</code> is set.
     * <p>
     * <code>projectileReady</code> is set again every 10 frames.
     */
    public void shootProjectile () {

        // projectileReady becomes true every 10th call and is cleared by each shot.
        projectileTimer++;
        Greenfoot.getMouseInfo();
        if (Greenfoot.mousePressed(null) && projectileReady) {
            PlayerProjectile playerProjectile = new PlayerProjectile();

            getWorld().addObject(playerProjectile, getX(), getY());
            // The projectile starts at the player's centre and turns to face the mouse position.
            playerProjectile.turnTowards(Greenfoot.getMouseInfo().getX(), Greenfoot.getMouseInfo().getY());
            projectileReady = false;
        }

        if (projectileTimer >= 10) {
            projectileReady = true;
            projectileTimer = 0;
        }
    }

    /**
     * Removes Projectile and UI Health when player collides.
     */
    public void collision()
    {
        // Any number of simultaneous overlaps with Projectile, Enemy or Spike costs exactly one
        // health this frame.
        if (getIntersectingObjects(Projectile.class).size() > 0 || getIntersectingObjects(Enemy.class).size() > 0 || getIntersectingObjects(Spike.class).size() > 0)
        {
            health--;

            getWorld().removeObjects(getIntersectingObjects(Projectile.class));
            getWorld().removeObjects(getIntersectingObjects(Enemy.class));
            getWorld().removeObjects(getIntersectingObjects(Spike.class));

            if (getWorld().getObjects(Heart.class) != null)
            {
                // Health 2 changes the Heart at list index 2, and health 1 changes index 1. At 0
                // no image changes, because checkHealth ends the game later in the same act.
                if (health == 2)
                {
                    Heart changeHeart = getWorld().getObjects(Heart.class).get(2);
                    changeHeart.setImage("a.png");
                }
                else if (health == 1)
                {
                    Heart changeHeart = getWorld().getObjects(Heart.class).get(1);
                    changeHeart.setImage("a.png");
                }
            }
        }
    }

    
    /**
     * Ends the game when the player has no health left.
     */
    public void checkHealth()
    {
        // Runs after collision in the same act, so the hit that brings health to 0 ends the game
        // immediately.
        if (health <= 0)
        {
            Greenfoot.setWorld(new GameOverWorld());
        }
    }

    /**
     * Counts down the jump boost and resets the jump strength to the default once it has run out.
     */
    public void handlePowerUps()
    {
        // Example: duration 3 is decremented over four calls (3, 2, 1, 0 to -1), and the next call
        // restores the default strength. While no boost is active, the reset runs every frame.
        if (jumpBoostDuration >= 0)
        {
            jumpBoostDuration--;
        }
        else if (jumpBoostDuration <= -1)
        {
            currentJumpStrength = defaultJumpStrength;
        }
    }

    /**
     * Filter powerups via String name and each one of them adds it's effect on to
     * the player with the duration specified by <code>duration</code>.
     * @param duration for how long the powerup is active
     * @param type the String presentation of what powerup was received
     */
    public void receivePowerUp(int duration, String type)
    {
        switch (type)
        {
            case "JumpBoost":
            // Resetting to the default before adding means repeated boosts do not stack (15 + 5 =
            // 20, never 25). A new duration replaces the remaining one.
            currentJumpStrength = defaultJumpStrength;
            currentJumpStrength += jumpBoostStrength;
            jumpBoostDuration = duration;
            break;
            case "Heal":
            // At full health a Heal does nothing. Otherwise the heart that was changed for the
            // current health gets its image restored before health rises.
            if (health < MAX_HEALTH)
            {
                if (health == 2)
                {
                    Heart changeHeart = getWorld().getObjects(Heart.class).get(2);
                    changeHeart.setImage("Health.png");
                }
                else if (health == 1)
                {
                    Heart changeHeart = getWorld().getObjects(Heart.class).get(1);
                    changeHeart.setImage("Health.png");
                }
                health++;
            }//Immediate powerup, decays instantly.
            break;
            case "GroundPower":
            World theWorld = getWorld();
            // At most one TemporaryGround is kept. If one exists, its lifetime is refreshed and
            // its position is left unchanged.
            if (theWorld.getObjects(TemporaryGround.class).isEmpty())//checks size of resulting list. If it is empty, then there's no other TemporaryGround in existence, so make some
            {
                theWorld.addObject(new TemporaryGround(duration),200,575);//Creates ground at the bottom of the screen. 
            }
            else           //the world already has a TemporaryGround, so refresh its lifetime
            {
                theWorld.getObjects(TemporaryGround.class).get(0).RefreshLifeToDuration(duration);
            }
            break;
            // "dummy" and any unrecognised type fall through to default and have no effect.
            case "dummy":
            default:
            break;
        }
    }
}
