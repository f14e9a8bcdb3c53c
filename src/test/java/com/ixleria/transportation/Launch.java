package com.ixleria.transportation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanvezo.ott.provider.AuthProvider;
import com.lanvezo.ott.provider.ModuleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;

/**
 * The start: does the host's part and no more. It registers the box's stand-ins, starts the
 * launcher as its icon would, and prints the log with the toast shown and the launcher's finish.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	BesTV_SDKActivity launcher;
	boolean toastPrinted;
	boolean finishPrinted;

	@Test
	public void start() throws Exception {
		// Each log line is printed as it is written, after the toast and the finish that came before it.
		ShadowLog.stream = new PrintStream(System.out, true) {
			@Override
			public void println(String line) {
				// Prints the toast and finish first, so the output keeps the order in which things
				// happened.
				printLauncher();
				super.println(line);
			}
		};
		registerBoxStandIns();

		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), BesTV_SDKActivity.class.getName());
		ActivityController<BesTV_SDKActivity> controller = Robolectric.buildActivity(BesTV_SDKActivity.class, intent);
		// Taken before setup, so printLauncher can already see the activity while setup is
		// logging.
		launcher = controller.get();
		controller.setup();
		// Runs the main-thread work that setup posted.
		shadowOf(Looper.getMainLooper()).idle();

		// The launcher's background thread ends with two online auths, each followed by its result.
		long end = System.currentTimeMillis() + 60000;
		// Gives up after 60 s so a stuck thread cannot hang the run; the print below still reports
		// the toast and finish.
		while (onlineAuthsLogged() < 2 && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		printLauncher();
	}

	/**
	 * synchronized because the log stream calls this from whichever thread logs, and the flags
	 * print each event once.
	 */
	synchronized void printLauncher() {
		if (!toastPrinted && ShadowToast.getLatestToast() != null) {
			toastPrinted = true;
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		if (!finishPrinted && launcher != null && launcher.isFinishing()) {
			finishPrinted = true;
			System.out.println("launcher finishing");
		}
	}

	/** The box's module directory and its billing and play authorization, as this machine has them. */
	public static void registerBoxStandIns() {
		Robolectric.setupContentProvider(ModuleProvider.class, "com.lanvezo.ott.provider.module");
		Robolectric.setupContentProvider(AuthProvider.class, "com.lanvezo.ott.provider.auth");
	}

	/**
	 * Counts an "auth" or "auth2" entry only once a later "retCode is " entry follows it. For
	 * example, auth, retCode is 0, retCode is 1, auth2 counts 1.
	 */
	static int onlineAuthsLogged() {
		int count = 0;
		boolean online = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if ("auth".equals(item.msg) || "auth2".equals(item.msg)) {
				online = true;
			} else if (online && item.msg.startsWith("retCode is ")) {
				online = false;
				count++;
			}
		}
		return count;
	}
}
