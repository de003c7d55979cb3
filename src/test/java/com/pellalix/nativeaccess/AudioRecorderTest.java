/*
 * Checks AudioRecorder's static record and play helpers under Robolectric. Recording runs one at a
 * time, to record.amr in the external cache folder. A failed start or stop still leaves the
 * recorder able to start again. At most one MediaPlayer is alive at a time, and the test reads it
 * through its private field.
 */
package com.pellalix.nativeaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.pellalix.TestGame;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

	@Before
	public void start() {
		// FileUtil.externalCacheDir reads the created MainActivity, so each test launches one
		// first.
		TestGame.launch();
	}

	private static MediaPlayer player() {
		return ReflectionHelpers.getStaticField(AudioRecorder.class, "mediaPlayer");
	}

	@Test
	public void recordsOneAtATimeToCacheDir() {
		File dir = new File(FileUtil.externalCacheDir());
		// delete only succeeds on an empty folder, and removing it shows that start creates the
		// folder again.
		assertTrue(dir.delete());
		assertTrue(AudioRecorder.start());
		assertTrue(dir.isDirectory());
		assertFalse(AudioRecorder.start());
		assertEquals(dir.getAbsolutePath() + File.separator + "record.amr", AudioRecorder.stop());
		// A stop with nothing recording gives an empty string rather than a path.
		assertEquals("", AudioRecorder.stop());
	}

	/** A microphone that is busy until freed, and records nothing. */
	@Implements(MediaRecorder.class)
	public static class SilentMic extends ShadowMediaRecorder {
		/**
		 * Static, so it holds across recorder instances; the test that sets it sets it back to
		 * false.
		 */
		static boolean busy;

		@Implementation
		protected void setAudioSource(int source) {
			if (busy) throw new RuntimeException("setAudioSource failed");
		}

		@Implementation
		protected void stop() {
			throw new RuntimeException("stop failed");
		}
	}

	@Test
	@Config(shadows = SilentMic.class)
	public void failedStartOrStopFreesTheRecorder() {
		SilentMic.busy = true;
		assertFalse(AudioRecorder.start());
		SilentMic.busy = false;
		assertTrue(AudioRecorder.start());
		assertEquals("", AudioRecorder.stop());
		// Starting again after the failed stop shows that the failure also released the recorder.
		assertTrue(AudioRecorder.start());
		assertEquals("", AudioRecorder.stop());
	}

	@Test
	public void playsReadableFileWithOnePlayerAtMost() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/voice/a.amr"), new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.addException(DataSource.toDataSource("/voice/bad.amr"), new IOException("unreadable"));
		assertTrue(AudioRecorder.playRecord("/voice/a.amr"));
		MediaPlayer first = player();
		assertFalse(AudioRecorder.playRecord("/voice/bad.amr"));
		// A failing second play still released the first player, which is left in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		AudioRecorder.stopPlayRecord();
		assertNull(player());
	}
}
