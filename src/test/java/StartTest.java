/*
 * Runs whole-game starts: stage 3 is ENDING2, and God.start must return by itself within the
 * timeout. Stage numbers 0 and 3 select DEMO and ENDING2, while 9 and -1 make initialization fail
 * with -6 and -1.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest
{
	@Test(timeout = 20000)
	public void theEndingRunsToItsEndAndStartReturns() throws Exception
	{
		GameHarness.startGame(3);
		assertEquals(Stage.ID.ENDING2, God.m_stageScheduler.getCurrentStage().m_id);
		GameHarness.s_god.start();
		// m_level / 51 is 5 only for levels 255 to 305.
		assertEquals(5, God.m_fadeInOut.m_level / 51);
	}

	@Test
	public void stageNumbersNameTheStagesAndAnUnknownOneFailsInitialize()
	{
		new God();
		new ActionGame();
		God.m_startStage = 9;
		assertEquals(-6, God.initialize());
		God.m_startStage = -1;
		assertEquals(-1, God.m_stageScheduler.initialize());
		God.m_startStage = 0;
		assertEquals(1, God.m_stageScheduler.initialize());
		assertEquals(Stage.ID.DEMO, Task.m_currentStage.m_id);
		God.m_startStage = 3;
		assertEquals(1, God.m_stageScheduler.initialize());
		assertEquals(Stage.ID.ENDING2, Task.m_currentStage.m_id);
	}
}
