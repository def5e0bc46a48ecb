/*
 * One scrolling tile-map layer built from a text map and a single-row strip of cell images.
 * initialize loads both, scroll keeps a pixel offset and its cell offset in step, and draw copies
 * only the digit cells that are on screen. getCell is the shared lookup for drawing and for the
 * player's collision checks, and it treats anything outside the map as blank.
 */
import java.awt.Image;
import java.awt.Point;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

//
//BGスクリーン（１文字が8x8のセル。'.'空白、'0'～'9'セル画像、'T'隠し宝箱（表示しない））
//
public class BGScreen
{
	//
	//メンバ変数
	//
	public ArrayList<String> m_map = new ArrayList<String>();	//マップ（テキスト行）
	public Image m_cellImage;									//セル画像（8x8のセルが横一列）
	public Point m_drawXY = new Point();						//スクロール位置（ピクセル）
	/**
	 * Derived from m_drawXY inside scroll, so change m_drawXY only through scroll or the
	 * setDrawSpace methods.
	 */
	public Point m_drawCellOffsetXY = new Point();				//スクロール位置（セル）

	//
	//初期化（マップとセル画像の読み込み、無い場合は-1）
	//
	public int initialize(String mapFile, String cellImageFile)
	{
		m_map.clear();
		m_cellImage = ImageManager.loadImage(cellImageFile);
		URL url = God.getURL(mapFile);
		if(url == null || m_cellImage == null) return -1;
		try(InputStream in = url.openStream())
		{
			m_map.addAll(Arrays.asList(new String(in.readAllBytes()).split("\r?\n")));
		}
		catch(Exception e)
		{
			return -1;
		}
		return 1;
	}

	//
	//スクロール
	//
	public void scroll(int dx, int dy)
	{
		m_drawXY.translate(dx, dy);
		// floorDiv keeps negative offsets right: at pixel -1 with 8-pixel cells the cell offset is
		// -1, where / would give 0.
		m_drawCellOffsetXY.x = Math.floorDiv(m_drawXY.x, God.BG_SCREEN_CELL_W);
		m_drawCellOffsetXY.y = Math.floorDiv(m_drawXY.y, God.BG_SCREEN_CELL_H);
	}

	//
	//X位置を０に
	//
	public void setDrawSpaceX()
	{
		m_drawXY.x = 0;
		scroll(0, 0);
	}

	//
	//Y位置を０に
	//
	public void setDrawSpaceY()
	{
		m_drawXY.y = 0;
		scroll(0, 0);
	}

	//
	//セル取得（マップ外は空白）
	//
	public char getCell(int cellX, int cellY)
	{
		if(cellY < 0 || cellY >= m_map.size()) return '.';
		String line = m_map.get(cellY);
		if(cellX < 0 || cellX >= line.length()) return '.';
		return line.charAt(cellX);
	}

	//
	//表示（画面に入るセルだけ）
	//
	public void draw()
	{
		if(m_cellImage == null) return;
		int w = God.BG_SCREEN_CELL_W;
		int h = God.BG_SCREEN_CELL_H;
		// The inclusive bound adds an extra row and column for cells that are partly scrolled in
		// at the bottom or right edge.
		for(int cy = m_drawCellOffsetXY.y; cy <= m_drawCellOffsetXY.y + God.SCREEN_HEIGHT / h; cy++)
		{
			for(int cx = m_drawCellOffsetXY.x; cx <= m_drawCellOffsetXY.x + God.SCREEN_WIDTH / w; cx++)
			{
				char cell = getCell(cx, cy);
				if(cell < '0' || cell > '9') continue;
				int sx = (cell - '0') * w;
				int dx = cx * w - m_drawXY.x;
				int dy = cy * h - m_drawXY.y;
				God.m_backGraphics.drawImage(m_cellImage, dx, dy, dx + w, dy + h, sx, 0, sx + w, h, null);
			}
		}
	}
}
