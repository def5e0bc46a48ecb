/*
 * Tracks the visible world rectangle, maps world points to screen points by subtracting its
 * origin, and draws the current stage's tasks of one layer per call.
 */
import java.awt.Point;
import java.awt.Rectangle;

//
//スプライトスクリーン
//
public class SpriteScreen
{
	//
	//メンバ変数
	//
	public Rectangle m_viewRect = new Rectangle(0, 0, God.SCREEN_WIDTH, God.SCREEN_HEIGHT);	//表示範囲（x,yがスクロール位置）

	//
	//スクロール
	//
	public void scroll(int dx, int dy)
	{
		m_viewRect.translate(dx, dy);
	}

	//
	//X位置を０に
	//
	public void setSpaceX()
	{
		m_viewRect.x = 0;
	}

	//
	//Y位置を０に
	//
	public void setSpaceY()
	{
		m_viewRect.y = 0;
	}

	//
	//ワールド座標からスクリーン座標へ
	//
	public Point getScreenPosition(Point xy)
	{
		// A point at world x 300, with the view at x 256, lands at screen x 44.
		return new Point(xy.x - m_viewRect.x, xy.y - m_viewRect.y);
	}

	//
	//指定レイヤのタスクを表示
	//
	public void draw(int layer)
	{
		for(Task task : Task.m_currentStage)
		{
			if(task.m_layer == layer) task.draw(God.m_backGraphics);
		}
	}
}
