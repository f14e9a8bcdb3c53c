/*
 * Drives the game activity through its static video view, scene handler and exit dialog. vv,
 * isFirst and myHandler are static and outlive one activity, so tests that depend on isFirst set
 * it before calling playVideo. reportGlEs fakes the device's GL ES version, which decides whether
 * the activity stays open, and runMainLooper flushes posted work before the asserts.
 */
package com.ixleria.transportation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixleria.transportation.Transportation.MYHandle;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class TransportationTest {

	/**
	 * The version keeps the major number in the high 16 bits, so 0x20000 reports GL ES 2.0 and
	 * 0x10000 reports 1.0.
	 */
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
		// The game surface is the root's first child and the video view its second, so the video
		// is drawn over the game.
		assertTrue(root.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(Transportation.vv, root.getChildAt(1));
		assertTrue((game.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertFalse(game.isFinishing());
	}

	@Test
	public void closesWithoutGlEs2() {
		reportGlEs(0x10000);
		// Only create is run, because with GL ES 1.0 the activity is already finishing after it.
		ActivityController<Transportation> controller = Robolectric.buildActivity(Transportation.class).create();
		assertTrue(controller.get().isFinishing());
	}

	static Transportation openGame() {
		reportGlEs(0x20000);
		return Robolectric.buildActivity(Transportation.class).setup().get();
	}

	static void runMainLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void splashPlaysThenHidesOnCompletionOrError() {
		reportGlEs(0x20000);
		ActivityController<Transportation> controller = Robolectric.buildActivity(Transportation.class).setup();
		// With isFirst true, playVideo takes the splash path: the view is shown, given the raw
		// loading resource and started.
		Transportation.isFirst = true;
		Transportation.playVideo(20);
		runMainLooper();
		ShadowVideoView video = shadowOf(Transportation.vv);
		assertEquals(View.VISIBLE, Transportation.vv.getVisibility());
		assertEquals("android.resource://com.ixleria.transportation/" + R.raw.loading, video.getVideoPath());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		// Completion hides the view and clears isFirst; after that a pause and resume leave the
		// video paused.
		video.getOnCompletionListener().onCompletion(null);
		runMainLooper();
		assertEquals(View.INVISIBLE, Transportation.vv.getVisibility());
		assertFalse(Transportation.isFirst);
		controller.pause().resume();
		assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());

		Transportation.isFirst = true;
		Transportation.playVideo(20);
		runMainLooper();
		// The error listener returns true, marking the error handled, and hides the view just as
		// completion does.
		assertTrue(video.getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
		runMainLooper();
		assertEquals(View.INVISIBLE, Transportation.vv.getVisibility());
		assertFalse(Transportation.isFirst);
	}

	@Test
	public void laterVideosQueueTheSceneChange() {
		openGame();
		// With isFirst false, playVideo restarts the current video without setting a path and
		// queues CHANGE_SCENE. The message survives a plain idle and is delivered once the clock
		// moves 1 ms.
		Transportation.isFirst = false;
		Transportation.vv.pause();
		Transportation.playVideo(3);
		runMainLooper();
		assertEquals(ShadowVideoView.START, shadowOf(Transportation.vv).getCurrentVideoState());
		assertEquals(null, shadowOf(Transportation.vv).getVideoPath());
		assertTrue(Transportation.myHandler.hasMessages(MYHandle.CHANGE_SCENE));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
		assertFalse(Transportation.myHandler.hasMessages(MYHandle.CHANGE_SCENE));

		// With isFirst true the same call queues no scene change.
		Transportation.isFirst = true;
		Transportation.playVideo(3);
		runMainLooper();
		assertFalse(Transportation.myHandler.hasMessages(MYHandle.CHANGE_SCENE));
	}

	@Test
	public void exitDialogGoesBackOrExits() {
		Transportation game = openGame();
		Activity other = Robolectric.buildActivity(Activity.class).create().get();
		// Registering a second activity lets the exit path be seen finishing it as well.
		SysApplication.getInstance().addActivity(other);

		Transportation.closeApp();
		runMainLooper();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// btn_ok only dismisses the dialog and leaves the game running; btn_cancel below finishes
		// the game and the registered activity.
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		Transportation.closeApp();
		runMainLooper();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
		assertTrue(game.isFinishing());
		assertTrue(other.isFinishing());
	}

	@Test
	public void nativeResumeRestartsTheVideo() {
		openGame();
		Transportation.vv.pause();
		Transportation.nativeResume();
		runMainLooper();
		assertEquals(ShadowVideoView.START, shadowOf(Transportation.vv).getCurrentVideoState());
	}

	@Test
	public void analyticsReachMobclickAgentOnTheMainThread() {
		openGame();
		UmengAnalytics.sendAnalyticsMeg("e0", 0);
		UmengAnalytics.sendAnalyticsMeg("e1", 1);
		UmengAnalytics.sendAnalyticsMeg("e2", 2);
		UmengAnalytics.sendAnalyticsMeg("e3", 3);
		// Nothing is logged before the looper runs, so sendAnalyticsMeg posts to the main thread.
		// Type 0 maps to onEvent, 1 to onEventBegin, 2 to onEventEnd, and 3 to no call.
		assertFalse(agentLogged("onEvent e0"));
		runMainLooper();
		assertTrue(agentLogged("onEvent e0"));
		assertTrue(agentLogged("onEventBegin e1"));
		assertTrue(agentLogged("onEventEnd e2"));
		assertFalse(agentLogged("e3"));
	}

	/**
	 * Matches the end of each MobclickAgent log line, which reads as the call name, a space and
	 * the id.
	 */
	static boolean agentLogged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			if (item.msg.endsWith(text)) {
				return true;
			}
		}
		return false;
	}
}
