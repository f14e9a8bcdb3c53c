/*
 * Stand-in for the cocos2d-x engine's Java side (org.cocos2dx.lib), which no registry serves:
 * the activity that the game's activity extends, a plain Activity here.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
