//
//スクリーンマネージャ
//
public class ScreenManager
{
	//
	//スプライトスクリーン、BG1、BG2をまとめてスクロール（BG3は呼び出し側で）
	//
	public void scroll(int dx, int dy)
	{
		// Passing the same offsets to all three layers keeps sprites aligned with BG1 and BG2 on
		// screen.
		God.m_spriteScreen.scroll(dx, dy);
		God.m_bgScreen1.scroll(dx, dy);
		God.m_bgScreen2.scroll(dx, dy);
	}
}
