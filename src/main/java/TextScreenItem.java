/*
 * One text entry. Its pixel width is the number of characters times God's font width, so 11
 * characters at 8 pixels give 88.
 */
import java.awt.Point;

//
//テキストスクリーンアイテム
//
public class TextScreenItem
{
	//
	//メンバ変数
	//
	public int m_id;			//アイテムID
	public Point m_drawXY;		//表示位置
	public String m_string;		//文字列

	//
	//コンストラクタ
	//
	public TextScreenItem(int id, Point drawXY, String string)
	{
		m_id = id;
		m_drawXY = drawXY;
		m_string = string;
	}

	//
	//表示幅（ピクセル）
	//
	public int getPixelSize()
	{
		return m_string.length() * God.TEXT_SCREEN_FONT_W;
	}
}
