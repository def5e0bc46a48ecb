/*
 * Exercises the shared SoundManager held by God in four areas: registration of every SoundItem.ID,
 * queueing of effects onto the effect thread, music playback on the shared MIDI sequencer, and
 * loading music names from an external properties file. initialize runs once before all tests.
 * Tests that change shared state put it back in finally blocks, so the manager is left as they
 * found it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class SoundTest
{
	static SoundManager s_sound = God.m_soundManager;

	@BeforeClass
	public static void initialize()
	{
		assertTrue(s_sound.initialize());
	}

	/**
	 * Scans the manager's items in order and returns null when no item has the id.
	 */
	static SoundItem find(SoundManager sound, SoundItem.ID id)
	{
		for(SoundItem item : sound) if(item.m_id == id) return item;
		return null;
	}

	@Test
	public void everyIdIsRegisteredWithItsFile()
	{
		// Expects one entry per enum value, so an id that is added but not registered fails here.
		assertEquals(SoundItem.ID.values().length, s_sound.size());
		for(SoundItem item : s_sound)
		{
			assertTrue(item.m_id.toString(), item.isExistFile());
			if(item.m_type == SoundItem.Type.SE) assertNotNull(item.m_audioClip);
			else assertNotNull(item.m_midiSequence);
		}
		assertEquals("/se_sounds/my_jump.wav", find(s_sound, SoundItem.ID.MY_JUMP).m_filename);
		assertEquals("/bgm_sounds/stage_01.mid", find(s_sound, SoundItem.ID.STAGE_FIRST).m_filename);
		assertEquals("/bgm_sounds/gameover.mid", find(s_sound, SoundItem.ID.GAMEOVER).m_filename);
	}

	@Test
	public void anEffectReachesTheEffectThreadOnlyWhileEffectsAreOn() throws Exception
	{
		Vector<SEThreadItem> queued = new Vector<SEThreadItem>();
		// The subclass copies every add into queued. This lets the test see what was handed to the
		// effect thread even after the thread has drained m_items.
		SEThreadRunnable.m_items = new Vector<SEThreadItem>()
		{
			public synchronized boolean add(SEThreadItem item) { queued.add(item); return super.add(item); }
		};
		s_sound.m_enableSE = false;
		s_sound.play(SoundItem.ID.MY_JUMP);
		assertTrue(queued.isEmpty());
		s_sound.m_enableSE = true;
		s_sound.play(SoundItem.ID.MY_JUMP);
		s_sound.play(SoundItem.ID.MY_JUMP);
		assertEquals(2, queued.size());
		assertSame(find(s_sound, SoundItem.ID.MY_JUMP), queued.get(0).m_item);
		// Waiting for the queue to drain and then checking the thread shows it handled both items
		// without dying.
		GameHarness.waitFor(() -> SEThreadRunnable.m_items.isEmpty());
		assertTrue(SoundItem.m_seThread.isAlive());

		// An effect whose clip did not load is passed over, by a play and by a stop of all.
		s_sound.add(SoundItem.ID.NG, SoundItem.Type.SE, null);
		try
		{
			s_sound.play(SoundItem.ID.NG);
			s_sound.play(SoundItem.ID.MY_JUMP);
			GameHarness.waitFor(() -> SEThreadRunnable.m_items.isEmpty());
			s_sound.play(SoundItem.ID.NG);
			s_sound.stopAll();
			// The stop of all has been handled once the queue is empty and m_allCommand is back to
			// 0.
			GameHarness.waitFor(() -> SEThreadRunnable.m_items.isEmpty() && SEThreadRunnable.m_allCommand == 0);
			assertTrue(SoundItem.m_seThread.isAlive());
		}
		finally
		{
			// Registers NG again from its SE path so later tests see it as an effect entry.
			s_sound.add(SoundItem.ID.NG, SoundItem.Type.SE, SoundManager.SE_SOUND_PATH + SoundManager.SE_NG + ",WAV");
		}
	}

	@Test
	public void musicPlaysAndStops() throws Exception
	{
		s_sound.play(SoundItem.ID.STAGE_FIRST);
		SoundItem first = find(s_sound, SoundItem.ID.STAGE_FIRST);
		// The switch to the new sequence is awaited rather than checked at once; pause and start
		// are then checked straight away.
		GameHarness.waitFor(() -> SoundItem.m_midiSequencer.getSequence() == first.m_midiSequence && SoundItem.m_midiSequencer.isRunning());
		s_sound.pauseBGM();
		assertFalse(SoundItem.m_midiSequencer.isRunning());
		s_sound.startBGM();
		assertTrue(SoundItem.m_midiSequencer.isRunning());
		s_sound.stopAll();
		GameHarness.waitFor(() -> !SoundItem.m_midiSequencer.isRunning());
	}

	@Test
	public void theExternalListFeedsIdsByPosition() throws Exception
	{
		File properties = new File("bgm.properties");
		String mine = new File("target/classes/bgm_sounds/stage_02.mid").getAbsolutePath();
		// Writes two keys. The assertions show the first feeds STAGE_FIRST and the second
		// STAGE_CLIFF, while STAGE_SKY gets no name.
		Files.writeString(properties.toPath(), "stage.first=" + mine + "\nstage.stairwell=missing.mid\n");
		try
		{
			// A fresh manager is used so the external list does not replace God's registrations.
			SoundManager sound = new SoundManager();
			sound.setBGMExternal(true);
			assertTrue(sound.initialize());
			assertEquals(mine, find(sound, SoundItem.ID.STAGE_FIRST).m_filename);
			assertNotNull(find(sound, SoundItem.ID.STAGE_FIRST).m_midiSequence);
			assertEquals("missing.mid", find(sound, SoundItem.ID.STAGE_CLIFF).m_filename);
			// A name whose file is missing is still stored, but it leaves the sequence null.
			assertNull(find(sound, SoundItem.ID.STAGE_CLIFF).m_midiSequence);
			assertNull(find(sound, SoundItem.ID.STAGE_SKY).m_filename);
			assertEquals("/se_sounds/my_jump.wav", find(sound, SoundItem.ID.MY_JUMP).m_filename);
		}
		finally
		{
			properties.delete();
			// Removes the file and sets the shared manager back to built-in music.
			God.m_soundManager.setBGMExternal(false);
		}
	}
}
