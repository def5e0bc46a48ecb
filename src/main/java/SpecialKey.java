/*
 * Listener for F1 to F7. Each key owns a two-slot flag array: the first slot is set while the key
 * is down, and release clears both slots, so a handler that sets the second slot after acting sees
 * each press only once. F1 and F2 also set bits in m_status.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

//
//スペシャルキー（F1～F7）
//
public class SpecialKey implements KeyListener
{
	//
	//メンバ変数（各フラグはキー押下、処理済み）
	//
	public static boolean[] m_frameChanging = new boolean[2];			//F1,F2:フレームレート変更
	public static boolean[] m_drawDetailLevelDown1 = new boolean[2];	//F3:描画詳細レベル１
	public static boolean[] m_drawDetailLevelDown2 = new boolean[2];	//F4:描画詳細レベル２
	public static boolean[] m_soundBGM = new boolean[2];				//F5:BGM切り替え
	public static boolean[] m_soundAll = new boolean[2];				//F6:サウンド全部切り替え
	public static boolean[] m_screenshot = new boolean[2];				//F7:スクリーンショット
	public static int m_status = 0;				//1:F1(フレーム時間-1) 2:F2(フレーム時間+1)

	//
	//キーに対応するフラグ取得
	//
	private static boolean[] getFlags(int keyCode)
	{
		switch(keyCode)
		{
			case KeyEvent.VK_F1:
			// F1 and F2 share this array, so releasing either one clears its flags even while the
			// other may still be held; m_status keeps the two keys apart.
			case KeyEvent.VK_F2:	return m_frameChanging;
			case KeyEvent.VK_F3:	return m_drawDetailLevelDown1;
			case KeyEvent.VK_F4:	return m_drawDetailLevelDown2;
			case KeyEvent.VK_F5:	return m_soundBGM;
			case KeyEvent.VK_F6:	return m_soundAll;
			case KeyEvent.VK_F7:	return m_screenshot;
			default:				return null;
		}
	}

	//
	//キーに対応するステータスビット取得
	//
	private static int getBit(int keyCode)
	{
		if(keyCode == KeyEvent.VK_F1) return 1;
		if(keyCode == KeyEvent.VK_F2) return 2;
		return 0;
	}

	//
	//キー押下
	//
	public void keyPressed(KeyEvent e)
	{
		boolean[] flags = getFlags(e.getKeyCode());
		if(flags == null) return;
		flags[0] = true;
		// getBit returns 0 for F3 to F7, which leaves m_status unchanged.
		m_status |= getBit(e.getKeyCode());
	}

	//
	//キー解放
	//
	public void keyReleased(KeyEvent e)
	{
		boolean[] flags = getFlags(e.getKeyCode());
		if(flags == null) return;
		flags[0] = false;
		flags[1] = false;
		m_status &= ~getBit(e.getKeyCode());
	}

	//
	//キータイプ（使わない）
	//
	public void keyTyped(KeyEvent e)
	{
	}
}
