/*
 * Test helper that starts the game as main does, with the start stage set directly, then runs
 * God.start on a background thread. Tests steer the loop through the scheduler's next-stage number
 * and poll shared static state with waitFor, which gives up after about 5 seconds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

// Starts the game as ActionGame.main does, and runs God's loop in a thread.
public class GameHarness
{
	static God s_god;
	static Thread s_loop;

	static void startGame(int stage)
	{
		s_god = new God();
		new ActionGame();
		God.m_startStage = stage;
		God.setChromakey(God.m_sneakBrightness);
		assertEquals(1, God.initialize());
	}

	static void startLoop()
	{
		s_loop = new Thread(() -> { try { s_god.start(); } catch(InterruptedException e) { } });
		s_loop.start();
	}

	// a stage number past the last one ends the loop
	static void endLoop() throws InterruptedException
	{
		Controller.m_pause[2] = false;
		God.m_stageScheduler.m_nextStage = 99;
		s_loop.join(5000);
		assertTrue(!s_loop.isAlive());
		God.m_stageScheduler.m_nextStage = 0;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		for(int i = 0; i < 500 && !condition.getAsBoolean(); i++) Thread.sleep(10);
		assertTrue(condition.getAsBoolean());
	}

	static void goToStage(int stage) throws InterruptedException
	{
		God.m_stageScheduler.m_nextStage = stage;
		// m_nextStage returning to 0 shows the switch has run, and the ID check confirms which
		// stage was built.
		waitFor(() -> God.m_stageScheduler.m_nextStage == 0 && Task.m_currentStage.m_id == Stage.ID.values()[stage - 1]);
	}
}
