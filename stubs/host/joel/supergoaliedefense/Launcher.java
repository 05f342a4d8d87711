package joel.supergoaliedefense;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start on the Robolectric host: runs the game and plays a script from the file named on the
 * command line, one command a line (frames N, tap X Y, drag X Y, back, restart; # starts a
 * comment), and prints a line of what the game shows after each.
 */
public class Launcher {

	public static void main(String[] args) {
		System.setProperty("game.script", args[0]);
		Result result = new JUnitCore().run(Request.method(Play.class, "play"));
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Play {
		@Test
		public void play() throws Exception {
			Host host = new Host();
			for (String line : Files.readAllLines(Paths.get(System.getProperty("game.script")))) {
				String[] word = line.trim().split("\\s+");
				if (word[0].isEmpty() || word[0].startsWith("#"))
					continue;
				if (word[0].equals("frames"))
					host.frames(Integer.parseInt(word[1]));
				else if (word[0].equals("tap"))
					host.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				else if (word[0].equals("drag"))
					host.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				else if (word[0].equals("back"))
					host.back();
				else if (word[0].equals("restart"))
					host.restart();
				else
					throw new IllegalArgumentException("unknown command: " + line);
				System.out.println(line.trim() + " -> " + host.state());
			}
		}
	}
}
