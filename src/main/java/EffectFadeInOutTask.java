/*
 * Fades the back buffer to or from black over a set number of frames. setMode arms a fade, each
 * execute steps the overlay level and paints it, and the final step runs the stored event once.
 * The event is cleared before it runs, so the event itself may store a new one.
 */
import java.awt.Color;

//
//フェードイン・アウトタスク
//
public class EffectFadeInOutTask extends Task
{
	//
	//メンバ変数
	//
	public int m_level = 0;					//黒の濃さ（０～２５５）
	public boolean m_start = false;			//フェード中フラグ（フェードアウト後は暗いまま）
	public boolean m_drawRequest = false;	//描画要求フラグ
	public Task m_event;					//フェード終了時に一度だけ実行するイベント

	private boolean m_fadeIn;		//フェードインならtrue
	private int m_frames;			//フェードのフレーム数
	private int m_count;			//経過フレーム数

	//
	//コンストラクタ
	//
	public EffectFadeInOutTask()
	{
		super(3, 0);
	}

	//
	//初期化（フェードなし、イベントなし）
	//
	public void initialize()
	{
		m_level = 0;
		m_start = false;
		m_event = null;
	}

	//
	//モード設定
	//
	public void setMode(boolean fadeIn, int frames)
	{
		m_fadeIn = fadeIn;
		m_frames = frames;
		m_count = 0;
		m_start = true;
	}

	//
	//実行
	//
	public void execute()
	{
		//フェード中でなければ終了
		if(m_start == false || m_count >= m_frames) return;

		//一段階進めて描画
		m_count++;
		// Over 30 frames, step 15 gives 255 * 15 / 30 = 127 in either direction; a fade-out ends
		// at 255 and a fade-in ends at 0.
		m_level = 255 * (m_fadeIn ? m_frames - m_count : m_count) / m_frames;
		fadeInOut(m_level);
		m_drawRequest = true;
		if(m_count < m_frames) return;

		//フェード終了（フェードインだけ解除）
		if(m_fadeIn == true) m_start = false;
		Task event = m_event;
		m_event = null;
		if(event != null) event.execute();
	}

	//
	//指定の濃さで裏画面を暗くする
	//
	public void fadeInOut(int level)
	{
		God.m_backGraphics.setColor(new Color(0, 0, 0, level));
		God.m_backGraphics.fillRect(0, 0, God.SCREEN_WIDTH, God.SCREEN_HEIGHT);
	}
}
