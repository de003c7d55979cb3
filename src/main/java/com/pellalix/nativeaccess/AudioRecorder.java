/*
 * Static helpers for one microphone recording and one playback at a time, each tracked in a static
 * field that is null when idle. start records AMR narrow-band audio to record.amr in the external
 * cache directory, and stop ends it and returns that path, or "" when nothing was recording or
 * nothing was captured.
 */
package com.pellalix.nativeaccess;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;

public final class AudioRecorder {

	private static MediaRecorder mediaRecorder;
	private static MediaPlayer mediaPlayer;
	
	public static boolean start()
	{
		return doStart();
	}
	
	private static boolean doStart() 
	{
		// A recording in progress makes start return false instead of restarting.
		if(mediaRecorder != null){
			return false;
		}else{
			String path = FileUtil.externalCacheDir();
			if(!FileUtil.isDirectoryExist(path))
			{
				FileUtil.addDirectory(path);
			}
			// The fixed name means each recording overwrites the last; stop rebuilds the same
			// path.
			String fileName = path + "record.amr";
			mediaRecorder = new MediaRecorder();
			try {
				// MediaRecorder needs this order: source, format, file, encoder, prepare, start.
				mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
				mediaRecorder.setOutputFile(fileName);
				mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				mediaRecorder.prepare();
				mediaRecorder.start();
				return true;
			} catch (Exception e) {
				Log.e("AudioRecorder", e.getMessage());
				// release the failed recorder so a later start can retry
				mediaRecorder.release();
				mediaRecorder = null;
				return false;
			}
		}
	}
	
	public static boolean playRecord(String path)
	{
		// Any current playback is released before the new one starts.
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		
		mediaPlayer = new MediaPlayer();
		
		try
		{
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
			mediaPlayer.start();
			mediaPlayer.setLooping(false);
			return true;
		}catch(IOException e)
		{
			Log.e("PlayRecord", "播放失败");
		}
		
		return false;
	}
	
	public static void stopPlayRecord()
	{
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public static String stop()
	{
		if(mediaRecorder == null)
		{
			return "";
		}
		try {
			mediaRecorder.stop();
		} catch (RuntimeException e) {
			// stop throws when no audio was captured; the file is not valid then
			return "";
		} finally {
			mediaRecorder.release();
			mediaRecorder = null;
		}
		return FileUtil.externalCacheDir() + "record.amr"; 
	}
}
