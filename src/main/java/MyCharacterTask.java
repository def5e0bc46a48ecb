/*
 * Player task: each frame it moves sideways from the frame's key bits, jumps only from the ground,
 * adds gravity capped at 8 pixels per frame and rechecks ground contact. Moving one pixel at a
 * time against BG1's digit cells stops it flush with walls, floors and ceilings. Call powerup
 * after items change so that jump power follows SKY_BOOTS.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

//
//マイキャラタスク
//
public class MyCharacterTask extends Task
{
	//
	//メンバ変数
	//
	public Point m_XY = new Point();		//位置（ワールド座標、左上）
	public Dimension m_WH;					//大きさ（画像の大きさ）
	public int m_status = 0x10000000;		//状態（0x20000000:左向き 0x10000000:右向き 8:接地中）
	public boolean m_onGround = false;		//地面の上フラグ
	public boolean m_onFloatGround = false;	//浮遊地面の上フラグ（浮遊地面はまだない）
	public ItemDataSet m_itemDataSet = new ItemDataSet();	//持ち物
	public int m_speedY = 0;				//縦の速さ（下が正）

	private int m_jumpPower = 9;			//ジャンプ力
	private Image m_image;					//画像

	//
	//コンストラクタ
	//
	public MyCharacterTask()
	{
		super(1, 0);
		m_image = ImageManager.loadImage("/images/my_character.png");
		m_WH = new Dimension(m_image.getWidth(null), m_image.getHeight(null));
	}

	//
	//実行
	//
	public void execute()
	{
		int key = Controller.m_workStatus;

		//左右移動（向きはどちらか一方）
		int dx = 0;
		if((key & 1) != 0)		{ dx = -2; m_status = (m_status & ~0x30000000) | 0x20000000; }
		else if((key & 2) != 0)	{ dx = 2; m_status = (m_status & ~0x30000000) | 0x10000000; }
		move(dx, 0);

		//ジャンプ（地面の上から）
		if((key & 4) != 0 && m_onGround == true)
		{
			m_speedY = -m_jumpPower;
			God.m_soundManager.play(SoundItem.ID.MY_JUMP);
		}

		//重力（地面や天井に当たると止まる）
		m_speedY = Math.min(m_speedY + 1, 8);
		if(move(0, m_speedY) == false) m_speedY = 0;

		//接地判定
		m_onGround = hit(m_XY.x, m_XY.y + 1);
		m_status = (m_onGround == true) ? (m_status | 8) : (m_status & ~8);
	}

	//
	//１ピクセルずつ移動（当たったらfalse）
	//
	private boolean move(int dx, int dy)
	{
		// Each call moves on one axis only, and the step count is |dx + dy|, so dx = -2 gives two
		// one-pixel steps.
		for(int i = 0; i < Math.abs(dx + dy); i++)
		{
			if(hit(m_XY.x + Integer.signum(dx), m_XY.y + Integer.signum(dy))) return false;
			m_XY.translate(Integer.signum(dx), Integer.signum(dy));
		}
		return true;
	}

	//
	//BG1の地形（数字のセル）との当たり判定
	//
	private boolean hit(int x, int y)
	{
		// Samples the box at every cell size, clamped to its last pixel, so no overlapped cell is
		// skipped: a 16-pixel-wide image with 8-pixel cells checks x offsets 0, 8 and 15.
		for(int dy = 0; dy < m_WH.height + God.BG_SCREEN_CELL_H - 1; dy += God.BG_SCREEN_CELL_H)
		{
			for(int dx = 0; dx < m_WH.width + God.BG_SCREEN_CELL_W - 1; dx += God.BG_SCREEN_CELL_W)
			{
				int cellX = Math.floorDiv(x + Math.min(dx, m_WH.width - 1), God.BG_SCREEN_CELL_W);
				int cellY = Math.floorDiv(y + Math.min(dy, m_WH.height - 1), God.BG_SCREEN_CELL_H);
				char cell = God.m_bgScreen1.getCell(cellX, cellY);
				if(cell >= '0' && cell <= '9') return true;
			}
		}
		return false;
	}

	//
	//表示
	//
	public void draw(Graphics g)
	{
		Point xy = God.m_spriteScreen.getScreenPosition(m_XY);
		g.drawImage(m_image, xy.x, xy.y, null);
	}

	//
	//パワーアップ（スカイブーツでジャンプ力が上がる）
	//
	public void powerup()
	{
		m_jumpPower = m_itemDataSet.isID(ItemData.ID.SKY_BOOTS) ? 12 : 9;
	}
}
