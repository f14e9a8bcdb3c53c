package com.ixleria.transportation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BesTV_SDKActivityTest {

	@Test
	public void refusesWithoutABoxUserAndFinishes() {
		Launch.registerBoxStandIns();
		BesTV_SDKActivity launcher = Robolectric.buildActivity(BesTV_SDKActivity.class).setup().get();
		// Idling the main looper runs the work the launcher posted, so the toast and the finish
		// have happened before the asserts.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("百视通盒子版权所有", ShadowToast.getTextOfLatestToast());
		assertTrue(launcher.isFinishing());
		assertEquals(null, shadowOf(launcher).getNextStartedActivity());
	}
}
