package joel.supergoaliedefense;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * Host stand-in: Robolectric's Visualizer answers its two static natives with null and 0, where a
 * device gives the capture sizes it supports and its fastest capture rate.
 */
@Implements(Visualizer.class)
public class ShadowVisualizerNatives extends ShadowVisualizer {

	@Implementation
	protected static int[] getCaptureSizeRange() {
		return new int[] { 128, 1024 };
	}

	@Implementation
	protected static int getMaxCaptureRate() {
		return 20000;
	}
}
