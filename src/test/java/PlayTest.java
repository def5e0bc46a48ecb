import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

// Keys in Controller.m_status, frames run by the stage scheduler as God's loop runs them.
public class PlayTest
{
	static MyCharacterTask s_my;

	@BeforeClass
	public static void start()
	{
		GameHarness.startGame(2);
		s_my = God.m_my;
	}

	static void frames(int keys, int count)
	{
		Controller.m_status = keys;
		// Every frame must return 1 from the scheduler, so a frame that reports anything else
		// fails at that frame.
		for(int i = 0; i < count; i++) assertEquals(1, God.m_stageScheduler.execute());
	}

	@Test
	public void walkingJumpingAndFallingMoveThePlayerAndTheViewFollows()
	{
		// Stage 2 is entered on the next frame, and 60 idle frames let the player land before
		// ground height is read.
		God.m_stageScheduler.m_nextStage = 2;
		frames(0, 60);
		int groundY = s_my.m_XY.y;
		assertTrue(s_my.m_onGround);
		assertEquals(8, s_my.m_status & 8);
		int viewY = God.m_spriteScreen.m_viewRect.y;

		//walk right: the view scrolls, BG3 at half speed
		int x = s_my.m_XY.x;
		frames(2, 30);
		// 30 frames moved 60, so a walk is 2 per frame. The 5 left frames below take back 10.
		assertEquals(x + 60, s_my.m_XY.x);
		// Bits 0x30000000 hold the facing: 0x10000000 after key 2 and 0x20000000 after key 1.
		assertEquals(0x10000000, s_my.m_status & 0x30000000);
		int viewX = God.m_spriteScreen.m_viewRect.x;
		assertTrue(viewX > 0);
		assertEquals(viewX, God.m_bgScreen1.m_drawXY.x);
		assertEquals(viewX, God.m_bgScreen2.m_drawXY.x);
		assertEquals(viewX / 2, God.m_bgScreen3.m_drawXY.x);

		//walk left: faces left only
		frames(1, 5);
		assertEquals(x + 50, s_my.m_XY.x);
		assertEquals(0x20000000, s_my.m_status & 0x30000000);

		//jump: up, in the air, back on the ground
		frames(4, 1);
		frames(0, 5);
		assertTrue(s_my.m_XY.y < groundY - 20);
		assertFalse(s_my.m_onGround);
		assertEquals(0, s_my.m_status & 8);
		frames(0, 30);
		assertEquals(groundY, s_my.m_XY.y);

		//the step stops a walk; jumping right climbs it, the plateau ends in a drop
		frames(2, 100);
		assertTrue(s_my.m_XY.x < 200);
		// Key 6 is keys 2 and 4 together. The loop is capped at 300 frames in case the player
		// never gets past the drop.
		for(int i = 0; i < 300 && s_my.m_XY.y <= groundY; i++) frames(6, 1);
		frames(0, 60);
		assertTrue(s_my.m_XY.y > groundY + 64);
		assertTrue(s_my.m_onGround);
		// The view follows the player down by the same distance the player fell.
		assertEquals(viewY + s_my.m_XY.y - groundY, God.m_spriteScreen.m_viewRect.y);
		assertEquals(God.m_spriteScreen.m_viewRect.y, God.m_bgScreen1.m_drawXY.y);
	}
}
