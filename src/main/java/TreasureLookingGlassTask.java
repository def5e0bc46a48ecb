/*
 * Task ID 17 that, when drawn, outlines every 'T' cell of BG1 with a yellow rectangle at its
 * scrolled screen position. It scans the whole map rather than only the visible area.
 */
import java.awt.Color;
import java.awt.Graphics;

//
//透視能力タスク（BG1の隠し宝箱を表示する）
//
public class TreasureLookingGlassTask extends Task
{
	//
	//コンストラクタ
	//
	public TreasureLookingGlassTask()
	{
		super(17, 0);
	}

	//
	//表示（'T'のセルをスクリーン位置に描く）
	//
	public void draw(Graphics g)
	{
		BGScreen bg = God.m_bgScreen1;
		g.setColor(Color.YELLOW);
		for(int cy = 0; cy < bg.m_map.size(); cy++)
		{
			for(int cx = 0; cx < bg.m_map.get(cy).length(); cx++)
			{
				if(bg.getCell(cx, cy) != 'T') continue;
				g.drawRect(cx * God.BG_SCREEN_CELL_W - bg.m_drawXY.x, cy * God.BG_SCREEN_CELL_H - bg.m_drawXY.y, God.BG_SCREEN_CELL_W - 1, God.BG_SCREEN_CELL_H - 1);
			}
		}
	}
}
