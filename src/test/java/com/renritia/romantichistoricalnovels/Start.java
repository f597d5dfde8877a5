/*
 * Gives the tests two shared entry points: open builds whatever activity an intent names, and
 * launch gives it the package's launch intent.
 */
package com.renritia.romantichistoricalnovels;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Robolectric as the app's host: starts the launcher activity that the manifest names, lets the
// splash's own timer run, starts the activity that the app asks for, and prints that screen and
// the rows of its list. Run it with: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * The intent must name an explicit component, and its class must extend Activity or asSubclass
	 * throws; setup runs the activity through create, start and resume.
	 */
	static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Returns null if the manifest declares no launcher activity.
		return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	@Test
	public void run() throws Exception {
		Activity splash = launch();
		System.out.println("Showing " + splash.getLocalClassName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		Activity screen = open(shadowOf(splash).getNextStartedActivity());
		System.out.println("Showing " + screen.getLocalClassName());
		ListView list = screen.findViewById(R.id.list);
		// Prints each adapter item through its toString.
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("  " + list.getItemAtPosition(i));
		}
	}
}
