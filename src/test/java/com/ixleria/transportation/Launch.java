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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the host's part and no more. It registers the box's stand-ins, starts the
 * launcher as its icon would, and prints the log, the toast shown and
 * whether the launcher finishes.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		registerBoxStandIns();

		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), BesTV_SDKActivity.class.getName());
		BesTV_SDKActivity launcher = Robolectric.buildActivity(BesTV_SDKActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		System.out.println("launcher finishing: " + launcher.isFinishing());

		// The launcher's background thread ends with two online auths, each followed by its result.
		long end = System.currentTimeMillis() + 60000;
		while (onlineAuthsLogged() < 2 && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
	}

	/** The box's module directory and its billing and play authorization, as this machine has them. */
	public static void registerBoxStandIns() {
		Robolectric.setupContentProvider(ModuleProvider.class, "com.lanvezo.ott.provider.module");
		Robolectric.setupContentProvider(AuthProvider.class, "com.lanvezo.ott.provider.auth");
	}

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
