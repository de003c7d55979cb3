/*
 * Abstract channel agent the game calls for init, login, logout and payment. Singleton picks the
 * subclass by reflection from the agent_class meta-data value, then from a string resource of that
 * name, and falls back to DefaultChannel. The constructor registers each instance with
 * MainActivity for activity events, which reach the mostly empty lifecycle overrides. Subclasses
 * report SDK results through the final callbacks, which forward to the listener given to
 * SetEventListener and drop the event when none is set.
 */
package com.pellalix.channelagent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pellalix.IActivityListener;
import com.pellalix.MainActivity;
import com.pellalix.utility.Debugger;

/**
 * 统一的SA接口
 */
public abstract class Accessor extends IActivityListener 
{
	protected SdkInfo sdkInfo = new SdkInfo();
	private String deviceId = "";
	public SdkInfo GetSdkInfo(){ return sdkInfo; }
	public abstract String AgentId();
	
	/**
	 * Defaults to the agent id; subclasses override it when the account variant differs from that
	 * id.
	 */
	public String AccountVariant()
	{
		return AgentId();
	}
	
	/**
	 * Stays null until SetEventListener is called; every callback checks it, so events raised
	 * before then are lost.
	 */
	private IEventListener eventListener;
	
	private static Accessor s_Singleton;
	public static Accessor Singleton()
	{
		// Created lazily on the first call; any exception from lookup, class loading, the cast to
		// Accessor or construction is logged and leads to DefaultChannel, so the result is never
		// null.
		if(s_Singleton == null)
		{
			try
			{	
				ApplicationInfo app = getApplicationInfo(MainActivity.Get());
				String agentClassName = null;
				if(app != null && app.metaData != null)
				{
					agentClassName = app.metaData.getString("agent_class");
				}
				// Resource fallback, used when the meta-data key is missing or empty;
				// getIdentifier returns 0 when the app has no such string.
				if(agentClassName == null || agentClassName.isEmpty())
				{
					if(MainActivity.Get() != null && MainActivity.Get().getResources() != null)
					{
						String pkgName = MainActivity.Get().getPackageName();
						int resId = MainActivity.Get().getResources().getIdentifier("agent_class","string",pkgName);
						if(resId != 0)
						{
							agentClassName = MainActivity.Get().getResources().getString(resId);
						}
					}
				}
				
				if(agentClassName != null && !agentClassName.isEmpty())
				{
					Class<?> agentClass = Class.forName(agentClassName);
					if(agentClass != null)
					{
						s_Singleton = (Accessor)agentClass.newInstance();
					}
				}
			}
			catch(Exception ex)
			{
				Debugger.LogE(ex.toString());
			}
			if(s_Singleton == null)
			{
				s_Singleton = new DefaultChannel();
			}
		}
		
		return s_Singleton;
	}
	
	/**
	 * Returns null rather than throwing: a RuntimeException from the context, such as a null
	 * context from MainActivity.Get(), or an unknown package both yield null. GET_META_DATA is
	 * needed, otherwise metaData is not filled and agent_class cannot be read.
	 */
	public static ApplicationInfo getApplicationInfo(Context context) {
		PackageManager pm;
		String packageName;

		try {
			pm = context.getPackageManager();
			packageName = context.getPackageName();
		} catch(RuntimeException e) {
			return null;
		}
		if (pm != null && packageName != null) {
			try {
				return pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {
				return null;
			}
		}
		return null;
	}
	
	protected Accessor()
	{
		MainActivity.ListenActivityEvents(this);
	}
	
	public final void SetEventListener(IEventListener evl)
	{
		eventListener = evl;
	}
	
	
	//Native接口
	//渠道初始化
	public abstract void Init();
	
	//渠道登录
	public abstract void Login();
	public abstract void Logout();

	//渠道角色切换，若没有渠道相关UserInfo请忽略
	public abstract void OnUserInfoGet(UserInfo info);

	//渠道提供的充值平台
	public abstract void Charge(String payType, String payChannel, int channelMode);

	//渠道支付，若使用渠道充值平台请忽略Pay
	public abstract void Pay(PayRequest request);
			
	@Override
	public void onRestart()
	{
		
	}

	// return : true 有更新; false 无更新
	public abstract boolean SDKHasUpdateVoid();
	
	public void YouXunUser()
	{
		
	}
	
	//Callbacks
	/**
	 * 渠道初始化回调
	 */
	public final void InitCallBack(final String rescode)
	{
		if(eventListener != null)
		{
			eventListener.onInit(rescode);
		}
	} 
	/**
	 * 渠道登录回调，在新线程中通知单例的监听器
	 */
	public final void LoginCallBack(final LoginData data)
	{
		// Dispatched on a fresh thread and through Singleton()'s listener rather than this
		// instance's, so onLogin runs off the caller's thread; exceptions it throws are printed,
		// not rethrown.
		new Thread(new Runnable()
		{

			@Override
			public void run() 
			{
				try
				{
					if(Accessor.Singleton().eventListener != null)
					{
						Accessor.Singleton().eventListener.onLogin(data);
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
				
			}
			
		}).start();
	}
	
	public final void GetUserInfo()
	{
		// A new, empty UserInfo is passed, not one supplied through OnUserInfoGet.
		UserInfo ui = new UserInfo();
		if(eventListener != null)
		{
			eventListener.onRefreshUserInfo(ui);
		}
	}
	
	/**
	 * 渠道登出回调
	 */
	public final void LogoutCallBack(String rescode)
	{
		if(eventListener != null)
		{
			eventListener.onLogout(rescode);
		}
	}
	
	/**
	 * 渠道退出回调
	 */
	public final void doExit()
	{
		if(eventListener != null)
		{
			eventListener.onRequestExit();
		}
	}
	
	public final void ChargeCallBack(ChargeData data)
	{
		if(eventListener != null)
		{
			eventListener.onCharge(data);
		}
	}
	public final void PayCallBack(PayData data)
	{
		if(eventListener != null)
		{
			eventListener.onPay(data);
		}
	}
	
	
	//@Accessor Life Cycles
	protected boolean onExitPressed()
	{
		// By default the back key is not consumed: onKeyDown returns this value, so a subclass
		// returns true to swallow back presses.
		return false;
	}
	
	public void onCreate(Bundle savedInstanceState)
	{
		
	}
	
	public void ConnectSdkGM()
	{
	    
	}
	
	public void onSaveInstanceState(Bundle outState)
	{
		
	}
	
	@Override
	public void onResume()
	{

	}
	
	@Override
	public void onPause()
	{
		
	}
	
	@Override
	public void onStart()
	{
		
	}
	
	@Override
	public void onStop()
	{
		
	}
	
	@Override
	public void onDestroy()
	{
		
	}
	
	public void onDestroyed()
	{
		
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		
	}
	

	@Override
	public void onNewIntent(Intent intent)
	{
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only the back key is routed to onExitPressed; every other key reports unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK ) 
		{
			return this.onExitPressed();
		} 
        
		return false;
    }
	
	@Override
	public void onBackPressed() {
		
	}
	
	public void BehaviourTriggerParam(String behaviour, String []param) 
	{		
	}
	
	public void OnBehaviourTrigger(String behaviour)
	{
	}

	public void SdkShared(String type)
	{
	}

	public void FacebookActive(String token)
	{
	}

	public void SetSdkNotify(String type, boolean enable)
	{
	}
	
	
}
