/*
 * Plays a new MyWorld through the Greenfoot stand-in, frame by frame, with keys and mouse presses
 * fed in as the window does: one test for each thing the game does, then the rules they rest on.
 */
import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.Shown;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Tests of the game as a player plays it.
 */
public class GameTest {

    /**
     * The world under test.
     */
    private MyWorld world;

    /**
     * Its player.
     */
    private Player player;

    /**
     * Makes a new MyWorld the current world.
     */
    @BeforeEach
    void start() {
        // A fresh world per test keeps actors, countdowns and health from leaking between tests.
        world = new MyWorld();
        // runFrame acts on the world held in a static field, so without this the frames would
        // still run the previous test's world.
        Greenfoot.setWorld(world);
        player = world.getObjects(Player.class).get(0);
    }

    /**
     * Runs n frames.
     */
    private void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Each runFrame makes the world act, then every actor still in it, so n counts whole
            // game frames.
            Greenfoot.runFrame();
        }
    }

    /**
     * Holds a key down for one frame.
     */
    private void press(String key) {
        Greenfoot.setKey(key, true);
        frames(1);
        // keysDown is static, so a key left down would keep acting in later frames and later
        // tests.
        Greenfoot.setKey(key, false);
    }

    /**
     * Presses space for a frame and returns how far the player rose in it.
     */
    private int jumpRise() {
        int y = player.getY();
        press("space");
        // y grows downward, so a rise comes out positive.
        return y - player.getY();
    }

    /**
     * Puts an actor into the world at (x, y).
     */
    private <A extends Actor> A put(A actor, int x, int y) {
        world.addObject(actor, x, y);
        return actor;
    }

    /**
     * Puts an actor where the player stands.
     */
    private <A extends Actor> A atPlayer(A actor) {
        return put(actor, player.getX(), player.getY());
    }

    /**
     * Hits the player with a projectile.
     */
    private void hit() {
        // A Projectile on the player's own spot overlaps it, so the next frame costs one health,
        // as projectileCostsAHealthAndAHeart checks.
        atPlayer(new Projectile());
        frames(1);
    }

    /**
     * Counts the actors of exactly this class.
     */
    private long count(Class<?> cls) {
        // Comparing classes exactly keeps subclasses out: count(Projectile.class) skips
        // TargetingProjectile, and count(Plattform.class) skips MovingPlattform and
        // TemporaryGround.
        return world.getObjects(Actor.class).stream().filter(actor -> actor.getClass() == cls).count();
    }

    /**
     * Returns an actor's location.
     */
    private static List<Integer> at(Actor actor) {
        return List.of(actor.getX(), actor.getY());
    }

    @Test
    void startBuildsMyWorld() throws Exception {
        Properties project = new Properties();
        project.load(getClass().getResourceAsStream("/project.greenfoot"));
        // Greenfoot.main starts the world named by this property.
        assertEquals("MyWorld", project.getProperty("world.lastInstantiated"));
        assertEquals(List.of(400, 600), List.of(world.getWidth(), world.getHeight()));
        assertEquals(List.of(302, 320), at(player));
        assertEquals(4, count(Plattform.class));
        assertEquals(3, count(Heart.class));
        assertEquals(2, count(Score.class));
        assertEquals(List.of(200, 575), at(world.getObjects(TemporaryGround.class).get(0)));
    }

    @Test
    void scoreIsTheSecondsSurvived() {
        // Sixty frames make a second: after frame 59 the score still shows 0, after frame 60 it
        // shows 1.
        frames(59);
        assertEquals("0", Shown.text(world, 200, 60));
        frames(1);
        assertEquals("1", Shown.text(world, 200, 60));
    }

    @Test
    void walkAndWrapAtTheEdges() {
        press("d");
        // One frame of d moves the player from 302 to 308, six pixels.
        assertEquals(308, player.getX());
        player.setLocation(3, 300);
        press("a");
        assertEquals(398, player.getX());
        press("d");
        assertEquals(1, player.getX());
    }

    @Test
    void landsOnEveryPlattformAndJumpsOnlyWhenStanding() {
        for (Plattform plattform : List.of(new Plattform(), new MovingPlattform(1), new BreakingPlattform(50),
                new SpikedPlattform(100), new TemporaryGround(100))) {
            world.removeObjects(world.getObjects(Plattform.class));
            world.addObject(plattform, 200, 400);
            player.setLocation(200, 340);
            frames(15);
            int gap = plattform.getY() - player.getY();
            // One pixel of slack, since four of the five kinds scroll down a pixel a frame and
            // TemporaryGround stays put.
            assertTrue(gap == 25 || gap == 26);
        }
        // The player stands on the TemporaryGround; the first press jumps 14, the second, already
        // airborne, starts no new jump, so the rise has just slowed to 13.
        assertEquals(14, jumpRise());
        assertEquals(13, jumpRise());
    }

    @Test
    void risingPassesThroughAPlattformAndFallingLandsOnIt() {
        frames(10);
        int standing = player.getY();
        world.addObject(new TemporaryGround(500), 200, standing - 40);
        jumpRise();
        frames(60);
        // The player rose through the ground 40 above and landed on it: (standing - 40) - 25, the
        // usual 25-pixel gap.
        assertEquals(standing - 65, player.getY());
    }

    @Test
    void shotDestroysAnEnemyOrVanishesAtTheEdge() {
        put(new Enemy(100, 150), 100, 150);
        frames(10);
        // pressMouse only marks the press pending; the next runFrame turns it into mousePressed.
        Greenfoot.pressMouse(100, 150);
        frames(40);
        assertEquals(0, count(Enemy.class) + count(PlayerProjectile.class));
        Greenfoot.pressMouse(player.getX(), 0);
        frames(2);
        assertEquals(1, count(PlayerProjectile.class));
        frames(40);
        // At 10 pixels a frame the upward shot reaches the top edge, where isAtEdge removes it.
        assertEquals(0, count(PlayerProjectile.class));
        assertEquals(3, player.health);
    }

    @Test
    void projectileCostsAHealthAndAHeart() {
        Projectile projectile = atPlayer(new Projectile());
        frames(1);
        assertEquals(2, player.health);
        assertNull(projectile.getWorld());
        for (Heart heart : world.getObjects(Heart.class)) {
            // Only the heart at x 314 turns to a.png; Shown.image compares just the top-left pixel
            // with that file's.
            assertEquals(heart.getX() == 314, Shown.image(heart, "a.png"));
        }
    }

    @Test
    void severalHazardsAtOnceCostOneHealthAndClearOnlyTheTouchingOnes() {
        atPlayer(new TargetingProjectile());
        atPlayer(new Enemy(0, 0));
        atPlayer(new Spike());
        Spike far = put(new Spike(), 50, 500);
        frames(1);
        assertEquals(2, player.health);
        assertEquals(0, count(TargetingProjectile.class) + count(Enemy.class));
        // The far spike is the only Spike left: the touching one went and none was added.
        assertEquals(List.of(far), world.getObjects(Spike.class));
    }

    @Test
    void heartsTurnInOrderAndHealBringsThemBack() {
        List<Heart> hearts = world.getObjects(Heart.class);
        // Heal at full health keeps health at 3.
        player.receivePowerUp(0, "Heal");
        assertEquals(3, player.health);
        hit();
        hit();
        assertTrue(Shown.image(hearts.get(1), "a.png") && Shown.image(hearts.get(2), "a.png"));
        player.receivePowerUp(0, "Heal");
        // One heal brings back heart 1 while heart 2 stays turned.
        assertTrue(Shown.image(hearts.get(1), "Health.png") && Shown.image(hearts.get(2), "a.png"));
        player.receivePowerUp(0, "Heal");
        assertTrue(Shown.image(hearts.get(2), "Health.png"));
        assertEquals(3, player.health);
    }

    @Test
    void gameOverAtZeroHealthOrAtTheBottom() {
        hit();
        hit();
        hit();
        assertEquals("Game Over", Shown.text(Greenfoot.getWorld(), 200, 300));
        start();
        world.removeObjects(world.getObjects(Plattform.class));
        // With no platforms or ground, the player at 590 reaches the bottom row 599 within five
        // frames.
        player.setLocation(200, 590);
        frames(5);
        assertInstanceOf(GameOverWorld.class, Greenfoot.getWorld());
    }

    @Test
    void spawnsWhenEachCountdownRunsOut() {
        world.timer = 1;
        world.targetTimer = 1;
        world.enemyTimer = 418;
        world.PlattformCountdown = 1;
        frames(1);
        assertEquals(0, count(Projectile.class) + count(TargetingProjectile.class) + count(Enemy.class));
        frames(1);
        // Frame one spawns nothing; frame two spawns one of each.
        assertEquals(List.of(1L, 1L, 1L), List.of(count(Projectile.class), count(TargetingProjectile.class), count(Enemy.class)));
        assertTrue(world.getObjects(Plattform.class).stream().anyMatch(plattform -> plattform.getY() < 10));
        // Each countdown is expected to be reset to these values after its spawn.
        assertEquals(List.of(300, 1000, 0, 49), List.of(world.timer, world.targetTimer, world.enemyTimer, world.PlattformCountdown));
    }

    @Test
    void plattformsScrollMoveSidewaysAndLeave() {
        Plattform plattform = put(new Plattform(), 50, 100);
        Plattform leaving = put(new Plattform(), 50, 597);
        MovingPlattform moving = put(new MovingPlattform(2), 397, 200);
        frames(2);
        assertEquals(List.of(50, 102), at(plattform));
        // From 597 it reaches 599, the last row, in the second frame and is removed.
        assertNull(leaving.getWorld());
        // From 397 at speed 2 it reaches 399, turns to -2 and comes back to 397, while y gains one
        // a frame.
        assertEquals(List.of(397, 202), at(moving));
    }

    @Test
    void breakingPlattformVanishesFramesAfterTheFirstTouch() {
        BreakingPlattform breaking = put(new BreakingPlattform(3), 200, 150);
        frames(5);
        // After five frames the platform is at 155; the player is put the landing gap of 25 above
        // it, touching it.
        player.setLocation(200, breaking.getY() - 25);
        frames(3);
        assertNotNull(breaking.getWorld());
        frames(1);
        // Each touching frame tests frames before decrementing it, 3, 2, 1, 0, so the platform
        // lives three frames and goes in the fourth.
        assertNull(breaking.getWorld());
    }

    @Test
    void spikedPlattformPutsASpikeOnTopOnlyWhileTheLastIsGone() {
        SpikedPlattform spiked = put(new SpikedPlattform(3), 200, 150);
        frames(3);
        // In frame 3, ++timer gives 3, 3 % 3 is 0 and no spike exists, so one is added.
        Spike spike = world.getObjects(Spike.class).get(0);
        frames(3);
        assertEquals(1, count(Spike.class));
        // Half the platform's 20 pixels plus half the spike's height gives 15; the new spike skips
        // frame 3, as runFrame iterates a copy, then both fall a pixel a frame.
        assertEquals(spiked.getY() - 15, spike.getY());
        world.removeObject(spike);
        frames(2);
        assertEquals(0, count(Spike.class));
        frames(1);
        // Timers 7 and 8 aren't multiples of 3; at 9 the last spike is gone, so a new one appears.
        assertEquals(1, count(Spike.class));
    }

    @Test
    void hazardsFly() {
        Projectile projectile = put(new Projectile(), 50, 100);
        Projectile leaving = put(new Projectile(), 50, 596);
        // It aims when added, while the player still stands at (302, 320), so it heads at 45
        // degrees.
        TargetingProjectile aimed = put(new TargetingProjectile(), 2, 20);
        Enemy enemy = put(new Enemy(100, 100), 100, 0);
        player.setLocation(100, 550);
        frames(10);
        assertEquals(List.of(50, 140), at(projectile));
        // From 596 the move is clamped to 599, where isAtEdge removes it.
        assertNull(leaving.getWorld());
        // Forty pixels at 45 degrees add about 28.3 to each coordinate: (30.3, 48.3) rounds to
        // (30, 48).
        assertEquals(List.of(30, 48), at(aimed));
        assertEquals(List.of(100, 20), at(enemy));
        frames(51);
        // At two pixels a frame the enemy is at 98 after 49 frames, within 2 of its target, and
        // snaps onto 100.
        assertEquals(List.of(100, 100), at(enemy));
    }

    @Test
    void groundflowerGivesAGroundThatStaysPut() {
        // Any TemporaryGround found later was made by the flower's power-up.
        world.removeObjects(world.getObjects(TemporaryGround.class));
        Groundflower falling = put(new Groundflower(), 50, 100);
        Groundflower touched = atPlayer(new Groundflower());
        frames(1);
        assertEquals(101, falling.getY());
        assertNull(touched.getWorld());
        TemporaryGround ground = world.getObjects(TemporaryGround.class).get(0);
        frames(100);
        assertEquals(List.of(200, 575), at(ground));
    }

    @Test
    void groundPowerRefreshesTheGroundOrMakesOne() {
        TemporaryGround ground = world.getObjects(TemporaryGround.class).get(0);
        player.receivePowerUp(3, "GroundPower");
        frames(2);
        // GroundPower reset the existing ground's life to 3 instead of adding one; two frames
        // leave it at 1.
        assertEquals(List.of(ground), world.getObjects(TemporaryGround.class));
        frames(1);
        assertNull(ground.getWorld());
        player.receivePowerUp(2, "GroundPower");
        // Without a ground, GroundPower makes one at once, before any frame.
        assertEquals(1, count(TemporaryGround.class));
        frames(2);
        assertEquals(0, count(TemporaryGround.class));
    }

    @Test
    void jumpBoostRaisesTheJumpWithoutStackingUntilItRunsOut() {
        frames(20);
        player.receivePowerUp(5, "JumpBoost");
        player.receivePowerUp(5, "JumpBoost");
        // 19 rather than the plain 14, and the second boost did not stack.
        assertEquals(19, jumpRise());
        frames(60);
        assertEquals(14, jumpRise());
    }

    @Test
    void unknownPowerUpChangesNothing() {
        List<Actor> before = world.getObjects(Actor.class);
        player.receivePowerUp(5, "Speed");
        assertEquals(before, world.getObjects(Actor.class));
        // Health and jumpBoostDuration keep their start values.
        assertEquals(List.of(3, -1), List.of(player.health, player.jumpBoostDuration));
    }
}
