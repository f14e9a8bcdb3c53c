package com.ixleria.transportation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TransportationTest {

	static void reportGlEs(int version) {
		ConfigurationInfo info = new ConfigurationInfo();
		info.reqGlEsVersion = version;
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setDeviceConfigurationInfo(info);
	}

	@Test
	public void opensWithTheVideoOverTheGameSurface() {
		reportGlEs(0x20000);
		Transportation game = Robolectric.buildActivity(Transportation.class).setup().get();

		ViewGroup root = game.findViewById(R.id.glview_root);
		assertTrue(root.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(Transportation.vv, root.getChildAt(1));
		assertTrue((game.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertFalse(game.isFinishing());
	}

	@Test
	public void closesWithoutGlEs2() {
		reportGlEs(0x10000);
		ActivityController<Transportation> controller = Robolectric.buildActivity(Transportation.class).create();
		assertTrue(controller.get().isFinishing());
	}
}
