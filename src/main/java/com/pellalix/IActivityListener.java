/*
 * Receives the hosting activity's lifecycle, result, configuration and key callbacks once
 * registered through MainActivity.ListenActivityEvents; being abstract, every subclass must answer
 * all of them, even with an empty body.
 */
package com.pellalix;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Activity事件监听，由MainActivity转发
 */
public abstract class IActivityListener
{
	public abstract void onRestart();
	public abstract void onResume();
	public abstract void onPause();
	public abstract void onStart();
	public abstract void onStop();
	public abstract void onDestroy();
	/**
	 * Android calls this only when a saved state exists, so the bundle handed on is not null.
	 */
	public abstract void onRestoreInstanceState(Bundle savedInstanceState);
	public abstract void onNewIntent(Intent intent);
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
	public abstract void onConfigurationChanged(Configuration newConfig);
	// return : true 已处理该按键
	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
	public abstract void onBackPressed();
}
