/*
 * Stores scores, high multipliers, credits and level strings in four SQLite tables. The
 * constructor opens a writable database through OpenHelper and compiles one insert statement per
 * table. The database and these statements live in static fields, so the static insert methods and
 * getAllScores work only after some DataHelper has been constructed. Each new instance replaces
 * them for every caller. The high-value getters sort ascending and keep the last row they read,
 * which yields the largest value.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {

	private static final String DATABASE_NAME = "SuperGoalieDefense.db";	//Make sure to ADD the .db extension
	private static final int DATABASE_VERSION = 1;

	private static final String SCORES = "SCORES";
	private static final String HIGHMULTIPLIER = "HIGHMULTIPLIER";
	private static final String CREDITS = "CREDITS";
	private static final String LEVELS = "LEVELS";

	/**
	 * The ? placeholders are filled by position, starting at 1, in the matching insert methods.
	 */
	private static final String INSERT_SCORES = "insert into " + SCORES + "(Score, Name) values (?,?)";
	private static final String INSERT_HIGHMULTIPLIER = "insert into " + HIGHMULTIPLIER + "(Multiplier, Name) values (?,?)";
	private static final String INSERT_CREDITS = "insert into " + CREDITS + "(currentcredits, totalcredits) values (?,?)";
	private static final String INSERT_LEVELS = "insert into " + LEVELS + "(seriesevents) values (?)";
	private  static SQLiteStatement insertStmt_Scores;
	private  static SQLiteStatement insertStmt_HighMultiplier;
	private  static SQLiteStatement insertStmt_Credits;
	private  static SQLiteStatement insertStmt_Levels;
	private Context context;

	private static SQLiteDatabase db;

	public DataHelper(Context context) {
		this.context = context;
		OpenHelper openHelper = new OpenHelper(this.context);
		this.db = openHelper.getWritableDatabase();

		this.insertStmt_Scores = this.db.compileStatement(INSERT_SCORES);
		this.insertStmt_HighMultiplier = this.db.compileStatement(INSERT_HIGHMULTIPLIER);
		this.insertStmt_Credits = this.db.compileStatement(INSERT_CREDITS);
		this.insertStmt_Levels = this.db.compileStatement(INSERT_LEVELS);
	}

	//========================================SCORES
	public static long insertScores(int Score, String Name) {
		// The int is bound as a double. The Score column's INTEGER affinity stores whole values
		// like 50.0 as integer 50.
		insertStmt_Scores.bindDouble(1, Score);
		insertStmt_Scores.bindString(2, Name);
		// Returns the new row's id, or -1 if the insert fails.
		return insertStmt_Scores.executeInsert();
	}

	//========================================HIGHMULTIPLIER
	public static long insertHighMultiplier(int Multiplier, String Name) {
		insertStmt_HighMultiplier.bindDouble(1, Multiplier);
		insertStmt_HighMultiplier.bindString(2, Name);
		return insertStmt_HighMultiplier.executeInsert();
	}

	/**
	 * A null where clause removes every row in the table.
	 */
	public void deleteHighMultiplier() {
		db.delete(HIGHMULTIPLIER, null, null);
	}
	//========================================CREDITS
	public static long insertCredits(int currentcredits, int totalcredits) {
		insertStmt_Credits.bindDouble(1, currentcredits);
		insertStmt_Credits.bindDouble(2, totalcredits);
		return insertStmt_Credits.executeInsert();
	}

	public void deleteCredits() {
		db.delete(CREDITS, null, null);
	}
	//========================================LEVELS
	public long insertLevel(String seriesevents) {
		insertStmt_Levels.bindString(1, seriesevents);
		return insertStmt_Levels.executeInsert();
	}

	//========================================SCORES
	public void deleteAll() {
		this.db.delete(SCORES, null, null);
	}
	
	
	/**
	 * The single string "Name, Score" becomes two result columns, so index 1 is the score. The
	 * list therefore holds score strings, highest first, and is empty when the table is.
	 */
	public List<String> selectAll() {
		List<String> list = new ArrayList<String>();
		Cursor cursor = this.db.query(SCORES, 
				new String[] { "Name, Score"}, 
				null, null, null, null, "Score desc");
		if (cursor.moveToFirst()) {
			do {
				list.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Every score gets a leading comma: scores 50 and 20 give ",50,20", and an empty table gives
	 * "".
	 */
	public static String getAllScores() {
		String list = new String();
		Cursor cursor = db.query(SCORES, 
				new String[] { "Score, Name"}, 
				null, null, null, null, "Score desc");
		if (cursor.moveToFirst()) {
			do {
				list = list + ("," + cursor.getString(0));
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Rows come back in ascending order and each overwrites HighScore, so the last and largest
	 * survives. Scores 20 and 50 give 50; an empty table gives 0.
	 */
	public int getHighScore() {
		int HighScore = 0;
		Cursor cursor = db.query(SCORES, 
				new String[] { "Score, Name"}, 
				null, null, null, null, "Score asc");
		if (cursor.moveToFirst()) {
			do {
				HighScore = cursor.getInt(0);
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return HighScore;
	}

	

	/**
	 * Works like getHighScore: the largest Multiplier, or 0 with no rows.
	 */
	public int getHighMultiplier() {
		int multiplier = 0;
		Cursor cursor = db.query(HIGHMULTIPLIER, 
				new String[] { "Multiplier, Name"}, 
				null, null, null, null, "Multiplier asc");
		if (cursor.moveToFirst()) {
			do {
				multiplier = cursor.getInt(0);
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return multiplier;
	}
	
	/**
	 * Returns the largest currentcredits value stored, not the most recently inserted one; 0 if
	 * the table is empty.
	 */
	public int getCurrentCredits() {
		int credits = 0;
		Cursor cursor = db.query(CREDITS, 
				new String[] { "currentcredits, totalcredits"}, 
				null, null, null, null, "currentcredits asc");
		if (cursor.moveToFirst()) {
			do {
				credits = cursor.getInt(0);
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return credits;
	}



	/**
	 * requestLevel is used as a LIKE pattern, so % and _ inside it act as wildcards. Matches are
	 * joined in descending order, each with a leading comma.
	 */
	public String getLevel(String requestLevel) {
		String list = new String();
		Cursor cursor = db.query(LEVELS, 
				new String[] { "seriesevents"}, 
				"seriesevents like ?", 
				new String[] { String.valueOf(requestLevel) }, null, null, "seriesevents desc");
		if (cursor.moveToFirst()) {
			do {
				list = list + ("," + cursor.getString(0));
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return list;
	}

	private static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file is first created.
			db.execSQL("CREATE TABLE " + SCORES + " (id INTEGER PRIMARY KEY, Score INTEGER, Name TEXT)");
			db.execSQL("CREATE TABLE " + HIGHMULTIPLIER + " (id INTEGER PRIMARY KEY, Multiplier INTEGER, Name TEXT)");
			db.execSQL("CREATE TABLE " + CREDITS + " (id INTEGER PRIMARY KEY, currentcredits INTEGER, totalcredits INTEGER)");
			db.execSQL("CREATE TABLE " + LEVELS + " (id INTEGER PRIMARY KEY, seriesevents TEXT)");
		}

		/**
		 * Called when DATABASE_VERSION is raised above the stored version. Because onCreate
		 * rebuilds empty tables, all saved scores, credits and levels are lost.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w("Example",
					"Upgrading database, this will drop tables and recreate.");
			// Every table is dropped before onCreate makes them again.
			db.execSQL("DROP TABLE IF EXISTS " + SCORES);
			db.execSQL("DROP TABLE IF EXISTS " + HIGHMULTIPLIER);
			db.execSQL("DROP TABLE IF EXISTS " + CREDITS);
			db.execSQL("DROP TABLE IF EXISTS " + LEVELS);
			onCreate(db);
		}
	}
}
