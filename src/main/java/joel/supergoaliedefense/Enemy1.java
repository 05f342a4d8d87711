/*
 * Keeps fixed pools of enemies and enemy bullets for one game screen, and spawns them in timed
 * waves, moves them each update, fires each type's bullet pattern and draws them. A caller runs
 * update once per frame. It moves enemies through moveEnemy and moveEnemyDetail, moves bullets,
 * may spawn through setwave, setEnemyDetail and initEnemy, and then lets each live, deadly enemy
 * fire through initBullet; drawEnemy and drawBullets render the result. Spawn settings pass from
 * setEnemyDetail to initEnemy through shared staging fields, so those two calls run back to back.
 * The code reads and writes several SuperGoalieDefense statics: the bullet counter in levels,
 * lives, the game-over and swear flags, and the goal geometry.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Slots are built once and never allocated again. An enemy or bullet counts as live while its
 * ColorBall reports alive, and spawning reuses the first dead slot.
 */
public class Enemy1 {
	   /**
	    * Both pool sizes set the array lengths when an instance is built, and every loop reads
	    * them again, so they must not change while an instance exists or loops and arrays
	    * disagree.
	    */
	   public static int MAX_ENEMY = 40;	// a maximum of 40 enemies unless more is
											// specified!
	   public static int MAX_BULLET = 80;	// a maximum of 80 enemy bullets
											// unless more is specified!
	   private int currentenemyCount;
	   /**
	    * Staging values for the next spawn: setEnemyDetail writes the centre position, speeds,
	    * rotation, hit count, size and fadeIn, and setwave passes them straight to initEnemy.
	    */
	   private float enemyX, enemyY;
	   private float enemySpeedX;
	   private float enemySpeedY;
	   private int speedOfRotation;
	   private int hitCount;

	   /**
	    * Index order only matters for spawning, which takes the lowest free slot.
	    */
	   public ColorBall enemy[] = new ColorBall[MAX_ENEMY];	// array of enemies of
																// values up to MAX_ENEMY
	   public ColorBall enemybullet[] = new ColorBall[MAX_BULLET];
	   /**
	    * Number of enemies spawned in the current wave; setwave stops at its enemyCount limit,
	    * resetEnemyCount sets it back to zero, and type 10 reads zero as the first enemy of a
	    * formation.
	    */
	   private int enemiesset=0;
	   /**
	    * Position of the next type 10 formation slot, advanced by setEnemyDetail and kept between
	    * calls along with currentenemyCount.
	    */
	   private float initposX=0,initposY=0;
	   private float enemyWidth, enemyHeight;
	   private boolean fadeIn;

	   /**
	    * Shared by every instance; each constructor call replaces it with a new generator.
	    */
	   public static Random RNG;		// Random Number object
	   /**
	    * Screen size in pixels from the constructor. Spawn positions, sizes and off-screen tests
	    * use these, while initBullet's height limit reads SuperGoalieDefense.World_H instead.
	    */
	   private int World_W, World_H;
	   /**
	    * bulletAngle spreads the three type 4 bullets: it grows by 30 degrees per bullet and only
	    * resetEnemyCount sets it back to 0.
	    */
	   private float enemySpeed, bulletSpeed, bulletAngle;
	   /**
	    * secondcount holds the time of the last spawn; setwave measures its timerset gap from it.
	    */
	   private long secondcount, secondcount2, secondcountFire;
	   /**
	    * Firing angle in degrees shared by types 21, 22 and 24. It keeps advancing across calls
	    * and across enemies, so their rings turn from one volley to the next.
	    */
	   private int currentAngle;

	   /**
	    * drawEnemy sets this paint's colour each frame before drawing every enemy.
	    */
	   Paint colorPaint;
	   Paint colorPaintBlend;
	   /**
	    * drawBullets sets this colour per bullet, then may override it by series and event.
	    */
	   Paint bulletPaint;
	   Paint bulletPaintFill;
	   Paint bulletPaintMask;
	/**
	 * H is the screen height and W the width, in that order. bulletspeed is the base of every
	 * bullet velocity in initBullet. The spawn timer starts here, so the first spawn waits a full
	 * timerset from construction, and currentAngle starts at a random 0 to 359 degrees.
	 */
	public Enemy1(Context context, int H, int W, float enemyspeed,
				  float bulletspeed) {
		
		World_W = W;
		World_H = H;
		
		enemySpeed = enemyspeed;
		bulletSpeed = bulletspeed;
		bulletAngle = 0;
		// storing the current system time in milliseconds to count the total
		// seconds moved on screen
		secondcount = System.currentTimeMillis();
		secondcount2 = System.currentTimeMillis();
		secondcountFire = System.currentTimeMillis();
		RNG = new Random();
		// creating a random angle
		currentAngle = RNG.nextInt(360);
		
		colorPaint = new Paint();
		colorPaint.setStyle(Paint.Style.FILL);
		colorPaint.setColor(Color.rgb(253, 153, 51));
		colorPaint.setAlpha(100);
		colorPaint.setAntiAlias(true);
		
		colorPaintBlend = new Paint();
		colorPaintBlend.setStyle(Paint.Style.FILL);
		colorPaintBlend.setColor(Color.WHITE);
		colorPaintBlend.setAlpha(40);
		colorPaintBlend.setAntiAlias(true);

				// painter for drawing circles and bullets
				bulletPaint = new Paint();
				bulletPaint.setAntiAlias(true);
				bulletPaint.setDither(true);
				bulletPaint.setColor(0xFFFFFF00);
				bulletPaint.setStrokeWidth(1);
				bulletPaint.setStyle(Paint.Style.STROKE);
				bulletPaint.setStrokeJoin(Paint.Join.BEVEL);
				bulletPaint.setStrokeCap(Paint.Cap.SQUARE);
				
				// fill painter for bullets
				bulletPaintFill = new Paint();
				bulletPaintFill.setAntiAlias(true);
				bulletPaintFill.setDither(true);
				bulletPaintFill.setColor(0xFFFF0000);
				bulletPaintFill.setStrokeWidth(1);
				bulletPaintFill.setStyle(Paint.Style.FILL);
				bulletPaintFill.setStrokeJoin(Paint.Join.BEVEL);
				bulletPaintFill.setStrokeCap(Paint.Cap.SQUARE);
				
				bulletPaintMask = new Paint();
				bulletPaintMask.set(bulletPaint);
				bulletPaintMask.setColor(Color.argb(235, 255, 0, 0));
			     bulletPaintMask.setStrokeWidth(4);
				bulletPaintMask.setMaskFilter(new BlurMaskFilter(2,
						BlurMaskFilter.Blur.NORMAL));
		// instantiating the enemy and enemybullet arrays and setting all alive
		// states to false
		for (int i = 0; i < MAX_ENEMY; i++) {
			// Every slot is built here with blank drawables and starts dead, so play only toggles
			// alive state and overwrites fields.
			enemy[i] = new ColorBall(context, R.drawable.blank, R.drawable.blank,
					R.drawable.blank);
			enemy[i].setAlive(false);
		}
		for (int i = 0; i < MAX_BULLET; i++) {
			enemybullet[i] = new ColorBall(context, R.drawable.blank,
					R.drawable.blank, R.drawable.blank);
			enemybullet[i].setAlive(false);
		}
	}
	
	/**
	 * Call this before a new wave. Without it setwave still sees enemiesset at the old wave's
	 * count and spawns nothing. It also restarts the type 4 spread from 0 degrees.
	 */
	public void resetEnemyCount()
	{
		enemiesset=0;
		bulletAngle=0;
	}

	// update the enemy bullets and the enemies
	public void update(int enemyType, int timerset, int enemyCount,
			float playerX, float playerY) {
		// Each frame moves existing enemies and bullets first, then spawns, then fires. A fresh
		// enemy is first moved on the next update, but one spawned without fade-in is already
		// deadly and can fire in this same call.
		moveEnemy();
		moveBullet();
		// Type 20 waves are thinned: each update has a 1 in 800 chance (nextInt(800) == 5) of even
		// trying setwave, and the timer and count rules still apply after that. On average about
		// 800 updates pass between attempts.
		if (enemyType == 20) {
			SuperGoalieDefense.enemiessetting = false;
			int randomNum = RNG.nextInt(800);
			if (randomNum == 5) {
				setwave(enemyType, timerset, enemyCount);
			}
		}
		else
		{
			setwave(enemyType, timerset, enemyCount);
		}
		for (int i = 0; i < MAX_ENEMY; i++)// every enemy that is alive and deadly
											// fires according to its type
		{
			// Only enemies that are alive and deadly fire, so enemies still growing in moveEnemy
			// stay silent. Each shot starts at the enemy's bottom centre, passed as initBullet's
			// first two arguments.
			if (enemy[i].getAlive() && enemy[i].isDeadly()) {
				// Each timed type keeps its own secondcountFire, set at spawn and on each shot, so
				// the interval runs per enemy: type 4 1250 ms, 11 550, 17 820, 18 800, 21 180, 22
				// 50, 23 300, and 24 to 27 350. An update landing 1300 ms after a type 4 shot
				// fires and restarts the count from then, so late frames stretch the gap rather
				// than catch up.
				if (enemy[i].type == 4) {
					long bulletGenerator = System.currentTimeMillis()
							- enemy[i].secondcountFire;

					if (bulletGenerator >= 1250) {
						initBullet(enemy[i].coordX + enemy[i].getWidth() / 2,
								enemy[i].coordY + enemy[i].getHeight(),
								enemy[i].type, playerX, playerY, enemy[i]);
						enemy[i].secondcountFire = System.currentTimeMillis();
					}
				} else if (enemy[i].type == 11) {
					long bulletGenerator = System.currentTimeMillis()
							- enemy[i].secondcountFire;
					if (bulletGenerator >= 550) {
						initBullet(enemy[i].coordX + enemy[i].getWidth() / 2,
								enemy[i].coordY + enemy[i].getHeight(),
								enemy[i].type, playerX, playerY, enemy[i]);
						enemy[i].secondcountFire = System.currentTimeMillis();
					}
				} else if (enemy[i].type == 17) {
					long bulletGenerator = System.currentTimeMillis()
							- enemy[i].secondcountFire;
					if (bulletGenerator >= 820) {
						initBullet(enemy[i].coordX + enemy[i].getWidth() / 2,
								enemy[i].coordY + enemy[i].getHeight(),
								enemy[i].type, playerX, playerY, enemy[i]);
						enemy[i].secondcountFire = System.currentTimeMillis();
					}
				} else if (enemy[i].type == 18) {
					long bulletGenerator = System.currentTimeMillis()
							- enemy[i].secondcountFire;
					if (bulletGenerator >= 800) {
						initBullet(enemy[i].coordX + enemy[i].getWidth() / 2,
								enemy[i].coordY + enemy[i].getHeight(),
								enemy[i].type, playerX, playerY, enemy[i]);
						enemy[i].secondcountFire = System.currentTimeMillis();
					}
				} else if (enemy[i].type == 21) {
					long bulletGenerator = System.currentTimeMillis()
							- enemy[i].secondcountFire;
					if (bulletGenerator >= 180) {
						initBullet(enemy[i].coordX + enemy[i].getWidth() / 2,
								enemy[i].coordY + enemy[i].getHeight(),
								enemy[i].type, playerX, playerY, enemy[i]);
						enemy[i].secondcountFire = System.currentTimeMillis();
					}
				} else if (enemy[i].type == 22) {
					long bulletGenerator = System.currentTimeMillis()
							- enemy[i].secondcountFire;
					if (bulletGenerator >= 50) {
						initBullet(enemy[i].coordX + enemy[i].getWidth() / 2,
								enemy[i].coordY + enemy[i].getHeight(),
								enemy[i].type, playerX, playerY, enemy[i]);
						enemy[i].secondcountFire = System.currentTimeMillis();
					}
				} else if (enemy[i].type == 23) {
					long bulletGenerator = System.currentTimeMillis()
							- enemy[i].secondcountFire;
					if (bulletGenerator >= 300) {
						initBullet(enemy[i].coordX + enemy[i].getWidth() / 2,
								enemy[i].coordY + enemy[i].getHeight(),
								enemy[i].type, playerX, playerY, enemy[i]);
						enemy[i].secondcountFire = System.currentTimeMillis();
					}
				} else if (enemy[i].type == 24) {
					long bulletGenerator = System.currentTimeMillis()
							- enemy[i].secondcountFire;
					if (bulletGenerator >= 350) {
						initBullet(enemy[i].coordX + enemy[i].getWidth() / 2,
								enemy[i].coordY + enemy[i].getHeight(),
								enemy[i].type, playerX, playerY, enemy[i]);
						enemy[i].secondcountFire = System.currentTimeMillis();
					}
				} else if (enemy[i].type == 25 || enemy[i].type == 26
						|| enemy[i].type == 27) {
					long bulletGenerator = System.currentTimeMillis()
							- enemy[i].secondcountFire;
					if (bulletGenerator >= 350) {
						initBullet(enemy[i].coordX + enemy[i].getWidth() / 2,
								enemy[i].coordY + enemy[i].getHeight(),
								enemy[i].type, playerX, playerY, enemy[i]);
						enemy[i].secondcountFire = System.currentTimeMillis();
					}
				} else {
					
					// Untimed types fire at random, with a 1 in 150 chance per enemy per update
					// and no per-enemy timer.
					int randomNum = RNG.nextInt(150);
					if (randomNum == 100) {
						initBullet(enemy[i].coordX + enemy[i].getWidth() / 2,
								enemy[i].coordY + enemy[i].getHeight(),
								enemy[i].type, playerX, playerY, enemy[i]);
					}
				}

			}
		} // end for
	}

	/**
	 * Spawns at most one enemy per gap of timerset milliseconds, up to enemyCount per wave. For
	 * example, timerset 500 and enemyCount 3 give spawns about 500, 1000 and 1500 ms apart from
	 * the previous spawn time, then nothing until resetEnemyCount.
	 */
	public void setwave(int enemyType, int timerset, int enemyCount) {

		// only creates an enemy once timerset milliseconds have passed
		long sinceSpawn = System.currentTimeMillis() - secondcount;

		// enemiesset rises by one for each call into initEnemy, whether or not a slot was free.
		if (sinceSpawn >= timerset && enemiesset < enemyCount) {
			// enemycount tells you how many enemies to shoot out
			setEnemyDetail(enemyType);
			initEnemy(enemyType, speedOfRotation, hitCount, enemyX, enemyY,
					enemySpeedX, enemySpeedY, enemyWidth, enemyHeight, fadeIn);
			secondcount = System.currentTimeMillis();
			enemiesset++;
			// With a zero gap the method recurses until enemiesset reaches enemyCount, one level
			// per enemy, so the whole wave appears in one update.
			if (timerset == 0)
				setwave(enemyType, timerset, enemyCount);
		
			
		}

	} // setwave
	
		/**
		 * Fires one volley for the shooter type from the point (playerX, playerY), which update
		 * sets to the shooting enemy's bottom centre, and makes enemy the Owner of each bullet.
		 * Bullets fill free slots in index order, one per slot, until the type's count is reached.
		 * If the pool runs out first the volley is cut short, and with no free slot nothing fires.
		 */
		public void initBullet(float playerX, float playerY, int type, float X,
				float Y, ColorBall enemy) {
			// only allow bullets to be shot if the shooting position is in the
			// upper part of the game area, less than 70% of the game
			// height and less than max bullets are present
			if (playerY > SuperGoalieDefense.World_H * 14 / 20
					|| SuperGoalieDefense.levels.currentBullets >= SuperGoalieDefense.levels.maxBullets)
				return;
			// Counts the bullets placed in this volley. Each branch returns at its count: type 4
			// three, 11 eight, 17 five, 18 two, 21 twelve, 23 three, 24 eighteen, and one for
			// types 22, 25 to 28 and the default branch.
			int laserShot = 0;
			// Saved so that type 24 can turn its next ring relative to where this one began.
			int startAngle = currentAngle;
	
			// angle from the shooting position to a random point along the goal
			double angleN = Math.atan2(SuperGoalieDefense.goalY - playerY,
					RNG.nextInt((int) SuperGoalieDefense.goalX * 2) - playerX);
			float angle = (float) Math.toDegrees(angleN);
			
			for (int i = 0; i < MAX_BULLET; i++) {
	
				if (!enemybullet[i].getAlive()) {
					// only useable max bullet times
					SuperGoalieDefense.levels.currentBullets++;
					enemybullet[i].Owner = enemy;
					enemybullet[i].isLaser = false;
					enemybullet[i].laserChargeTimer = 0;
					enemybullet[i].laserActiveTimer = 0;
					// Size goes back to the default each time because the slot may last have held
					// a laser of another height. This is integer division: a World_H of 800 gives
					// 20 pixels.
					enemybullet[i].setHeight(World_H / 40);
					enemybullet[i].setWidth(World_H / 40);
					// no shooting noise for type 0 enemies
					if (type != 0)
					{
						// The sound plays once per bullet placed, so a twelve-bullet volley plays
						// it twelve times.
						SuperGoalieDefense.sounddirector.playSound(SoundDirector.SOUND_ALIEN_SHOOT);
					}
					
					if (type == 4) {
	
						enemybullet[i].setAlive(true);
						enemybullet[i].coordX = playerX;
						enemybullet[i].coordY = playerY;
						// For type 4, velX is 0.7 × bulletSpeed × cos(bulletAngle) and velY is 0.7
						// × bulletSpeed downward. With bulletSpeed 10 and bulletAngle starting at
						// 0, the three bullets get velX 7, about 6.06 and 3.5, all with velY 7.
						// The next volley carries on at 90, 120 and 150 degrees.
						enemybullet[i].velX = 7 * bulletSpeed / 10
								* ((float) Math.cos(bulletAngle * Math.PI
										/ 180));
						bulletAngle += 30;
						enemybullet[i].velY = 14 * bulletSpeed / 10 / 2;
						enemybullet[i].type = type;
						laserShot++;
						if (laserShot >= 3)
							return;
	
					} else if (type == 11) {
						enemybullet[i].setAlive(true);
						enemybullet[i].coordX = playerX;
						enemybullet[i].coordY = playerY;
						enemybullet[i].velX = 7 * bulletSpeed / 10
								* ((float) Math.cos(RNG.nextInt(180)
										* Math.PI / 180));
	
						// For type 11, each bullet gets a random speed class from 1 to 3, stored
						// as its type, and falls at 0.35 × class × bulletSpeed; with bulletSpeed
						// 10, class 3 gives velY 10.5. velX is 0.7 × bulletSpeed × cos of a random
						// whole degree from 0 to 179.
						int typeNumber = RNG.nextInt(3) + 1;
						enemybullet[i].velY = 7 * typeNumber * bulletSpeed
								/ 10 / 2;
						enemybullet[i].type = typeNumber;
						laserShot++;
						if (laserShot >= 8)
							return;
	
					} else if (type == 17) {
						enemybullet[i].setAlive(true);
						enemybullet[i].coordX = playerX;
						enemybullet[i].coordY = playerY;
						// Type 17 fires a fan of five bullets at the goal angle cut to whole
						// degrees, plus 0, 5, 10, 15 and 20 degrees, each at 0.7 × bulletSpeed.
						enemybullet[i].velX = 7 * bulletSpeed / 10
								* ((float) Math.cos((laserShot * 5 + (int) angle)
										* Math.PI / 180));
						enemybullet[i].velY = 7 * bulletSpeed / 10
								* ((float) Math.sin((laserShot * 5 + (int) angle)
										* Math.PI / 180));
						enemybullet[i].type = 1;
						laserShot++;
						if (laserShot >= 5)
							return;
	
					} else if (type == 18) {
						enemybullet[i].setAlive(true);
						enemybullet[i].coordX = playerX;
						enemybullet[i].coordY = playerY;
						// Type 18 fires two bullets 12 degrees apart, the first straight along the
						// goal angle.
						enemybullet[i].velX = 7 * bulletSpeed / 10
								* ((float) Math.cos((laserShot * 12 + (int) angle)
										* Math.PI / 180));
						enemybullet[i].velY = 7 * bulletSpeed / 10
								* ((float) Math.sin((laserShot * 12 + (int) angle)
										* Math.PI / 180));
						enemybullet[i].type = 1;
						laserShot++;
						if (laserShot >= 2)
							return;
	
					} else if (type == 21) {
						enemybullet[i].setAlive(true);
						enemybullet[i].coordX = playerX;
						enemybullet[i].coordY = playerY;
						// Type 21 fires twelve bullets 33 degrees apart, 396 degrees in all, so
						// each volley starts 36 degrees further round than the last; currentAngle
						// is never wrapped back.
						enemybullet[i].velX = 7 * bulletSpeed / 10
								* ((float) Math.cos(currentAngle
										* Math.PI / 180));
						enemybullet[i].velY = 7 * bulletSpeed / 10
								* ((float) Math.sin(currentAngle
										* Math.PI / 180));
						enemybullet[i].type = 1;
						laserShot++;
						currentAngle = currentAngle + 33;
						if (laserShot >= 12)
							return;
	
					} else if (type == 22) {
						enemybullet[i].setAlive(true);
						enemybullet[i].coordX = playerX;
						enemybullet[i].coordY = playerY;
						// Type 22 fires a single bullet per call while currentAngle steps 59
						// degrees each time, so rapid calls trace a turning spray.
						enemybullet[i].velX = 7 * bulletSpeed / 10
								* ((float) Math.cos(currentAngle
										* Math.PI / 180));
						enemybullet[i].velY = 7 * bulletSpeed / 10
								* ((float) Math.sin(currentAngle
										* Math.PI / 180));
						enemybullet[i].type = 1;
						laserShot++;
						currentAngle = currentAngle + 59;
						if (laserShot >= 1)
							return;
	
					} else if (type == 23) {
						enemybullet[i].setAlive(true);
						enemybullet[i].coordX = playerX;
						enemybullet[i].coordY = playerY;
						// Type 23 fires three bullets 15 degrees apart, starting from the goal
						// angle.
						enemybullet[i].velX = 7 * bulletSpeed / 10
								* ((float) Math.cos((laserShot * 15 + (int) angle)
										* Math.PI / 180));
						enemybullet[i].velY = 7 * bulletSpeed / 10
								* ((float) Math.sin((laserShot * 15 + (int) angle)
										* Math.PI / 180));
						enemybullet[i].type = 1;
						laserShot++;
						if (laserShot >= 3)
							return;
	
					} else if (type == 24) {
						enemybullet[i].setAlive(true);
						enemybullet[i].coordX = playerX;
						enemybullet[i].coordY = playerY;
						// For example, a ring starting at 100 covers 100 to 440 degrees, and the
						// next ring starts at 105.
						enemybullet[i].velX = 7 * bulletSpeed / 10
								* ((float) Math.cos(currentAngle
										* Math.PI / 180));
						enemybullet[i].velY = 7 * bulletSpeed / 10
								* ((float) Math.sin(currentAngle
										* Math.PI / 180));
						enemybullet[i].type = 1;
						laserShot++;
						currentAngle = currentAngle + 20;
						// 18 steps of 20 degrees make a full ring. Restoring startAngle + 5 turns the
						// next ring by 5 degrees instead of keeping the full 360-degree advance.
						if (laserShot >= 18) {
							currentAngle = startAngle + 5;
							return;
						}
	
					} else if (type == 25 || type == 26 || type == 27) {
						enemybullet[i].setAlive(true);
						enemybullet[i].coordX = playerX;
						enemybullet[i].coordY = playerY;
						// Types 25 to 27 fire one bullet straight along the goal angle.
						enemybullet[i].velX = 7 * bulletSpeed / 10
								* ((float) Math.cos((int) angle
										* Math.PI / 180));
						enemybullet[i].velY = 7 * bulletSpeed / 10
								* ((float) Math.sin((int) angle
										* Math.PI / 180));
						enemybullet[i].type = 1;
						laserShot++;
						if (laserShot >= 1)
							return;
	
					} else if (type == 28) {
						// shoot laser beam
						enemybullet[i].setAlive(true);
						// The laser is centred on the shooter's x by taking off half the width set
						// above. moveBullet never changes a laser's position; only its height
						// grows, by convertPixelstoDP(15) per update once charged.
						enemybullet[i].coordX = playerX - enemybullet[i].width / 2;
						enemybullet[i].coordY = playerY;
						enemybullet[i].velX = 0;
						enemybullet[i].velY = SuperGoalieDefense.convertPixelstoDP(15);
						// laser bullet affected by charge and active timers
						// initially just a charge at the location
						enemybullet[i].setHeight(0);
						// width is same as beginning
						enemybullet[i].type = type;
						enemybullet[i].isLaser = true;
						// The charge lasts 60 to 139 updates, counted down by one per update in
						// moveBullet.
						enemybullet[i].laserChargeTimer = RNG.nextInt(80) + 60;// wait
																				// between
																				// charge
						enemybullet[i].laserActiveTimer = 0;
						laserShot++;
						if (laserShot >= 1)
							return;
					}
	
					else {
						// Default branch, used for any other shooter type, including 0.
						enemybullet[i].setAlive(true);
						enemybullet[i].coordX = playerX;
						enemybullet[i].coordY = playerY;
	
						// Randomly choose the direction of fire
						int typeNumber = RNG.nextInt(4) + 1;
						if (typeNumber==4)
						{
							enemybullet[i].velX = bulletSpeed
									* ((float) Math.cos(angle * Math.PI / 180));
							enemybullet[i].velY = bulletSpeed
									* ((float) Math.sin(angle * Math.PI / 180));
						}
						else
						{
							enemybullet[i].velX = ((float) Math.cos(RNG.nextInt(180)
									* Math.PI / 180));
							enemybullet[i].velY = typeNumber * bulletSpeed / 2;
						}
						enemybullet[i].type = 1;// baseType
						return;
					}
				} // if
			} // for
		}

	/**
	 * Moves every live bullet one step and removes those that reach the net or leave the screen.
	 * Ordinary bullets move by their velocity; lasers stay in place and change length.
	 */
	public void moveBullet() {

		for (int i = 0; i < MAX_BULLET; i++) {
			if (enemybullet[i].getAlive()) {
				
				if (enemybullet[i].isLaser) {
					// The charge counts down by one per update. At zero the beam grows by velY
					// each update until its height reaches World_H, and then laserActiveTimer
					// counts updates at full length. With growth of 15 and World_H of 900, the
					// beam takes 60 updates to reach full length and is removed 201 updates later.
					if (enemybullet[i].laserChargeTimer > 0)
						enemybullet[i].laserChargeTimer--;
					// extend the laser beam downwards once charged
					if (enemybullet[i].laserChargeTimer <= 0
							&& enemybullet[i].height < World_H) {
						enemybullet[i].height += enemybullet[i].velY;
					}
					if (enemybullet[i].laserChargeTimer <= 0
							&& enemybullet[i].height >= World_H) {
						enemybullet[i].laserActiveTimer++;
					}
					// If the owner no longer exists, go ahead and remove the
					// laser.
					if (!enemybullet[i].Owner.getAlive()) {
						// reset the laser
						enemybullet[i].setAlive(false);
						// A laser ends when its owner is dead or after more than 200 updates at
						// full length; either way the shared bullet counter drops by one.
						SuperGoalieDefense.levels.currentBullets--;
					}

					else if (enemybullet[i].laserActiveTimer > 200) {
						// reset the laser
						enemybullet[i].setAlive(false);
						SuperGoalieDefense.levels.currentBullets--;
					}

				} else {
					// Ordinary bullets move by a fixed velocity each update; nothing here changes
					// velX or velY after initBullet.
					enemybullet[i].coordX += enemybullet[i].velX;
					enemybullet[i].coordY += enemybullet[i].velY;
				}
				
				// check for contact with the net
				if (enemybullet[i].coordY > SuperGoalieDefense.goalY
						&& enemybullet[i].coordX > SuperGoalieDefense.goalX
						&& enemybullet[i].coordX < (SuperGoalieDefense.goalX
								+ SuperGoalieDefense.goalWidth - SuperGoalieDefense.goalWidth / 10.0F)) {
					// The net zone is below goalY and strictly between goalX and goalX plus nine
					// tenths of goalWidth. With goalX 100 and goalWidth 200 that is x from 100 to
					// 280, both excluded. A bullet caught here is not also tested against the
					// screen edges in this update.
					SuperGoalieDefense.sounddirector.playSound(SoundDirector.SOUND_GOAL);// net impact
					// remove the bullet
					enemybullet[i].setAlive(false);
					SuperGoalieDefense.levels.currentBullets--;
					// if the user does not have any life left, display game over
					// screen
					SuperGoalieDefense.lives--;
					// lives drops on every goal, even after game over. The game-over flag and its
					// timer are set only by the first goal that takes lives to zero or below.
					if (!SuperGoalieDefense.showGameOver) {
						if (SuperGoalieDefense.lives <= 0) {
							SuperGoalieDefense.showGameOver = true;
							SuperGoalieDefense.showGameOverTimer = System
									.currentTimeMillis();
						}
					}
					// display swear
					SuperGoalieDefense.showSwear = true;
					// Each goal restarts the swear timer.
					SuperGoalieDefense.showSwearTimer = System.currentTimeMillis();
				}
				// else if hit the bottom of the screen
				else if (enemybullet[i].coordY > World_H) {
					// Past World_H but outside the net zone, the bullet is removed as a miss and
					// no life is lost.
					enemybullet[i].setAlive(false);
					SuperGoalieDefense.levels.currentBullets--;
				}
				// The top and left edges allow a 10-pixel margin; the bottom and right edges allow
				// none. A bullet is taken off once, at the first edge it passes.
				else if (enemybullet[i].coordY < -10) {
					enemybullet[i].setAlive(false);
					SuperGoalieDefense.levels.currentBullets--;
				}
				else if (enemybullet[i].coordX > World_W) {
					enemybullet[i].setAlive(false);
					SuperGoalieDefense.levels.currentBullets--;
				}
				else if (enemybullet[i].coordX < -10) {
					enemybullet[i].setAlive(false);
					SuperGoalieDefense.levels.currentBullets--;
				}

			} // if alive
		} // for
	}

	/**
	 * Draws each live bullet with an image chosen by series and event. The checks run in order and
	 * a later match overrides an earlier one; the laser check comes last, so a laser always uses
	 * image 20.
	 */
	public void drawBullets(GLCanvas canvas) {
		// for every bullet that is alive, issue one draw command to draw it
		for (int i = 0; i < MAX_BULLET; i++) {
			if (enemybullet[i].getAlive()) {
				bulletPaint
						.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.ENEMYBULLET));
				// Image 2 is the default when no series or event rule matches.
				int enemyBulletImageID=2;
				if (SuperGoalieDefense.series == 1
						&& SuperGoalieDefense.event == 7)
					enemyBulletImageID=11;
				if (SuperGoalieDefense.series == 2
						&& SuperGoalieDefense.event == 7)
					enemyBulletImageID=12;
				
				// Only the colour changes here, not the image.
				if (SuperGoalieDefense.series == 4
						&& (SuperGoalieDefense.event == 4 || SuperGoalieDefense.event == 6))
					bulletPaint.setColor(Color.rgb(180, 30, 80));
				
				// Series 6 uses image 21 for every event; series 8 events 2, 5 and 7 change the
				// colour too.
				if (SuperGoalieDefense.series == 6)
					enemyBulletImageID=21;
				
				
				if (SuperGoalieDefense.series == 8
						&& (SuperGoalieDefense.event == 5 || SuperGoalieDefense.event == 2 || SuperGoalieDefense.event == 7)) {
					enemyBulletImageID=21;
					bulletPaint.setColor(Color.rgb(180, 100, 30));
				}
				
				if (enemybullet[i].isLaser == true) {
					enemyBulletImageID=20;
				}
				
				canvas.drawBitmap(enemyBulletImageID,
						enemybullet[i].coordX, enemybullet[i].coordY,
						enemybullet[i].width, enemybullet[i].height, bulletPaint);

				// draw the laser charge part as a small circle
				if (enemybullet[i].laserChargeTimer > 0) {
					// A laser still charging gets a flickering circle whose radius is a fresh
					// random part of the bullet width each frame, from 0 up to the width, shifted
					// right by the radius and down by half of it. A width of 20 and a random value
					// of 0.5 give radius 10 at (x + 10, y + 5).
					Paint colorPaint2 = new Paint();
					colorPaint2.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.ENEMY));
					
					float random=1;
					random *= enemybullet[i].width;
					random *= RNG.nextFloat();
					
					canvas.drawCircle(enemybullet[i].coordX+random, enemybullet[i].coordY+(random/2), random, colorPaint2);
				}
			}
		}

	} // end draw bullets

	/**
	 * Fills the first dead enemy slot and returns true, or returns false with nothing changed when
	 * all MAX_ENEMY slots are alive. Every field the movement code reads is reset here, since a
	 * slot keeps whatever its last enemy left behind.
	 */
	public boolean initEnemy(int type, int spd_of_rot, int hits, float enemyX,
			float enemyY, float speedX, float speedY, float width,
			float height, boolean fade) {
		for (int i = 0; i < MAX_ENEMY; i++) {
			// the first enemy that is currently not alive, then fill it with new
			// enemy
			// data
			if (!enemy[i].getAlive()) {
				// spawn the enemy according to the enemy type at the order of
				// the level
				SuperGoalieDefense.enemiessetting = false;
				enemy[i].type = type;
				// initialize their hits depending on what level of the game
				enemy[i].hitCount = hits;
				// save the original hit count for storing on points
				enemy[i].originalhitCount = hits;

				// better spawn time for enemy
				enemy[i].secondcountFire = System.currentTimeMillis();
				// The fire timer starts at spawn, so a timed shooter waits one full interval
				// before its first shot.
				enemy[i].setAlive(true);
				enemy[i].centreX = enemyX;
				enemy[i].centreY = enemyY;
				// if fade in, set width and height to 0
				if (fade) {
					// Fade-in enemies start at size zero and harmless, and moveEnemy grows them to
					// the target size before they turn deadly. Other enemies start at full size
					// and deadly, so they can fire in the same update.
					enemy[i].setHeight(0);
					enemy[i].setWidth(0);
					enemy[i].setDeadly(false);
				} else {
					enemy[i].setHeight(height);
					enemy[i].setWidth(width);
					enemy[i].setDeadly(true);
				}
				// the size the enemy grows to while fading in
				enemy[i].targetheight = height;
				// startheight and startwidth are the running sizes that moveEnemy adds to, so they
				// start at 0 for growth to begin from nothing.
				enemy[i].targetwidth = width;
				enemy[i].startheight = 0;
				enemy[i].startwidth = 0;

				enemy[i].velY = speedY;
				enemy[i].velX = speedX;
				enemy[i].angle = 0;
				// moveEnemy adds this to angle on every update.
				enemy[i].angleSpeed = spd_of_rot;
				// For circular motion
				enemy[i].velAngleX = 0;
				// velAngleX and velAngleY are the running angles, in degrees, for the curved paths
				// of types 7, 8, 9 and 24; each spawn starts them at 0.
				enemy[i].velAngleY = 0;
				// activeTimer is the spawn time from which moveEnemyDetail counts whole seconds;
				// currentActivity is the phase used by types 7, 8, 9 and 17.
				enemy[i].activeTimer = System.currentTimeMillis();
				enemy[i].currentActivity = 0;
				// Corners: (coordX, coordY) is top-left, 2 bottom-left, 3 bottom-right and 4
				// top-right. A fade-in spawn has width and height 0, so all four sit on the
				// centre.
				enemy[i].coordX = enemy[i].centreX - enemy[i].width / 2;
				enemy[i].coordY = enemy[i].centreY - enemy[i].height / 2;
				enemy[i].coordX2 = enemy[i].centreX - enemy[i].width / 2;
				enemy[i].coordY2 = enemy[i].centreY + enemy[i].height / 2;
				enemy[i].coordX3 = enemy[i].centreX + enemy[i].width / 2;
				enemy[i].coordY3 = enemy[i].centreY + enemy[i].height / 2;
				enemy[i].coordX4 = enemy[i].centreX + enemy[i].width / 2;
				enemy[i].coordY4 = enemy[i].centreY - enemy[i].height / 2;

				// The final corners start equal to the plain ones; drawEnemy reads finalcoordX and
				// finalcoordY.
				enemy[i].finalcoordX = enemy[i].coordX;
				enemy[i].finalcoordY = enemy[i].coordY;
				enemy[i].finalcoordX2 = enemy[i].coordX2;
				enemy[i].finalcoordY2 = enemy[i].coordY2;
				enemy[i].finalcoordX3 = enemy[i].coordX3;
				enemy[i].finalcoordY3 = enemy[i].coordY3;
				enemy[i].finalcoordX4 = enemy[i].coordX4;
				enemy[i].finalcoordY4 = enemy[i].coordY4;

				enemy[i].color = SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.ENEMY);

				// Running totals for the level: each spawn adds one enemy and its full hit count.
				SuperGoalieDefense.totalEnemies++;
				SuperGoalieDefense.totalEnemiesHits += hits;

				// Type 0 spawns silently, just as it fires silently in initBullet.
				if (type != 0)
					SuperGoalieDefense.sounddirector.playSound(SoundDirector.SOUND_ALIEN_GENERATE);
				return true;
			}
		}
		return false;
	}

	/**
	 * For each live enemy on each update, grows fade-in enemies, moves the centre by type,
	 * rebuilds the corners from centre and size, and removes enemies past the screen edges.
	 * Removal here changes no counter.
	 */
	public void moveEnemy() {
		// positions are modified according to the list of motions
		// for every enemy that is currently on screen
		for (int i = 0; i < MAX_ENEMY; i++) {
			if (enemy[i].getAlive()) {

				// Deadly is set true first and cleared below while either side is short of its
				// target, so an enemy turns deadly in the first update that finds it fully grown.
				enemy[i].setDeadly(true);
				// while the enemy is smaller than its target size, grow it
				// and keep it harmless
				if (enemy[i].height < enemy[i].targetheight) {
					// Each update adds a fortieth of the target, so a full fade-in takes about 40
					// updates; a target height of 40 grows by 1 each update.
					enemy[i].setHeight(enemy[i].startheight
							+= enemy[i].targetheight / 40);
					enemy[i].setDeadly(false);
				}
				if (enemy[i].width < enemy[i].targetwidth) {
					enemy[i].setWidth(enemy[i].startwidth
							+= enemy[i].targetwidth / 40);
					enemy[i].setDeadly(false);
				}
				// start drawing and rotating the enemies to reach their
				// destination
				enemy[i].angle += enemy[i].angleSpeed;
				// Movement runs after growth, so the corners below use this update's size and
				// centre.
				moveEnemyDetail(i);
				enemy[i].coordX = enemy[i].centreX - enemy[i].width / 2;
				enemy[i].coordY = enemy[i].centreY - enemy[i].height / 2;
				enemy[i].coordX2 = enemy[i].centreX - enemy[i].width / 2;
				enemy[i].coordY2 = enemy[i].centreY + enemy[i].height / 2;
				enemy[i].coordX3 = enemy[i].centreX + enemy[i].width / 2;
				enemy[i].coordY3 = enemy[i].centreY + enemy[i].height / 2;
				enemy[i].coordX4 = enemy[i].centreX + enemy[i].width / 2;
				enemy[i].coordY4 = enemy[i].centreY - enemy[i].height / 2;
				// The final corners are copied straight from the plain corners, so the two sets
				// match after every update.
				float[] allcoord = { enemy[i].coordX, enemy[i].coordY,
						enemy[i].coordX2, enemy[i].coordY2, enemy[i].coordX3,
						enemy[i].coordY3, enemy[i].coordX4, enemy[i].coordY4 };

				enemy[i].finalcoordX = allcoord[0];
				enemy[i].finalcoordY = allcoord[1];
				enemy[i].finalcoordX2 = allcoord[2];
				enemy[i].finalcoordY2 = allcoord[3];
				enemy[i].finalcoordX3 = allcoord[4];
				enemy[i].finalcoordY3 = allcoord[5];
				enemy[i].finalcoordX4 = allcoord[6];
				enemy[i].finalcoordY4 = allcoord[7];
				// if the enemy is out of the screen get rid of them
				if (enemy[i].coordY > World_H)
					enemy[i].setAlive(false);
				// The top test uses the bottom corner with a 10-pixel margin, and the bottom test
				// uses the top corner, so an enemy goes only once it is wholly off the top or
				// bottom.
				if (enemy[i].coordY2 < -10)
					enemy[i].setAlive(false);
				// The sides allow two widths past the edge: with width 40 and World_W 800, an
				// enemy is removed once coordX exceeds 880.
				if ((enemy[i].coordX - enemy[i].getWidth() * 2) > World_W)
					enemy[i].setAlive(false);
				if ((enemy[i].coordX + enemy[i].getWidth() * 2) < 0)
					enemy[i].setAlive(false);
			}
		}

	}

	/**
	 * Fills the staging fields for one spawn of typeNumber. Each type is a separate if, so a type
	 * with no branch leaves every field as the last call set it. Positions are centres in pixels,
	 * and sizes use integer division of World_H: World_H 960 gives 40 for /24 and 48 for /20.
	 */
	public void setEnemyDetail(int typeNumber) {
		// straight to player
		if (typeNumber == 0) {

			speedOfRotation = 0;
			hitCount = 2;
			enemySpeedX =  SuperGoalieDefense.convertPixelstoDP(-7);
			enemySpeedY = 0;
			enemyX = World_W;
			// y falls in the band from 2/5 to 3/5 of the height, so World_H 1000 gives 400 to 599.
			// nextInt needs World_H of at least 5 here.
			enemyY = World_H * 2 / 5 + RNG.nextInt(World_H / 5);
			enemyHeight = World_H / 24;
			enemyWidth = World_H / 24;
			fadeIn = false;
		}
		// normal enemy
		if (typeNumber == 1) {

			speedOfRotation = 1;
			hitCount = 2;
			enemySpeedX = 0;
			enemySpeedY = SuperGoalieDefense.convertPixelstoDP( 0.5f);
			// x runs from convertPixelstoDP(10) up to that plus World_W minus
			// convertPixelstoDP(50), excluded. The bound given to nextInt must be positive, so the
			// screen must be wider than that margin.
			enemyX = SuperGoalieDefense.convertPixelstoDP( 10)
					+ RNG.nextInt(World_W - (int)  SuperGoalieDefense.convertPixelstoDP(50));
			enemyY = SuperGoalieDefense.convertPixelstoDP(50);
			enemyHeight = World_H / 24;
			enemyWidth = World_H / 20;
			fadeIn = true;
		}
		// fast enemy
		if (typeNumber == 2) {

			speedOfRotation = 10;
			hitCount = 1;
			enemySpeedX = 0;
			enemySpeedY = SuperGoalieDefense.convertPixelstoDP( 1f);
			enemyX = SuperGoalieDefense.convertPixelstoDP( 10)
					+ RNG.nextInt(World_W - (int)  SuperGoalieDefense.convertPixelstoDP( 50));
			enemyY = SuperGoalieDefense.convertPixelstoDP( 50);
			enemyHeight = World_H / 24;
			enemyWidth = World_H / 20;
			fadeIn = true;
		}
		// left to right
		if (typeNumber == 3) {

			speedOfRotation = 0;
			hitCount = 1;
			enemySpeedX = SuperGoalieDefense.convertPixelstoDP(1);
			enemySpeedY = 0;
			enemyX = 0;
			enemyY = RNG.nextInt(World_H / 3);
			enemyHeight = World_H / 24;
			enemyWidth = World_H / 20;
			fadeIn = true;
		}
		// rain enemy
		if (typeNumber == 4) {

			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			enemySpeedX = 0;
			enemySpeedY = SuperGoalieDefense.convertPixelstoDP( 0.7f);
			// Type 4's x spans convertPixelstoDP(25) to about World_W minus one, and its centre
			// sits half a height above convertPixelstoDP(5). With no fade-in it is deadly and
			// firing from spawn.
			enemyX = SuperGoalieDefense.convertPixelstoDP( 25)
					+ RNG.nextInt(World_W - (int)  SuperGoalieDefense.convertPixelstoDP( 25));
			enemyY = SuperGoalieDefense.convertPixelstoDP( 5) - enemyHeight / 2;
			hitCount = 15;
			speedOfRotation = 0;
			fadeIn = false;
		}
		// left to right
		if (typeNumber == 5) {
			hitCount = 1;
			speedOfRotation = -15;
			enemyX = 0;
			enemyY = World_H * 3 / 5;
			enemySpeedX = SuperGoalieDefense.convertPixelstoDP( 2);
			enemySpeedY = 0;
			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			fadeIn = true;
		}

		// right to left
		if (typeNumber == 6) {
			hitCount = 1;
			speedOfRotation = 15;
			enemyX = World_W;
			enemyY = World_H * 3 / 5;
			enemySpeedX = SuperGoalieDefense.convertPixelstoDP( -2);
			enemySpeedY = 0;
			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			fadeIn = true;
		}
		// spiral here
		if (typeNumber == 7) {
			hitCount = 3;
			speedOfRotation = 15;
			enemyX = SuperGoalieDefense.convertPixelstoDP( 10);
			enemyY = World_H / 2;
			enemySpeedX = 0;
			enemySpeedY = 0;
			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			fadeIn = true;
		}

		// spiral part here
		if (typeNumber == 8) {
			hitCount = 3;
			speedOfRotation = 15;
			enemyX = World_W
					- SuperGoalieDefense.convertPixelstoDP( 10);
			enemyY = World_H / 2;
			enemySpeedX = 0;
			enemySpeedY = 0;
			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			fadeIn = true;
		}
		// boss enemy here
		if (typeNumber == 9) {
			hitCount = 5;
			speedOfRotation = 0;
			enemyX = World_W / 2;
			enemyY = World_H / 2;
			enemySpeedX = 0;
			enemySpeedY = 0;
			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			fadeIn = true;
		}
		// back and forth motion
		if (typeNumber == 10) {
			// Formation: each call moves the next slot convertPixelstoDP(60) to the right. The
			// first enemy of a wave resets it to convertPixelstoDP(50) at a third of the height,
			// with hit count 1 and size World_H / 25. Hit count and size stay in the staging
			// fields between calls, so later spawns reuse them.
			initposX += SuperGoalieDefense.convertPixelstoDP( 60);
			if (enemiesset == 0) {
				initposX =  SuperGoalieDefense.convertPixelstoDP( 50);
				initposY = World_H / 3;
				currentenemyCount = 0;
				hitCount = 1;
				enemyWidth = World_H / 25;
				enemyHeight = World_H / 25;
				fadeIn = true;
			}
			// every five enemies start a new, higher row of tougher, larger
			// enemies
			if (currentenemyCount == 5) {
				currentenemyCount = 0;
				initposX =  SuperGoalieDefense.convertPixelstoDP( 50);
				// The new row sits two enemy heights higher, measured with the old height. With
				// World_H 1200, row one holds x 50, 110, 170, 230 and 290 in dp units at size 48.
				// Row two starts again at 50, 96 pixels higher, at size 58 with hit count 2.
				initposY -= enemyHeight * 2;
				hitCount++;
				enemyWidth += World_H / 120;
				enemyHeight += World_H / 120;
				fadeIn = true;
			}

			speedOfRotation = 0;
			enemyX = initposX;
			enemyY = initposY;
			// Formation enemies all move sideways at convertPixelstoDP(2). velY is the step down
			// taken at each edge reversal in moveEnemyDetail, not a speed per update.
			enemySpeedX =  SuperGoalieDefense.convertPixelstoDP( 2);
			enemySpeedY =  SuperGoalieDefense.convertPixelstoDP( 10);
			fadeIn = true;
			currentenemyCount++;

		}
		// Turrent enemy at the top
		if (typeNumber == 11) {
			hitCount = 50;

			speedOfRotation = 0;
			enemyX = World_W / 2;
			enemyY =  SuperGoalieDefense.convertPixelstoDP( 40);
			enemySpeedX =  SuperGoalieDefense.convertPixelstoDP( 1);
			enemySpeedY = 0;
			enemyWidth = World_H / 20;
			enemyHeight = World_H / 20;
			fadeIn = true;
		}
		// left-right on the right side
		if (typeNumber == 12) {
			hitCount = 1;

			speedOfRotation = 10;
			enemyX = 9 * World_W / 10;
			// Types 12 and 13 start with their centre on the bottom edge, so their top corner is
			// inside the screen and moveEnemy's bottom test does not remove them before they rise.
			enemyY = World_H;
			enemySpeedX = 0;
			enemySpeedY = SuperGoalieDefense.convertPixelstoDP( -6);
			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			fadeIn = false;

		}
		// left-right on the left side
		if (typeNumber == 13) {
			hitCount = 1;

			speedOfRotation = 10;
			enemyX = 1 * World_W / 10;
			enemyY = World_H;
			enemySpeedX = 0;
			enemySpeedY = SuperGoalieDefense.convertPixelstoDP( -6);
			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			fadeIn = false;

		}

		if (typeNumber == 14) {
			hitCount = 2;

			speedOfRotation = 0;
			// Types 14 to 16 run in three lanes at 4/8, 3/8 and 2/8 of the height, with hit counts
			// 2 to 4; moveEnemyDetail wraps them around the screen instead of letting them leave.
			enemyX = World_W;
			enemyY = World_H * 4 / 8;
			enemySpeedX = SuperGoalieDefense.convertPixelstoDP( -6); // negative
			enemySpeedY = 0;
			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			fadeIn = false;

		}
		if (typeNumber == 15) {
			hitCount = 3;

			speedOfRotation = 0;
			enemyX = 0;
			enemyY = World_H * 3 / 8;
			enemySpeedX = SuperGoalieDefense.convertPixelstoDP( 6);
			enemySpeedY = 0;
			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			fadeIn = false;

		}
		if (typeNumber == 16) {
			hitCount = 4;

			speedOfRotation = 0;
			enemyX = World_W;
			enemyY = World_H * 2 / 8;
			enemySpeedX = SuperGoalieDefense.convertPixelstoDP( -6); // negative
			enemySpeedY = 0;
			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			fadeIn = false;
		}

		// straight downs
		if (typeNumber == 17) {
			hitCount = 4;

			speedOfRotation = 0;
			enemyX = SuperGoalieDefense.convertPixelstoDP( 50)
					+ RNG.nextInt(World_W - (int)  SuperGoalieDefense.convertPixelstoDP( 50));
			enemyY = 0;
			enemySpeedX = 0;
			enemySpeedY = SuperGoalieDefense.convertPixelstoDP( 4);
			enemyWidth = World_H / 24;
			enemyHeight = World_H / 24;
			fadeIn = false;
		}

		// bullet enemy that shoots at you.
		if (typeNumber == 18) {
			hitCount = 2;

			speedOfRotation = 0;
			enemyX = SuperGoalieDefense.convertPixelstoDP( 50)
					+ RNG.nextInt(World_W - (int)  SuperGoalieDefense.convertPixelstoDP( 50));
			enemyY = 0;
			enemySpeedX = 0;
			// This speed is in raw pixels, while the neighbouring types pass theirs through
			// convertPixelstoDP.
			enemySpeedY = 2.5f;
			enemyWidth = World_H / 22;
			enemyHeight = World_H / 22;
			fadeIn = false;
		}

		// circular swoop enemy
		if (typeNumber == 19) {
			hitCount = 2;

			speedOfRotation = 0;
			enemyX = SuperGoalieDefense.convertPixelstoDP( 50)
					+ RNG.nextInt(World_W - (int)  SuperGoalieDefense.convertPixelstoDP( 50));
			enemyY = 0;
			enemySpeedX = 0;
			enemySpeedY = SuperGoalieDefense.convertPixelstoDP( 2.5f);
			enemyWidth = World_H / 22;
			enemyHeight = World_H / 22;
			fadeIn = false;
		}

		// bullet enemy
		if (typeNumber == 20) {
			hitCount = 1;

			speedOfRotation = 0;
			enemyX = 0;
			enemyY = World_H * 1 / 10;
			enemySpeedX = SuperGoalieDefense.convertPixelstoDP( 3);
			enemySpeedY = 0;
			enemyWidth = World_H / 20;
			enemyHeight = World_H / 20;
			fadeIn = false;
		}

		// fourth wave M1 (also these act like noble enemies with a large
		// hitcount)
		if (typeNumber == 21) {
			// Types 21 to 24 each take 60 hits; 21 and 22 spawn and move the same way and differ
			// only in their fire pattern in initBullet.
			hitCount = 60;
			speedOfRotation = 10;
			enemyX = World_W / 2;
			enemyY = World_H * 3 / 10;
			enemySpeedX = SuperGoalieDefense.convertPixelstoDP( .8f);
			enemySpeedY = 0;
			enemyWidth = World_H / 20;
			enemyHeight = World_H / 20;
			fadeIn = true;
		}
		// fourth wave M2
		if (typeNumber == 22) {
			hitCount = 60;
			speedOfRotation = 10;
			enemyX = World_W / 2;
			enemyY = World_H * 3 / 10;
			enemySpeedX = SuperGoalieDefense.convertPixelstoDP( .8f);
			enemySpeedY = 0;
			enemyWidth = World_H / 20;
			enemyHeight = World_H / 20;
			fadeIn = true;
		}
		// fourth wave M3
		if (typeNumber == 23) {
			hitCount = 60;
			speedOfRotation = 0;
			enemyX = World_W / 2;
			enemyY = World_H * 2 / 10;
			enemySpeedX = SuperGoalieDefense.convertPixelstoDP( .8f);
			enemySpeedY = 0;
			enemyWidth = World_H / 20;
			enemyHeight = World_H / 20;
			fadeIn = true;
		}
		// fourth wave M4
		if (typeNumber == 24) {
			hitCount = 60;
			speedOfRotation = 0;
			enemyX = World_W / 2;
			enemyY = World_H * 3 / 10;
			enemySpeedX = 0;
			enemySpeedY = 0;
			enemyWidth = World_H / 20;
			enemyHeight = World_H / 20;
			fadeIn = true;
		}

		// fifth wave M1
		if (typeNumber == 25) {
			// Types 25 to 27 sit still at a quarter, half and three quarters of the width near the
			// top, and all share one aimed fire pattern.
			hitCount = 40;
			speedOfRotation = 0;
			enemyX = World_W / 4;
			enemyY = World_H * 1 / 10;
			enemySpeedX = 0;
			enemySpeedY = 0;
			enemyWidth = World_H / 20;
			enemyHeight = World_H / 20;
			fadeIn = true;
		}
		// fifth wave M2
		if (typeNumber == 26) {
			hitCount = 40;
			speedOfRotation = 0;
			enemyX = World_W * 2 / 4;
			enemyY = World_H * 1 / 10;
			enemySpeedX = 0;
			enemySpeedY = 0;
			enemyWidth = World_H / 20;
			enemyHeight = World_H / 20;
			fadeIn = true;
		}
		// fifth wave M3
		if (typeNumber == 27) {
			hitCount = 40;
			speedOfRotation = 0;
			enemyX = World_W * 3 / 4;
			enemyY = World_H * 1 / 10;
			enemySpeedX = 0;
			enemySpeedY = 0;
			enemyWidth = World_H / 20;
			enemyHeight = World_H / 20;
			fadeIn = true;
		}

		// fifth wave M4
		if (typeNumber == 28) {
			hitCount = 40;
			speedOfRotation = 0;
			// Type 28 fires the laser in initBullet. It is not among update's timed types, so it
			// fires on the random 1 in 150 chance.
			enemyX = SuperGoalieDefense.convertPixelstoDP( 25)
					+ RNG.nextInt(World_W - 25);
			enemyY = World_H * 1 / 10;
			enemySpeedX = 0;
			enemySpeedY = 0;
			enemyWidth = World_H / 20;
			enemyHeight = World_H / 18;
			fadeIn = true;
		}

	} // setEnemyDetail
	

	/**
	 * Moves enemy i's centre for this update by type; moveEnemy rebuilds the corners afterwards.
	 * seconds is the whole seconds since spawn and drives the phase changes of types 7, 8, 9 and
	 * 17.
	 */
	public void moveEnemyDetail(int i) {

		long shiftEnemy = System.currentTimeMillis() - enemy[i].activeTimer;
		int seconds = (int) (shiftEnemy / 1000); // in seconds now

		// This is tested before every type branch, so from 30 s on no type-specific motion or
		// phase switch runs, except for the type 9 boss, which circles for 40 s.
		if (seconds >= 30 && enemy[i].type != 9)// after 30 seconds every enemy drifts off to the
							// left
		{

			// For example, an enemy other than type 9 that has been alive for 31 s loses
			// convertPixelstoDP(0.8) of x each update and does nothing else until moveEnemy
			// removes it past the left edge.
			enemy[i].centreX = enemy[i].centreX
					- SuperGoalieDefense.convertPixelstoDP( 0.8f);
		}

		else if (enemy[i].type == 0) {
			enemy[i].centreX += enemy[i].velX;
			// coordX4 is the right edge from the previous update. Once that edge passes 0, the
			// enemy jumps back to the right side ahead of moveEnemy's two-width margin, as long as
			// one step is shorter than a width, so type 0 keeps circling until the 30-second drift
			// takes over.
			if (enemy[i].coordX4 < 0) {
				enemy[i].centreX = World_W;
				enemy[i].centreY = World_H * 2 / 5 + RNG.nextInt(World_H / 5);
			}

		} else if (enemy[i].type == 3) {//
			// Type 3's y wobbles by sin(velY degrees), at most one pixel per update, while velY
			// rises by convertPixelstoDP(2) each update; if that is 2, one wobble takes 180
			// updates.
			enemy[i].centreY = enemy[i].centreY
					+ (float) Math.sin(enemy[i].velY * Math.PI / 180);
			enemy[i].centreX += enemy[i].velX;
			enemy[i].velY += SuperGoalieDefense.convertPixelstoDP( 2f);

		} else if (enemy[i].type == 5) {//
			// stop moving sideways and rise once past the middle
			if (enemy[i].centreX >= World_W / 2) {
				enemy[i].velX = 0;
				enemy[i].velY = SuperGoalieDefense.convertPixelstoDP( -2f);
			}

			// Once turned, the enemy keeps rising at convertPixelstoDP(2) until moveEnemy removes
			// it above the top edge.
			enemy[i].centreY += enemy[i].velY;
			enemy[i].centreX += enemy[i].velX;

		} else if (enemy[i].type == 6) {//
			// stop moving sideways and rise once past the middle
			if (enemy[i].centreX <= World_W / 2) {
				enemy[i].velX = 0;
				enemy[i].velY = SuperGoalieDefense.convertPixelstoDP( -2f);
			}

			enemy[i].centreY += enemy[i].velY;
			enemy[i].centreX += enemy[i].velX;

		} else if (enemy[i].type == 7) {
			// spiral out from center
			// Phases switch only on the exact second, so an update must land within seconds 1, 4
			// and 5 for each step. A longer stall leaves the enemy in its current phase.
			if (seconds == 1 && enemy[i].currentActivity == 0)
				enemy[i].currentActivity = 1;
			if (seconds == 4 && enemy[i].currentActivity == 1)
				enemy[i].currentActivity = 2;
			if (seconds == 5 && enemy[i].currentActivity == 2)
				enemy[i].currentActivity = 3;
			// Phase 0, the first second, leaves the enemy still. Phase 1 swings the centre by
			// velX·cos(velAngleX) and velY·sin(velAngleY) while the two angles move 0.98 degrees
			// per update in opposite directions. Phase 2 rises by convertPixelstoDP(1) per update,
			// and phase 3 swings back with larger angle steps.
			if (enemy[i].currentActivity == 1) {
				enemy[i].velAngleX += 0.98f;//
				enemy[i].velAngleY -= 0.98f;// clockwise
				enemy[i].velX = SuperGoalieDefense.convertPixelstoDP( 3.3f);
				enemy[i].velY = SuperGoalieDefense.convertPixelstoDP( 2);

				// velocities of X and Y also important
				enemy[i].centreX = enemy[i].centreX + enemy[i].velX
						* (float) Math
								.cos(enemy[i].velAngleX * Math.PI / 180);
				enemy[i].centreY = enemy[i].centreY + enemy[i].velY
						* (float) Math
								.sin(enemy[i].velAngleY * Math.PI / 180);

			}
			if (enemy[i].currentActivity == 2) {
				enemy[i].velY = SuperGoalieDefense.convertPixelstoDP( 1);

				enemy[i].centreY = enemy[i].centreY - enemy[i].velY;
			}

			if (enemy[i].currentActivity == 3) {
				enemy[i].velAngleX -= 2;//
				enemy[i].velAngleY--;// counter clockwise
				enemy[i].velX = SuperGoalieDefense.convertPixelstoDP( 2);
				enemy[i].velY = SuperGoalieDefense.convertPixelstoDP( 1);

				enemy[i].centreX = enemy[i].centreX + enemy[i].velX
						* (float) Math
								.cos(enemy[i].velAngleX * Math.PI / 180);
				enemy[i].centreY = enemy[i].centreY + enemy[i].velY
						* (float) Math
								.sin(enemy[i].velAngleY * Math.PI / 180);

			}

		}

		else if (enemy[i].type == 8) {
			// spiral part here

			if (seconds == 1 && enemy[i].currentActivity == 0)
				enemy[i].currentActivity = 1;
			if (seconds == 4 && enemy[i].currentActivity == 1)
				enemy[i].currentActivity = 2;
			if (seconds == 5 && enemy[i].currentActivity == 2)
				enemy[i].currentActivity = 3;
			// Type 8 mirrors type 7: the same phase timing with the horizontal and vertical signs
			// reversed, so it spirals from the right side.
			if (enemy[i].currentActivity == 1) {
				enemy[i].velAngleX -= .98;
				enemy[i].velAngleY += .98;
				enemy[i].velX = SuperGoalieDefense.convertPixelstoDP( -3.3f);
				enemy[i].velY = SuperGoalieDefense.convertPixelstoDP( -2);

				enemy[i].centreX = enemy[i].centreX + enemy[i].velX
						* (float) Math
								.cos(enemy[i].velAngleX * Math.PI / 180);
				enemy[i].centreY = enemy[i].centreY + enemy[i].velY
						* (float) Math
								.sin(enemy[i].velAngleY * Math.PI / 180);

			}
			if (enemy[i].currentActivity == 2) {
				enemy[i].velY = SuperGoalieDefense.convertPixelstoDP( 1);

				enemy[i].centreY = enemy[i].centreY - enemy[i].velY;
			}

			if (enemy[i].currentActivity == 3) {

				enemy[i].velAngleX += 2;
				enemy[i].velAngleY += 1;
				enemy[i].velX = SuperGoalieDefense.convertPixelstoDP( -2);
				enemy[i].velY = SuperGoalieDefense.convertPixelstoDP( -1);

				enemy[i].centreX = enemy[i].centreX + enemy[i].velX
						* (float) Math
								.cos(enemy[i].velAngleX * Math.PI / 180);
				enemy[i].centreY = enemy[i].centreY + enemy[i].velY
						* (float) Math
								.sin(enemy[i].velAngleY * Math.PI / 180);

			}

		} else if (enemy[i].type == 9) {
			// boss circles for 40 seconds, then moves off to the left
			if (seconds == 0 && enemy[i].currentActivity == 0)
				enemy[i].currentActivity = 1;
			// Type 9 enters phase 1 at any update within its first second and phase 2 only at an
			// update within second 40; the 30-second drift above never applies to it.
			if (seconds == 40 && enemy[i].currentActivity == 1)
				enemy[i].currentActivity = 2;

			if (enemy[i].currentActivity == 1) {
				enemy[i].velAngleX -= 1.5;
				enemy[i].velAngleY += 1.5;

				// The angles change by 1.5 degrees per update, so one full circle takes 240
				// updates, and the offsets of up to 3 go through convertPixelstoDP each update.
				enemy[i].velX = -3;
				enemy[i].velY = -3;
				enemy[i].centreX = enemy[i].centreX
						+ SuperGoalieDefense.convertPixelstoDP( enemy[i].velX
								* (float) Math.cos(enemy[i].velAngleX
										* Math.PI / 180));
				enemy[i].centreY = enemy[i].centreY
						+ SuperGoalieDefense.convertPixelstoDP( enemy[i].velY
								* (float) Math.sin(enemy[i].velAngleY
										* Math.PI / 180));

			}
			if (enemy[i].currentActivity == 2) {
				enemy[i].velX = SuperGoalieDefense.convertPixelstoDP( -2);
				enemy[i].velY = SuperGoalieDefense.convertPixelstoDP( 2);
				enemy[i].centreX = enemy[i].centreX + enemy[i].velX;
			}

		}

		else if (enemy[i].type == 10) {
			// at either edge every enemy reverses direction and steps down

			if (enemy[i].coordX4 <= (SuperGoalieDefense.convertPixelstoDP(20)) && enemy[i].velX < 0) {
				// An edge hit flips velX and adds velY to centreY for all MAX_ENEMY slots,
				// whatever their type or alive state, so the whole formation turns and steps down
				// together. The velX sign test stops the flip from repeating while the enemy is
				// still past the edge.
				for (int n = 0; n < MAX_ENEMY; n++) {
					enemy[n].velX *= -1;
					enemy[n].centreY += enemy[n].velY;
				}
			}
			if (enemy[i].coordX >= World_W - (SuperGoalieDefense.convertPixelstoDP(20)) && enemy[i].velX > 0) {
				for (int n = 0; n < MAX_ENEMY; n++) {
					enemy[n].velX *= -1;
					enemy[n].centreY += enemy[n].velY;
				}
			}

			enemy[i].centreX += enemy[i].velX;

		} else if (enemy[i].type == 11) {
			// changes of velocity by reversing the velocity if the centre of the
			// enemy crosses it
			if (enemy[i].centreX <= World_W / 4 && enemy[i].velX < 0)
				enemy[i].velX *= -1;
			if (enemy[i].centreX >= (World_W * 3 / 4) && enemy[i].velX > 0)
				enemy[i].velX *= -1;
			// Types 11 and 21 to 23 bounce between a quarter and three quarters of the width. The
			// sign checks flip velX only when it points outward, so an enemy past a bound does not
			// stick there flipping on every update.
			enemy[i].centreX += enemy[i].velX;

		} else if (enemy[i].type == 12) {
			// Types 12 and 13 rise until the centre reaches a quarter of the height, then turn
			// once: velY flips downward and velX becomes convertPixelstoDP(2.5), leftward for 12
			// and rightward for 13. After the turn velY is positive, so the test never matches
			// again.
			if (enemy[i].centreY <= World_H / 4 && enemy[i].velY < 0) {
				enemy[i].velX = SuperGoalieDefense.convertPixelstoDP( -2.5f);
				enemy[i].velY *= -1;
			}
			enemy[i].centreX += enemy[i].velX;
			enemy[i].centreY += enemy[i].velY;

		} else if (enemy[i].type == 13) {
			if (enemy[i].centreY <= World_H / 4 && enemy[i].velY < 0) {
				enemy[i].velX = SuperGoalieDefense.convertPixelstoDP( 2.5f);
				enemy[i].velY *= -1;
			}
			enemy[i].centreX += enemy[i].velX;
			enemy[i].centreY += enemy[i].velY;
		}

		else if (enemy[i].type == 14) {
			// Types 14 and 16 wrap: when the right edge passes 0, the centre moves to World_W plus
			// half a width, which puts the left edge on the right side of the screen.
			if (enemy[i].centreX + enemy[i].getWidth() / 2 < 0)
				enemy[i].centreX = World_W + enemy[i].getWidth() / 2;
			enemy[i].centreX += enemy[i].velX;

		}

		else if (enemy[i].type == 15) {
			// Type 15 wraps the other way: once the left edge passes World_W, its right edge is
			// placed at 0.
			if ((enemy[i].centreX - enemy[i].getWidth() / 2) > World_W)
				enemy[i].centreX = 0 - enemy[i].getWidth() / 2;
			enemy[i].centreX += enemy[i].velX;

		}

		else if (enemy[i].type == 16) {
			if (enemy[i].centreX + enemy[i].getWidth() / 2 < 0)
				enemy[i].centreX = World_W + enemy[i].getWidth() / 2;
			enemy[i].centreX += enemy[i].velX;

		}

		else if (enemy[i].type == 17) {
			// move down, hold position for a while, then rise again
			if (seconds == 0 && enemy[i].currentActivity == 0)
				enemy[i].currentActivity = 1;
			if (seconds == 15 && enemy[i].currentActivity == 1)
				enemy[i].currentActivity = 2;
			// Coming down from y 0 at convertPixelstoDP(4), the enemy stops once its bottom edge
			// passes 150 pixels, a value not passed through convertPixelstoDP. At second 15 it
			// starts rising at convertPixelstoDP(2) until moveEnemy removes it at the top.
			if (enemy[i].currentActivity == 1
					&& enemy[i].centreY + enemy[i].getHeight() / 2 > 150) {// stop
																			// motion
																			// above
																			// a
																			// certain
																			// area
				enemy[i].velX = 0;
				enemy[i].velY = 0;
			}

			if (enemy[i].currentActivity == 2) {

				enemy[i].velY = SuperGoalieDefense.convertPixelstoDP( -2);
			}
			enemy[i].centreY += enemy[i].velY;

			enemy[i].centreX += enemy[i].velX;

		}

		else if (enemy[i].type == 18) {
			// straight down but flexible
			enemy[i].centreY += enemy[i].velY;
			enemy[i].centreX += enemy[i].velX;

		}

// circular swoop
		else if (enemy[i].type == 19) {
			// Type 19 sways sideways by cos(velX degrees), at most a pixel per update, with velX
			// growing by convertPixelstoDP(2) each update, while it falls at a steady velY.
			enemy[i].centreX = enemy[i].centreX
					+ (float) Math
							.cos(enemy[i].velX * Math.PI / 180);
			enemy[i].centreY += enemy[i].velY;
			enemy[i].velX += SuperGoalieDefense.convertPixelstoDP( 2f);

		}

		else if (enemy[i].type == 20) {

			enemy[i].centreX += enemy[i].velX;

		}

		else if (enemy[i].type == 21) {
			// MT1
			if (enemy[i].centreX <= World_W / 4 && enemy[i].velX < 0)
				enemy[i].velX *= -1;
			if (enemy[i].centreX >= (World_W * 3 / 4) && enemy[i].velX > 0)
				enemy[i].velX *= -1;
			enemy[i].centreX += enemy[i].velX;

		} else if (enemy[i].type == 22) {
			// MT2
			if (enemy[i].centreX <= World_W / 4 && enemy[i].velX < 0)
				enemy[i].velX *= -1;
			if (enemy[i].centreX >= (World_W * 3 / 4) && enemy[i].velX > 0)
				enemy[i].velX *= -1;
			enemy[i].centreX += enemy[i].velX;

		} else if (enemy[i].type == 23) {
			// MT3
			if (enemy[i].centreX <= World_W / 4 && enemy[i].velX < 0)
				enemy[i].velX *= -1;
			if (enemy[i].centreX >= (World_W * 3 / 4) && enemy[i].velX > 0)
				enemy[i].velX *= -1;
			enemy[i].centreX += enemy[i].velX;

		} else if (enemy[i].type == 24) {
			// MT4
			enemy[i].velAngleX -= 1;//
			// Type 24 moves by angle offsets like type 9's phase 1, one degree per update with
			// horizontal and vertical sizes of 3 and 1, tracing an ellipse every 360 updates.
			enemy[i].velAngleY += 1;// clockwise
			enemy[i].velX = SuperGoalieDefense.convertPixelstoDP( -3f);
			enemy[i].velY = SuperGoalieDefense.convertPixelstoDP( -1);

			enemy[i].centreX = enemy[i].centreX + enemy[i].velX
					* (float) Math
							.cos(enemy[i].velAngleX * Math.PI / 180);
			enemy[i].centreY = enemy[i].centreY + enemy[i].velY
					* (float) Math
							.sin(enemy[i].velAngleY * Math.PI / 180);

		} else {

			// Types with no branch, such as 1, 2, 4 and 25 to 28, move in a straight line at their
			// spawn velocity; types 25 to 28 spawn with zero velocity and so stay put.
			enemy[i].centreY += enemy[i].velY;
			enemy[i].centreX += enemy[i].velX;
		}

	}

	/**
	 * Draws each live enemy's image at its final top-left corner with its current size, so fade-in
	 * enemies appear to grow. Image 5 is the default, and the type sets checked below do not
	 * overlap, so their order does not matter.
	 */
	public void drawEnemy(GLCanvas canvas) {

		// for each enemy that is alive
		for (int i = 0; i < MAX_ENEMY; i++) {

			if (enemy[i].getAlive()) {
				int enemyImageID = 5;
				if (enemy[i].type == 14 || enemy[i].type == 15
						|| enemy[i].type == 16)
					enemyImageID = 21;
				if (enemy[i].type == 21 || enemy[i].type == 22
						|| enemy[i].type == 23)
					enemyImageID = 4;
				if (enemy[i].type == 25 || enemy[i].type == 26
						|| enemy[i].type == 27)
					enemyImageID = 6;
				if (enemy[i].type == 6 || enemy[i].type == 7 || enemy[i].type == 8)
					enemyImageID = 12;
				if (enemy[i].type == 4)
					enemyImageID = 21;
				if (enemy[i].type == 20)
					enemyImageID = 4;

				// The colour is read from colormanager on every frame, so a change there shows on
				// the next draw.
				colorPaint
						.setColor(SuperGoalieDefense.colormanager.getColors(SuperGoalieDefense.colormanager.ENEMYBACK));
				canvas.drawBitmap(enemyImageID, enemy[i].finalcoordX,
						enemy[i].finalcoordY, enemy[i].getWidth(),
						enemy[i].getHeight(), colorPaint);
			}
		}

	}

	
}
