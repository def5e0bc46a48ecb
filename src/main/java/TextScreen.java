/*
 * Positioned strings keyed by an integer ID, drawn with a bitmap font onto a chosen Graphics
 * target. add(id, ...) replaces any item with that ID, and each character copies one font cell.
 * initialize must succeed first, because it sets the font, the cell size and the target; m_screen
 * is public and can be pointed at another target.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

//
//テキストスクリーン
//
public class TextScreen extends ArrayList<TextScreenItem>
{
	//
	//アイテムID
	//
	public static final int ID_PAUSE = 1;				//PAUSEメッセージ
	public static final int ID_PAUSE_STAGE_NAME = 2;	//ポーズ中のステージ名
	public static final int ID_STAGE_NAME = 3;			//エンディングのステージ名

	//
	//メンバ変数
	//
	public Graphics m_screen;		//描画先
	private Image m_font;			//フォントイメージ（ASCII 0x20から、１行16文字）
	private int m_fontW;			//フォントの幅
	private int m_fontH;			//フォントの高さ

	//
	//初期化（フォントが無い場合は-1）
	//
	public int initialize(String fontFile, int fontW, int fontH, Graphics screen)
	{
		m_font = ImageManager.loadImage(fontFile);
		if(m_font == null) return -1;
		m_fontW = fontW;
		m_fontH = fontH;
		m_screen = screen;
		return 1;
	}

	//
	//追加（同じIDは置き換える）
	//
	public void add(int id, Point drawXY, String string)
	{
		removeID(id);
		add(new TextScreenItem(id, drawXY, string));
	}

	//
	//ID検索
	//
	public TextScreenItem getID(int id)
	{
		for(TextScreenItem item : this)
		{
			if(item.m_id == id) return item;
		}
		return null;
	}

	//
	//ID削除
	//
	public void removeID(int id)
	{
		// getID returns null for an absent ID, and remove(null) then finds nothing, so the list is
		// left unchanged.
		remove(getID(id));
	}

	//
	//全表示
	//
	public void draw()
	{
		for(TextScreenItem item : this) draw(item);
	}

	//
	//ID表示
	//
	public void draw(int id)
	{
		TextScreenItem item = getID(id);
		if(item != null) draw(item);
	}

	//
	//アイテム表示
	//
	private void draw(TextScreenItem item)
	{
		for(int i = 0; i < item.m_string.length(); i++)
		{
			// Font cells start at the space character, 16 per row: 'A' (0x41) gives code 33, which
			// is column 1, row 2.
			int code = item.m_string.charAt(i) - 0x20;
			int sx = (code % 16) * m_fontW;
			int sy = (code / 16) * m_fontH;
			int dx = item.m_drawXY.x + i * m_fontW;
			int dy = item.m_drawXY.y;
			m_screen.drawImage(m_font, dx, dy, dx + m_fontW, dy + m_fontH, sx, sy, sx + m_fontW, sy + m_fontH, null);
		}
	}
}
