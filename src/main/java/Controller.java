/*
 * Keyboard listener that keeps the arrow keys and Z as bits in a shared static word, and Enter as
 * the pressed slot of the pause flags. Each frame the stage copies m_status, or demo data, into
 * m_workStatus for game code to read.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

//
//コントローラ（ゲーム操作キー）
//
public class Controller implements KeyListener
{
	//
	//メンバ変数
	//
	public static boolean[] m_pause = new boolean[3];	//ポーズ（キー押下、処理済み、ポーズ中）
	public static boolean m_pauseDisable = false;		//ポーズ禁止フラグ
	public static int m_status = 0;						//キーボードの状態（1:左 2:右 4:ジャンプ）
	public static int m_workStatus = 0;					//そのフレームで使うキー状態（デモ中はデモキー）

	//
	//キーのビット取得
	//
	private static int getBit(int keyCode)
	{
		if(keyCode == KeyEvent.VK_LEFT)		return 1;
		if(keyCode == KeyEvent.VK_RIGHT)	return 2;
		if(keyCode == KeyEvent.VK_Z)		return 4;
		return 0;
	}

	//
	//キー押下
	//
	public void keyPressed(KeyEvent e)
	{
		m_status |= getBit(e.getKeyCode());
		if(e.getKeyCode() == KeyEvent.VK_ENTER) m_pause[0] = true;
	}

	//
	//キー解放
	//
	public void keyReleased(KeyEvent e)
	{
		m_status &= ~getBit(e.getKeyCode());
		if(e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			m_pause[0] = false;
			// Releasing also clears the handled slot, so the next Enter press can be acted on.
			m_pause[1] = false;
		}
	}

	//
	//キータイプ（使わない）
	//
	public void keyTyped(KeyEvent e)
	{
	}
}
