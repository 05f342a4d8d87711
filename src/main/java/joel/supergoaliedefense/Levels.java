/*
 * Runs the enemy script for the current level on each update and slowly raises the player's bullet
 * cap. updateLevel picks a script from SuperGoalieDefense.series, event and PLAY_STATE. Menu-type
 * states, and series 0 with event 0, only set an empty background. Series 1 events 2 and 3 use
 * fixed wave scripts, and every other level uses a random wave table built once by LevelRandomTest
 * and replayed on later calls. Each script reads the wave field to decide which Enemy1 slots to
 * drive, and resetWaves clears that state so a new table is rolled next time.
 */
package joel.supergoaliedefense;

import java.util.Random;

public class Levels {
	/**
	 * Static, yet each constructor replaces it, so all Levels instances share the most recent
	 * generator.
	 */
	public static Random RNG;
	public int maxBullets; // limits the amount of bullets the player gets
	/**
	 * Time of the last bullet cap increase; it starts at construction.
	 */
	long maxBulletstime;
	int wave = 1;
	int numberOfWaves = 0;
	int numberOfEnemies = 0;
	int enemyNumber;
	int seconds;
	/**
	 * One row per wave holding the enemy type, enemy count and delay that are passed to
	 * Enemy1.update.
	 */
	int[][] enemies;
	public int currentBullets;
	
	public Levels(){
		RNG = new Random();
		enemies = new int[SuperGoalieDefense.MAX_WAVES][3];
		currentBullets = 0;
		maxBulletstime = System.currentTimeMillis();
	}
	
	/**
	 * Zeroing numberOfWaves makes the next LevelRandomTest call roll a new wave table. A wave of 0
	 * still passes its wave <= 6 check.
	 */
	public void resetWaves(){ wave = 0; numberOfWaves = 0; numberOfEnemies = 0; currentBullets = 0; }

	public void updateLevel(Enemy1[] enemy, BackGround background, float playerX, float playerY){
		    long Timer1 = System.currentTimeMillis();
		    // Every 7.5 seconds of update calls the bullet cap grows by one.
		    if(Timer1 >= maxBulletstime + 7500){
		    	maxBullets++;
		    	maxBulletstime = System.currentTimeMillis();
		    }
		// && binds tighter than ||, so this reads: (series 0 and event 0) or PLAY_STATE 0, 7 or 8.
		if (SuperGoalieDefense.series == 0 && SuperGoalieDefense.event == 0 || SuperGoalieDefense.PLAY_STATE == 0 || SuperGoalieDefense.PLAY_STATE == 7 || SuperGoalieDefense.PLAY_STATE == 8){
			Level0(enemy, background, playerX, playerY);
		}					
		else {	

	    	background.Update(SuperGoalieDefense.series, SuperGoalieDefense.event);		
	    	
				// Only series 1 has hand-written events, namely 2 and 3. All its other events, and
				// every other series, use the random table.
				if(SuperGoalieDefense.series==1){
				if(SuperGoalieDefense.event==1){
					LevelRandomTest(enemy, background, playerX, playerY);   
				}
				if(SuperGoalieDefense.event==2){
					Level2(enemy, background, playerX, playerY);   
				}
				// level 3 is boss level
				if(SuperGoalieDefense.event==3){
					Level3(enemy, background, playerX, playerY);     
				}
				if(SuperGoalieDefense.event==4){
					LevelRandomTest(enemy, background, playerX, playerY);        
				}
				if(SuperGoalieDefense.event==5){
					LevelRandomTest(enemy, background, playerX, playerY);    
				}
				if(SuperGoalieDefense.event==6){
					LevelRandomTest(enemy, background, playerX, playerY);   
				}
				if(SuperGoalieDefense.event==7){
					LevelRandomTest(enemy, background, playerX, playerY);     
				}
				if(SuperGoalieDefense.event==8){
					LevelRandomTest(enemy, background, playerX, playerY);         
				} 
			}
			else {
					LevelRandomTest(enemy, background, playerX, playerY);  
			} 
		} 
	}

	public void Level0(Enemy1[] enemy, BackGround background, float playerX, float playerY){
		background.Update(0, 0);
	}
	
	public void Level1(Enemy1[] enemy, BackGround background, float playerX, float playerY){
		// easy homing tutorial for ai
		if(wave == 1){
			// Arguments follow the enemies-table order: enemy type, delay between spawns, then
			// enemy count.
			enemy[0].update(7, 300, 5, playerX, playerY);  // splitters
			enemy[1].update(8, 300, 5, playerX, playerY);  // splitters			
		}	
		if(wave == 2){			
			enemy[0].update(10, 0, 25, playerX, playerY); 
		}	
	    if(wave == 3){
	    	enemy[0].update(9, 300, 23, playerX, playerY); 
	    }
	    if(wave == 4){
	    	enemy[0].update(4, 5000, 5, playerX, playerY);  // powerup
	    }
	    if(wave == 5){
	    	enemy[0].update(17, 800, 5, playerX, playerY);  // star
	    }
	    if(wave == 6){
	    	enemy[0].update(11, 0, 1, playerX, playerY);  
	    }
	}
	
	public void Level2(Enemy1[] enemy, BackGround background, float playerX, float playerY){
		// easy homing with magnets
		
		if(wave == 1){
			enemy[0].update(12, 200, 6, playerX, playerY);  // homing
			enemy[1].update(13, 200, 6, playerX, playerY);    // homing
		}
		if(wave == 2){			
			enemy[0].update(18, 900, 25, playerX, playerY);    // random bullets
		}	
	    if(wave == 3){
	    	enemy[0].update(14, 150, 16, playerX, playerY);  // magnet	
	    	enemy[1].update(15, 150, 16, playerX, playerY);  // magnet
	    	enemy[2].update(16, 150, 16, playerX, playerY); // magnet
		}	
	    if(wave == 4){
	    	enemy[0].update(7, 300, 15, playerX, playerY);  // splitters			
			enemy[1].update(8, 300, 15, playerX, playerY);  // splitters
			enemy[2].update(9, 300, 23, playerX, playerY);   // boss       
	    }
	    if(wave == 5){
	    	enemy[0].update(17, 1000, 6, playerX, playerY);    // star
	    }
	    if(wave == 6){
	    	enemy[0].update(11, 4000, 1, playerX, playerY);   
	    }
	}
	public void Level3(Enemy1[] enemy, BackGround background, float playerX, float playerY){
		// boss level
		
		if(wave == 1){
			 // Wave 1 runs three single bosses at the same time in slots 0 to 2.
			 enemy[0].update(25, 0, 1, playerX, playerY);  // greatwall boss
			 enemy[1].update(26, 0, 1, playerX, playerY);   // megapong
			 enemy[2].update(27, 0, 1, playerX, playerY);   // colorsquare
		}
		if(wave == 2){			
			 enemy[0].update(22, 0, 1, playerX, playerY);   // fanout boss level
		}	
	    if(wave == 3){
	    	enemy[0].update(21, 0, 1, playerX, playerY);   // old level
		}	
	    if(wave == 4){
	    	enemy[0].update(23, 0, 1, playerX, playerY);  // level 1 	       
	    }
	    if(wave == 5){
	    	enemy[0].update(10, 0, 29, playerX, playerY);    // old level
	    	enemy[1].update(5, 300, 10, playerX, playerY); // rosetta
	    	enemy[2].update(6, 300, 10, playerX, playerY);  // rosetta
	    	enemy[3].update(26, 0, 1, playerX, playerY);   // megapong
	    }
	    if(wave == 6){
	    	enemy[0].update(24, 0, 1, playerX, playerY);   // level 2   
	    }
	}
	
	/**
	 * boss starts true, so the wave table is rolled only when numberOfWaves is 0, and a boss row
	 * ends it. Later calls replay the stored rows.
	 */
	public void LevelRandomTest(Enemy1[] enemy, BackGround background, float playerX, float playerY){
		boolean boss = true;
		// Waves above 6 drive no enemies.
		if(wave <= 6){
			// Rolls between 1 and MAX_WAVES - 2 waves. Clearing boss here is what lets the loop
			// fill rows, and only on this first call.
			if(numberOfWaves==0){ numberOfWaves = RNG.nextInt(SuperGoalieDefense.MAX_WAVES - 2) + 1; boss = false; }
			for(int i = 0; i < numberOfWaves; i++){
				if(!boss){
					// Count 5 to 14, type 1 to 28 with 28 remapped to 14 (so type 14 is twice as
					// likely), and delay 500 to 999.
					numberOfEnemies = RNG.nextInt(10) + 5; enemyNumber = RNG.nextInt(28) + 1; if(enemyNumber==28)enemyNumber = 14; seconds = RNG.nextInt(500) + 500;
					if(enemyNumber==10){ seconds = 0; numberOfEnemies = 25; }
					if(enemyNumber==11){ seconds = 0; numberOfEnemies = 1; boss = true; }
					if(enemyNumber==4){ numberOfEnemies = 1; boss = true; }
					// Type 17 gets a count of 0 or 1.
					if(enemyNumber==17){ numberOfEnemies = RNG.nextInt(2); boss = true; }
					if(enemyNumber==20){ seconds = 0; numberOfEnemies = 1; boss = true; }
					// Types 21 to 27 are single bosses with no delay.
					if(enemyNumber>20){ numberOfEnemies = 1; seconds = 0; boss = true; }
					enemies[i][0] = enemyNumber;  // enemy number to use
					enemies[i][1] = numberOfEnemies;  // number of enemies            
					enemies[i][2] = seconds;  // time between enemies
					// A boss ends the rolling, so the table ends with its row.
					if(boss) numberOfWaves = i + 1;
				}   
				// Each stored row drives the Enemy1 slot with the same index on every call. For
				// example, a rolled table of 4 cut to 2 by a boss in row 1 updates enemy[0] and
				// enemy[1] from then on.
				enemy[i].update(enemies[i][0], enemies[i][2], enemies[i][1], playerX, playerY);  // random enemies
			}
		}	
	}
}
