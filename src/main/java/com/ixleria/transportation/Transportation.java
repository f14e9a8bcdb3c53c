/*
 * Hosts the cocos2d-x game in an OpenGL ES 2.0 view with a splash video view on top, and moves
 * work between threads through one static handler. The static entry points playVideo, closeApp and
 * nativeResume, and UmengAnalytics.sendAnalyticsMeg, only post Messages to myHandler. The handler
 * shows or hides the video, opens the exit dialog, forwards analytics events, or calls native code
 * on the GL thread through queueEvent. The static fields vv, mGLView and myHandler are set in
 * onCreate, so these entry points need onCreate to have run first. isFirst separates the first
 * video completion, which triggers nativeCallback, from later ones.
 */
package com.ixleria.transportation;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class Transportation extends Cocos2dxActivity {
	private static Cocos2dxGLSurfaceView mGLView;
	public static CustomVideoView vv;
	public static MYHandle myHandler = null;
	public static boolean isFirst = true;
	public static boolean isPlaying = false;

	static {
		// Loads the native game library when the class is initialised, before any native method
		// here can be called.
		System.loadLibrary("game");
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SysApplication.getInstance().addActivity(this);
		/* 永不休眠的代码 */
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The handler is created during onCreate on the UI thread, so every message it receives is
		// handled on that thread.
		myHandler = new MYHandle();
		if (detectOpenGLES20()) {
			setContentView(R.layout.main);
			vv = findViewById(R.id.video_splash);
			// Keeps the video surface above the GL surface so that the splash covers the game
			// while it is visible.
			vv.setZOrderOnTop(true);
			mGLView = findViewById(R.id.gameview);

			Cocos2dxRenderer c2r = new Cocos2dxRenderer();

			mGLView.setCocos2dxRenderer(c2r);
			vv.setOnCompletionListener(new OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {

					Log.v("yup", "onCompletion");
					myHandler.sendEmptyMessage(MYHandle.VIDEO_FINISHED);

				}
			});
			// On a playback error the player is reset and the same VIDEO_FINISHED message is sent,
			// so a failed video ends the splash the same way a finished one does.
			vv.setOnErrorListener(new OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {

					mp.reset();
					myHandler.sendEmptyMessage(MYHandle.VIDEO_FINISHED);

					return true;
				}

			});
		} else {
			Log.d("cocos2djni", "don't support gles2.0");
			// vv and mGLView are not assigned on this path.
			finish();
		}
		Log.v("cocos2djni", "the oncreate");

		MobclickAgent.setDebugMode( true );
	}
	
	@Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
        // vv is static and stays null until a device with GLES 2.0 reaches setContentView, hence
        // the null check.
        if (vv != null) {
        	vv.pause();
		}

        Log.v("yupeng", "onPause");
    }
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        // Only a video still on screen resumes; a finished splash stays hidden and silent.
        if (vv != null && vv.getVisibility() == View.VISIBLE) {
        	vv.start();
        }
        Log.v("yupeng", "onResume");
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UmengAnalytics.relaseShare();
    }
	
	private boolean detectOpenGLES20() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo info = am.getDeviceConfigurationInfo();
		// reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means 2.0; a
		// device reporting 0x30000 (3.0) passes as well.
		return (info.reqGlEsVersion >= 0x20000);
	}

	/**
	 * Runs on the UI thread. PAUSE_RESUME reads arg1 (1 pauses, 2 resumes), PLAY_VIDEO reads arg1
	 * as a video type, and UMENG_ANALYTICS reads event_id and event_type from the message's data
	 * bundle.
	 */
	class MYHandle extends Handler {
		public static final int VIDEO_FINISHED = 1;
		public static final int PLAY_VIDEO = 2;
		public static final int CHANGE_SCENE = 3;
		public static final int PAUSE_RESUME = 4;
		public static final int OPEN_CLOSE_DIALOG = 5;
		public static final int UMENG_ANALYTICS = 7;
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case OPEN_CLOSE_DIALOG:
				closeAppDialog();
				break;
			case VIDEO_FINISHED:
				vv.setVisibility(View.INVISIBLE);  
				nativeSetTouch();
				if (isFirst) {
					

				 
		        // Native code is posted with queueEvent so that it runs on the GL render thread
		        // rather than on the UI thread this handler uses.
		        mGLView.queueEvent(new Runnable() { 
		            @Override
		            public void run() { 
						nativeCallback();
		            }
		        });
		        

					// Cleared after the first completion, so later completions skip
					// nativeCallback, and later PLAY_VIDEO messages also post CHANGE_SCENE.
					isFirst = false;
				}
				break;
			case PLAY_VIDEO:
				Log.v("yupeng", "the c++ value = " + msg.arg1);
				vv.setVisibility(View.VISIBLE);
				switch (msg.arg1) {
				// Only type 20 sets a path, the raw loading clip; any other arg1 leaves the path
				// as it was before start() is called.
				case 20:
					vv.setVideoPath("android.resource://" + getPackageName()
							+ "/" + R.raw.loading);
					break;

				default:
					break;
				}
				vv.start();
				if (!isFirst) {
					// Posted with a 1 ms delay, so it is handled after the messages already
					// waiting in the queue.
					myHandler.sendEmptyMessageDelayed(CHANGE_SCENE, 1);
				}

				break;
			case CHANGE_SCENE:
				mGLView.queueEvent(new Runnable() {
					@Override
					public void run() {
						nativeChangeScene();
					}
				});
				break;
			case PAUSE_RESUME:
				if (msg.arg1 == 1) {
					// The lifecycle methods are called directly: 1 pauses the video and the
					// MobclickAgent session, 2 resumes them; nativeResume is the only sender
					// shown, and it uses 2.
					onPause();
				} else if (msg.arg1 == 2) {
					onResume();
				}
				break;

			case UMENG_ANALYTICS:
				String event_id = msg.getData().getString("event_id");
				Log.e("umeng", "event_id:"+event_id);
				int event_type = msg.getData().getInt("event_type");
				UmengAnalytics.shareUmengAnalytics(Transportation.this).handerEvent(event_id,event_type);
				break;
			default:
				break;
			}
		}

	}

	public static native void nativecloseApp();

	public static void closeApp() {
		Message msg = Message.obtain();
		msg.what = MYHandle.OPEN_CLOSE_DIALOG;
		// Can be called from any thread; the dialog itself is built on the UI thread when the
		// handler receives OPEN_CLOSE_DIALOG.
		myHandler.sendMessage(msg);
	}

	// 关闭应用的dialog
	public void closeAppDialog() {
		final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(this)
				.create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.shrew_exit_dialog);
		// By id, the button btn_cancel calls SysApplication's exit(), while btn_ok below only
		// cancels the dialog.
		ImageButton ok = window.findViewById(R.id.btn_cancel);
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SysApplication.getInstance().exit();
				
			}
		});
		ImageButton cancel = window.findViewById(R.id.btn_ok);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.cancel();
			}
		});
	}

	public static native void nativeSetTouch();

	public static native void nativeCallback();

	public static native void nativeChangeScene();

	public static void playVideo(int type) {
		// Only posts a message, so the video work happens on the UI thread whatever thread calls
		// this; myHandler must already exist.
		Message msg = Message.obtain();
		msg.what = MYHandle.PLAY_VIDEO;
		msg.arg1 = type;
		myHandler.sendMessage(msg);

	}
	
	public static native void nativecancleCloseApp();

	public static void nativePause() {
	
		// Logs and ends the whole process with System.exit(0); nothing is posted to the handler.
		Log.v("yupeng", "nativePause");
		System.exit(0);
	}

	public static void nativeResume() {
		Log.v("yupeng", "nativeResume");
		// Posts PAUSE_RESUME with arg1 2, which the handler turns into a direct onResume() call on
		// the UI thread.
		Message msg = Message.obtain();
		msg.arg1 = 2;
		msg.what = MYHandle.PAUSE_RESUME;
		myHandler.sendMessage(msg);
	}

}
