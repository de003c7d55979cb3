/*
 * Small file helpers over java.io.File. The cache path comes from the running MainActivity, so
 * onCreate must have run first.
 */
package com.pellalix.nativeaccess;

import java.io.File;

import com.pellalix.MainActivity;

public final class FileUtil {

	// Ends with the separator: callers join file names to it directly.
	public static String externalCacheDir()
	{
		return MainActivity.Get().getExternalCacheDir().getAbsolutePath() + File.separator;
	}

	public static boolean isDirectoryExist(String path)
	{
		return new File(path).isDirectory();
	}

	public static void addDirectory(String path)
	{
		// mkdirs also creates any missing parent folders.
		new File(path).mkdirs();
	}
}
