/*
 * Checks pausing, demo skipping and demo recording against the running loop and against direct
 * scheduler calls. Enter is simulated by writing Controller's pause flags, and each step waits on
 * visible state such as the MIDI sequencer, text screen items or the current stage ID. All tests
 * share one game, started at stage 2 in setup.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

public class PauseDemoTest
{
	@BeforeClass
	public static void start()
	{
		GameHarness.startGame(2);
	}

	static void pressEnter(BooleanSupplier handled) throws InterruptedException
	{
		Controller.m_pause[0] = true;
		GameHarness.waitFor(handled);
	}

	// the pause screen is drawn once the stage name is placed and the text screen is back on the back buffer
	static boolean pauseDrawn()
	{
		return God.m_textScreen.getID(TextScreen.ID_PAUSE_STAGE_NAME) != null && God.m_textScreen.m_screen == God.m_backGraphics;
	}

	static void releaseEnter()
	{
		Controller.m_pause[0] = false;
		Controller.m_pause[1] = false;
	}

	static void assertPauseText(int pauseY, int stageNameY)
	{
		assertEquals(new Point(112, pauseY), God.m_textScreen.getID(TextScreen.ID_PAUSE).m_drawXY);
		// The stage name is expected centred: (256 - 11 * 8) / 2 = 84.
		assertEquals(new Point((256 - "FIRST STAGE".length() * 8) / 2, stageNameY), God.m_textScreen.getID(TextScreen.ID_PAUSE_STAGE_NAME).m_drawXY);
	}

	@Test
	public void enterPausesAndResumesFirst() throws Exception
	{
		GameHarness.startLoop();
		GameHarness.goToStage(2);
		// Waits for the stage music so that pausing can be seen to stop it.
		GameHarness.waitFor(() -> SoundItem.m_midiSequencer.isRunning());
		pressEnter(PauseDemoTest::pauseDrawn);
		assertFalse(SoundItem.m_midiSequencer.isRunning());
		assertPauseText(108, 140);
		Thread.sleep(100);
		// Still paused after 100 ms while Enter stays held, so a held key does not toggle pause
		// back off.
		assertTrue(Controller.m_pause[2]);
		releaseEnter();
		pressEnter(() -> !Controller.m_pause[2] && SoundItem.m_midiSequencer.isRunning());
		assertNull(God.m_textScreen.getID(TextScreen.ID_PAUSE));
		assertTrue(SoundItem.m_midiSequencer.isRunning());
		releaseEnter();

		//the looking glass moves the text
		God.powerup(0x0002);
		pressEnter(PauseDemoTest::pauseDrawn);
		assertPauseText(36, 176);
		releaseEnter();
		pressEnter(() -> !Controller.m_pause[2] && SoundItem.m_midiSequencer.isRunning());
		releaseEnter();
		GameHarness.endLoop();
	}

	@Test
	public void enterSkipsTheDemoButNotTheEnding() throws Exception
	{
		GameHarness.startLoop();
		for(int branch = 0; branch < 2; branch++)
		{
			GameHarness.goToStage(1);
			// The second pass removes the demo monitor (task ID 15), so Enter alone must end the
			// demo.
			if(branch == 1) Task.m_currentStage.remove(Task.m_currentStage.getTaskID2Task(15));
			pressEnter(() -> Task.m_currentStage.m_id == Stage.ID.FIRST);
			// Enter during the demo moves to FIRST without pausing, and the pressed flag is
			// consumed.
			assertFalse(Controller.m_pause[0]);
			assertFalse(Controller.m_pause[2]);
			releaseEnter();
		}
		GameHarness.goToStage(3);
		pressEnter(() -> !Controller.m_pause[0]);
		Thread.sleep(100);
		// On the ending, Enter is consumed but neither pauses nor starts a fade.
		assertFalse(Controller.m_pause[2]);
		assertFalse(God.m_fadeInOut.m_start);
		releaseEnter();
		GameHarness.endLoop();
	}

	@Test
	public void recordedKeysAreWrittenOneALineAndReplayedAsTheDemo() throws Exception
	{
		God.m_demoRecord = true;
		God.m_stageScheduler.m_nextStage = 2;
		for(int i = 0; i < 150; i++)
		{
			// Each 50-frame block holds right plus jump (6) for 3 frames, then right alone (2), so
			// frame 0 records 6 and frame 149 records 2.
			Controller.m_status = (i % 50 < 3) ? 6 : 2;
			God.m_stageScheduler.execute();
		}
		Stage recorded = God.m_stageScheduler.getCurrentStage();
		Point end = new Point(God.m_my.m_XY);
		// Matches the /demo/demo.demo path that the DEMO stage loads, placed under the test
		// classes directory.
		File demo = new File("target/test-classes/demo/demo.demo");
		demo.getParentFile().mkdirs();
		try
		{
			recorded.saveDemoKey(demo.getPath());
			List<String> lines = Files.readAllLines(demo.toPath());
			assertEquals(150, lines.size());
			assertEquals("6", lines.get(0));
			assertEquals("2", lines.get(149));

			God.m_demoRecord = false;
			Controller.m_status = 0;
			God.m_stageScheduler.m_nextStage = 1;
			// 150 replayed frames with the keyboard at 0 must retrace the recorded run to the same
			// end point.
			for(int i = 0; i < 150; i++) God.m_stageScheduler.execute();
			assertEquals(Stage.ID.DEMO, Task.m_currentStage.m_id);
			assertEquals(recorded.m_demoKey, Task.m_currentStage.m_demoKey);
			assertEquals(end, God.m_my.m_XY);
		}
		finally
		{
			demo.delete();
		}
	}
}
