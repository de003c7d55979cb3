package com.pellalix.channelagent.atn;

/**
 * 资源ID定义
 */
public final class R {
	private R() {};
	
	public static final class xml
	{
		private xml(){};
		public  static final int file_paths = 2130968576;
	}
	
	public static final class string
	{
		private string(){};
		public  static final int app_name = 2130837504;
	}
	
	
	
}
