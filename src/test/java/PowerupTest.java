/*
 * Checks two effects driven through God: God.powerup grants one item per flag bit, and
 * God.setChromakey changes how ImageManager colours loaded images. Jump heights are measured by
 * running the stage scheduler frame by frame, with Controller.m_status as the held keys, so each
 * measurement restarts stage 2 first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;

public class PowerupTest
{
	//the item of each flag bit, from bit 0
	static final ItemData.ID[] FLAG_ITEMS = {
		ItemData.ID.TREASURE_BELL, ItemData.ID.TREASURE_LOOKING_GLASS, ItemData.ID.TIME_INCREASE, ItemData.ID.DOOR_INDICATOR_SCROLL,
		ItemData.ID.RESIST_FIRE, ItemData.ID.RESIST_THUNDER, ItemData.ID.SKY_BOOTS, ItemData.ID.HYPER_GAUNTLET,
		ItemData.ID.HYPER_SHIELD, ItemData.ID.HYPER_SWORD, ItemData.ID.HYPER_HELMET, ItemData.ID.HYPER_ARMOR,
		ItemData.ID.RESIST_CURSE, ItemData.ID.RESIST_CURSE2, ItemData.ID.SANITIZE };

	@BeforeClass
	public static void start()
	{
		GameHarness.startGame(2);
	}

	// how high one press of the jump key lifts the player, on a new FIRST
	static int jumpHeight()
	{
		// Restarting stage 2 and running five idle frames puts the player back on the ground
		// before the ground y is read.
		God.m_stageScheduler.m_nextStage = 2;
		Controller.m_status = 0;
		for(int i = 0; i < 5; i++) God.m_stageScheduler.execute();
		int groundY = God.m_my.m_XY.y;
		int topY = groundY;
		Controller.m_status = 4;
		God.m_stageScheduler.execute();
		Controller.m_status = 0;
		// The y value shrinks as the player rises, so the lowest y over 40 frames is the peak, and
		// the result is the rise in pixels.
		for(int i = 0; i < 40; i++)
		{
			God.m_stageScheduler.execute();
			topY = Math.min(topY, God.m_my.m_XY.y);
		}
		return groundY - topY;
	}

	@Test
	public void eachFlagGrantsItsItemAndOnlySkyBootsRaiseTheJump()
	{
		int normal = jumpHeight();
		assertTrue(normal > 20);
		for(int bit = 0; bit < FLAG_ITEMS.length; bit++)
		{
			// A new character for each bit keeps the item set down to the one granted item.
			God.m_my = new MyCharacterTask();
			God.powerup(1 << bit);
			assertEquals(1, God.m_my.m_itemDataSet.size());
			ItemData item = God.m_my.m_itemDataSet.get(0);
			assertEquals(FLAG_ITEMS[bit], item.m_id);
			assertEquals(1, item.m_count);
			assertEquals(1, item.m_flash);
			if(FLAG_ITEMS[bit] == ItemData.ID.SKY_BOOTS) assertTrue(jumpHeight() > normal + 20);
			else assertEquals(normal, jumpHeight());
		}

		//granting again adds to the count
		God.m_my = new MyCharacterTask();
		// 0x7fff sets bits 0 to 14, which is all 15 flags; granting twice leaves 15 entries, each
		// with count 2, so repeats never add entries.
		God.powerup(0x7fff);
		God.powerup(0x7fff);
		assertEquals(15, God.m_my.m_itemDataSet.size());
		for(ItemData item : God.m_my.m_itemDataSet) assertEquals(2, item.m_count);
	}

	@Test
	public void theChromakeyIsTransparentAndOtherColoursFollowTheBrightness()
	{
		BufferedImage font = ImageManager.loadImage("/images/text_font.png");
		assertEquals(0, font.getRGB(0, 0));
		assertEquals(0xffffffff, font.getRGB(8, 0));
		// At brightness 128 the white channel 0xff comes out as 0x80, while the transparent pixel
		// stays 0 and the filter keeps alpha 0x80.
		God.setChromakey(128);
		try
		{
			font = ImageManager.loadImage("/images/text_font.png");
			assertEquals(0, font.getRGB(0, 0));
			assertEquals(0xff808080, font.getRGB(8, 0));
			assertEquals(0xff702020, ImageManager.loadImage("/images/my_character.png").getRGB(0, 0));
			assertEquals(0x80808080, God.m_chromakeyFilter.filterRGB(0, 0, 0x80ffffff));
		}
		finally
		{
			// Resets to 255 so that later image loads see full brightness.
			God.setChromakey(255);
		}
	}
}
