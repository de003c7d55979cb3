/*
 * Hosts the game. onCreate publishes the activity in a static slot and hands onCreate to the
 * channel that Accessor resolves. Every later lifecycle, result, configuration and back callback
 * first runs the Activity's own handling and then goes to each registered IActivityListener in
 * registration order. Key presses instead reach the listeners before the Activity, which acts only
 * on keys no listener claimed. The instance and the listener list are static, so they outlive one
 * activity.
 */
package com.pellalix;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pellalix.channelagent.Accessor;

/**
 * 游戏主Activity：创建渠道，并把生命周期事件转发给所有监听者
 */
public class MainActivity extends Activity
{
	/**
	 * Null until the first onCreate; a later activity overwrites it, and destroy never clears it.
	 */
	private static MainActivity s_Instance;
	private static final List<IActivityListener> s_Listeners = new ArrayList<IActivityListener>();

	public static MainActivity Get()
	{
		return s_Instance;
	}

	public static void ListenActivityEvents(IActivityListener listener)
	{
		// There is no duplicate check and no removal, so a listener added twice gets every event
		// twice and stays registered.
		s_Listeners.add(listener);
	}

	private static void handOn(Consumer<IActivityListener> event)
	{
		// The list is walked directly, so a callback must not register another listener while
		// events are being handed on.
		for(IActivityListener l : s_Listeners)
		{
			event.accept(l);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before the channel is resolved: Accessor.Singleton() reads the configuration through it.
		s_Instance = this;
		Accessor.Singleton().onCreate(savedInstanceState);
	}

	@Override
	protected void onRestart(){ super.onRestart(); handOn(l -> l.onRestart()); }

	@Override
	protected void onStart(){ super.onStart(); handOn(l -> l.onStart()); }

	@Override
	protected void onResume(){ super.onResume(); handOn(l -> l.onResume()); }

	@Override
	protected void onPause(){ super.onPause(); handOn(l -> l.onPause()); }

	@Override
	protected void onStop(){ super.onStop(); handOn(l -> l.onStop()); }

	@Override
	protected void onDestroy(){ super.onDestroy(); handOn(l -> l.onDestroy()); }

	@Override
	protected void onRestoreInstanceState(Bundle state)
	{
		super.onRestoreInstanceState(state);
		handOn(l -> l.onRestoreInstanceState(state));
	}

	@Override
	protected void onNewIntent(Intent intent){ super.onNewIntent(intent); handOn(l -> l.onNewIntent(intent)); }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		handOn(l -> l.onActivityResult(requestCode, resultCode, data));
	}

	@Override
	public void onConfigurationChanged(Configuration config)
	{
		super.onConfigurationChanged(config);
		handOn(l -> l.onConfigurationChanged(config));
	}

	@Override
	public void onBackPressed(){ super.onBackPressed(); handOn(l -> l.onBackPressed()); }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = false;
		for(IActivityListener l : s_Listeners)
		{
			// The non-short-circuit |= asks every listener even after one has claimed the key, so
			// all of them see it; answers false, true, false give true.
			handled |= l.onKeyDown(keyCode, event);
		}
		// Unhandled keys keep the Activity's own behaviour, so back still closes the activity.
		return handled || super.onKeyDown(keyCode, event);
	}
}
