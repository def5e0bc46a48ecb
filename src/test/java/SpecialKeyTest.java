/*
 * Drives the special keys as a user would. Each press goes to every key listener of God.m_root
 * while God's loop runs, and the test waits for the loop to act before releasing. Each key has a
 * flag pair in SpecialKey; both flags, and SpecialKey.m_status, must be clear after release. Frame
 * rate, detail level, sound switches and screenshots are checked through God's fields and the shot
 * directory.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// F1 to F7 through the window's key listeners, handled by God's loop.
public class SpecialKeyTest
{
	@BeforeClass
	public static void start()
	{
		GameHarness.startGame(2);
		// The key helper waits for the loop to handle each press, so the loop must be running;
		// endLoop stops it after all tests.
		GameHarness.startLoop();
	}

	@AfterClass
	public static void end() throws Exception
	{
		GameHarness.endLoop();
	}

	static void key(int keyCode, boolean[] flags, BooleanSupplier done) throws InterruptedException
	{
		// Press and release both go to every registered listener.
		for(KeyListener listener : God.m_root.getKeyListeners()) listener.keyPressed(new KeyEvent(God.m_root, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		// Release is sent only after flags[1] is set and the key's effect, tested by done, is
		// visible.
		GameHarness.waitFor(() -> flags[1] && done.getAsBoolean());
		for(KeyListener listener : God.m_root.getKeyListeners()) listener.keyReleased(new KeyEvent(God.m_root, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		// After release both flags and the shared status must be clear, so the next press starts
		// fresh.
		assertTrue(!flags[0] && !flags[1] && SpecialKey.m_status == 0);
	}

	static void frameKey(int keyCode, int framerate) throws InterruptedException
	{
		key(keyCode, SpecialKey.m_frameChanging, () -> true);
		assertEquals(framerate, God.m_framerate);
		assertEquals("framerate:" + framerate, God.m_specialString);
	}

	@Test
	public void f1AndF2StepTheFrameTimeOnceAPressWithin1To100() throws Exception
	{
		// Starting from 17, F1 lowers the value by one per press and F2 raises it by one: 17 to 16
		// to 15, then back to 16.
		frameKey(KeyEvent.VK_F1, 16);
		frameKey(KeyEvent.VK_F1, 15);
		frameKey(KeyEvent.VK_F2, 16);
		God.m_framerate = 2;
		// At 2, F1 gives 1 and a further F1 stays at 1; at 99, F2 gives 100 and a further F2 stays
		// at 100.
		frameKey(KeyEvent.VK_F1, 1);
		frameKey(KeyEvent.VK_F1, 1);
		God.m_framerate = 99;
		frameKey(KeyEvent.VK_F2, 100);
		frameKey(KeyEvent.VK_F2, 100);
		// Restores the value this test starts from.
		God.m_framerate = 17;
	}

	@Test
	public void f3AndF4SwitchTheDetailLevel() throws Exception
	{
		// F3 turns 0 into 1 and 1 into 0; F4 gives 2, and F3 turns 2 into 0.
		key(KeyEvent.VK_F3, SpecialKey.m_drawDetailLevelDown1, () -> God.m_drawDetailLevel == 1);
		key(KeyEvent.VK_F3, SpecialKey.m_drawDetailLevelDown1, () -> God.m_drawDetailLevel == 0);
		key(KeyEvent.VK_F4, SpecialKey.m_drawDetailLevelDown2, () -> God.m_drawDetailLevel == 2);
		key(KeyEvent.VK_F3, SpecialKey.m_drawDetailLevelDown1, () -> God.m_drawDetailLevel == 0);
	}

	@Test
	public void f5SwitchesTheMusicAndF6AllSound() throws Exception
	{
		// Music must be running first so that F5 can be seen stopping it.
		GameHarness.goToStage(2);
		GameHarness.waitFor(() -> SoundItem.m_midiSequencer.isRunning());
		key(KeyEvent.VK_F5, SpecialKey.m_soundBGM, () -> !God.m_soundManager.m_enableBGM && !SoundItem.m_midiSequencer.isRunning());
		key(KeyEvent.VK_F5, SpecialKey.m_soundBGM, () -> God.m_soundManager.m_enableBGM && SoundItem.m_midiSequencer.isRunning());
		key(KeyEvent.VK_F6, SpecialKey.m_soundAll, () -> !God.m_soundManager.m_enableSystem && !SoundItem.m_midiSequencer.isRunning());
		// With all sound off, a played effect never reaches the effect queue.
		God.m_soundManager.play(SoundItem.ID.MY_JUMP);
		assertTrue(SEThreadRunnable.m_items.isEmpty());
		key(KeyEvent.VK_F6, SpecialKey.m_soundAll, () -> God.m_soundManager.m_enableSystem);
	}

	@Test
	public void f7WritesTheScreenAsAPng() throws Exception
	{
		File shot = new File("shot");
		// Counting the files already there lets the wait detect exactly two new shots.
		int before = shot.exists() ? shot.list().length : 0;
		key(KeyEvent.VK_F7, SpecialKey.m_screenshot, () -> true);
		key(KeyEvent.VK_F7, SpecialKey.m_screenshot, () -> true);
		GameHarness.waitFor(() -> shot.list().length == before + 2);
		for(File file : shot.listFiles())
		{
			// Each name carries a date, a time and a three-digit field, and each image is 256 by
			// 240.
			assertTrue(file.getName().matches("screen\\d{4}\\.\\d\\d\\.\\d\\d-\\d\\d\\.\\d\\d\\.\\d\\d_\\d{3}\\.png"));
			BufferedImage image = ImageIO.read(file);
			assertEquals(256, image.getWidth());
			assertEquals(240, image.getHeight());
			// Every file in shot is deleted, then the directory itself, so the count starts from
			// nothing next time.
			file.delete();
		}
		shot.delete();
	}
}
