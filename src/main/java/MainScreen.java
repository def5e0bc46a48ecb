/*
 * Paints God's back image scaled to the window size, but paints nothing until m_drawEnable is set;
 * pack sizes the frame from this component's preferred size.
 */
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

//
//メインスクリーン（裏スクリーンを窓に描く）
//
public class MainScreen extends JComponent
{
	//
	//メンバ変数
	//
	public boolean m_drawEnable = false;	//描画許可フラグ

	//
	//推奨サイズ
	//
	public Dimension getPreferredSize()
	{
		return God.m_windowWH;
	}

	//
	//描画
	//
	protected void paintComponent(Graphics g)
	{
		if(m_drawEnable == false) return;
		g.drawImage(God.m_backImage, 0, 0, God.m_windowWH.width, God.m_windowWH.height, this);
	}
}
