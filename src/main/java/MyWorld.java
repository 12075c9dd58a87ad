/*
 * Builds a 400 by 600 world with the player, two score images, starting platforms, three hearts
 * and a temporary ground. On each frame it rebuilds the score images and shows the elapsed score.
 * It also drives spawning: projectiles, targeting projectiles, enemies and platforms appear from
 * per-frame countdown fields and random rolls at the top edge. Player reads and changes the Heart
 * objects this world adds, and replaces the world with GameOverWorld when the game ends.
 */
import greenfoot.Greenfoot;
import greenfoot.World;

/**
 * The main world for the game.
 *
 */
public class MyWorld extends World {

    /**
     * Starts at the int default of 0, so act spawns a platform on the very first frame.
     */
    int PlattformCountdown;
    /**
     * The timer for the projectile.
     */
    int timer = 300;
    /**
     * The timer for the targeting projectile.
     */
    int targetTimer = 1000;

    /**
     * The amount of time which has passed.
     */
    int time = 0;

    /**
     * The timer for spawning enemies.
     */
    int enemyTimer;

    /**
     * The score the player has.
     */
    int score = 0;
    /**
     * Constructor for MyWorld.
     */
    public MyWorld() {    
        // A cell size of 1 makes every coordinate used below a pixel position.
        super(400, 600, 1); 
        prepare();
    }

    /**
     * Prepare the world for the start of the program. That is: create the initial
     * objects and add them to the world.
     */
    private void prepare() {
        Player player = new Player();
        addObject(player, 302, 320);

        Score score = new Score();
        addObject(score, 200, 30);
        score.setImage("Score1.png");

        Score score1 = new Score();
        addObject(score1, 200, 60);
        score1.setImage("Score2.png");

        // This platform is moved twice and then removed, so it is never present when play starts.
        Plattform plattform = new Plattform();
        addObject(plattform, 285, 577);
        plattform.setLocation(286, 492);
        plattform.setLocation(293, 379);
        removeObject(plattform);

        Plattform plattform2 = new Plattform();
        addObject(plattform2, 291, 373);

        Plattform plattform3 = new Plattform();
        addObject(plattform3, 123, 268);
        plattform3.setLocation(136, 306);

        Plattform plattform4 = new Plattform();
        addObject(plattform4, 294, 204);

        Plattform plattform5 = new Plattform();
        addObject(plattform5, 105, 112);
        // Only the last of these three moves counts, leaving plattform2 at 308, 382.
        plattform2.setLocation(320, 367);
        plattform2.setLocation(312, 371);
        plattform2.setLocation(308, 382);

        Heart heart = new Heart();
        addObject(heart, 371, 27);
        Heart heart2 = new Heart();
        addObject(heart2, 343, 27);
        Heart heart3 = new Heart();
        addObject(heart3, 314, 27);

        // Sits at the same spot where Player's GroundPower creates or refreshes the single
        // TemporaryGround.
        addObject(new TemporaryGround(3000), 200, 575);
    }

    public void act()
    {
        // Every Score is removed and two are re-added each frame, so the world always holds
        // exactly two score images after act.
        if (getObjects(Score.class).size() > 0)
        {
            removeObjects(getObjects(Score.class));
        }
        Score score = new Score();
        addObject(score, 200, 30);
        score.setImage("Score1.png");

        Score score1 = new Score();
        addObject(score1, 200, 60);
        score1.setImage("Score2.png");

        showScore();

        projectile();

        spawnEnemies();

        targetingProjectile();

        // Trace: the check sees 0 and resets to 50, and the decrement leaves 49. It then sees 49,
        // 48 and so on, and reaches 0 again on frame 51. A guaranteed platform therefore appears
        // every 50 frames.
        if (PlattformCountdown == 0) {
            addObject(new Plattform(), Greenfoot.getRandomNumber(400), 5);
            PlattformCountdown = 50;
        }
        PlattformCountdown--;    

        // getRandomNumber(100000) yields 0 to 99999. So >= 99800 hits 200 values (0.2% per frame),
        // >= 99900 hits 0.1%, and >= 99750 hits 0.25%. Each roll is independent, so several extras
        // can spawn in one frame.
        if (Greenfoot.getRandomNumber(100000) >= 99800)
        addObject(new Plattform(), Greenfoot.getRandomNumber(400), 5);
        if (Greenfoot.getRandomNumber(100000) >= 99900)
        addObject(new MovingPlattform(2), Greenfoot.getRandomNumber(400), 6);
        if (Greenfoot.getRandomNumber(100000) >= 99900)
        addObject(new MovingPlattform(-2), Greenfoot.getRandomNumber(400), 6);
        if (Greenfoot.getRandomNumber(100000) >= 99750) 
        addObject(new BreakingPlattform(50), Greenfoot.getRandomNumber(400), 6);
        if (Greenfoot.getRandomNumber(100000) >= 99750)
        addObject(new SpikedPlattform(100), Greenfoot.getRandomNumber(400), 6);
        if (Greenfoot.getRandomNumber(100000) >= 99750)
        addObject(new Groundflower(), Greenfoot.getRandomNumber(400), 6);

    }

    /**
     * Periodically spawns an enemy at the top of the screen.
     */
    public void spawnEnemies()
    {
        enemyTimer++;
        // The increment comes before the test, so starting from 0 an enemy appears on every 420th
        // call.
        if (enemyTimer == 420)
            {
                // The constructor gets a random x within the width and a random y within the top
                // half, while the actor itself is placed at x 50 to 349 on the top edge.
                Enemy enemy = new Enemy(Greenfoot.getRandomNumber(getWidth()), Greenfoot.getRandomNumber(getHeight()/2));
                addObject(enemy, Greenfoot.getRandomNumber(300)+50, 0);
                enemyTimer = 0;
            }
    }

    /**
     * Periodically spawns a targeting projectile at the top of the screen.
     */
    public void targetingProjectile()
    {
        // The test comes before the decrement, so from 1000 the first spawn happens on call 1001
        // and then every 1001 calls.
        if (targetTimer == 0)
        {
            TargetingProjectile targetingProjectile = new TargetingProjectile();
            addObject(targetingProjectile, Greenfoot.getRandomNumber(300)+50, 0);
            targetTimer = 1000;
        }
        else{targetTimer--;}
    }

    /**
     * Periodically spawns a projectile at the top of the screen.
     */
    public void projectile()
    {
        // Same pattern as targetingProjectile: from 300, a projectile spawns on every 301st call.
        if (timer == 0)
        {
            Projectile projectile = new Projectile();
            addObject(projectile, Greenfoot.getRandomNumber(300)+50, 0);
            timer = 300;
        }
        else{timer--;}
    }

    /**
     * Shows the score, which is the number of seconds that have passed.
     */
    public void showScore()
    {
        time++;   
        // Integer division makes 60 frames worth one point; for example, time 119 gives 1 and time
        // 120 gives 2.
        score = time/60;
        // Drawn at the same position as the second score image, so the number overlays that image.
        showText(""+score, 200, 60);
    }
}
