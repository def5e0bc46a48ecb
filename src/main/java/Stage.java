/*
 * A stage is a task list run in order every frame. initialize sets the demo flag, clears the list
 * and builds the stage. ENDING2 gets a centred title and a 180-frame timer. DEMO and FIRST load
 * three map layers, place the player, reset scrolling and start music, and DEMO also adds a timer
 * as long as its key file. execute publishes the stage, picks the frame's key bits and runs every
 * task.
 */
import java.awt.Point;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;

//
//ステージ（タスクのリスト）
//
public class Stage extends ArrayList<Task>
{
	//
	//ステージID（ステージ番号Nは values()[N - 1]）
	//
	public enum ID
	{
		DEMO,
		FIRST,
		ENDING2,
	}

	//
	//メンバ変数
	//
	public ID m_id;				//ステージID
	public String m_stageName;	//ステージ名
	public ArrayList<Integer> m_demoKey = new ArrayList<Integer>();	//フレームごとのキー（デモ再生・記録）
	private int m_demoKeyIndex = 0;		//デモキーの再生位置

	//
	//コンストラクタ
	//
	public Stage(ID id)
	{
		m_id = id;
		m_stageName = (id == ID.ENDING2) ? "ENDING" : "FIRST STAGE";
	}

	//
	//初期化
	//
	public void initialize()
	{
		// Every stage except FIRST counts as a demo, ENDING2 included, so keyboard input is
		// ignored there.
		God.m_stageScheduler.m_demoInfo.m_demoOn = (m_id != ID.FIRST);
		clear();

		//エンディング（ステージ名を中央に表示して数秒で終わる）
		if(m_id == ID.ENDING2)
		{
			God.m_textScreen.add(TextScreen.ID_STAGE_NAME, new Point(0, 116), m_stageName);
			TextScreenItem item = God.m_textScreen.getID(TextScreen.ID_STAGE_NAME);
			// With an 8-pixel font on a 256-pixel screen, "ENDING" lands at x = (256 - 48) / 2 =
			// 104.
			item.m_drawXY.x = (God.SCREEN_WIDTH - item.getPixelSize()) / 2;
			add(new DemoMonitorTask(180));
			God.m_soundManager.play(SoundItem.ID.STAGE_ENDING2);
			return;
		}

		//FIRSTのマップ
		God.m_bgScreen1.initialize("/maps/first_bg1.txt", "/images/bg_cell.png");
		God.m_bgScreen2.initialize("/maps/first_bg2.txt", "/images/bg_cell.png");
		God.m_bgScreen3.initialize("/maps/first_bg3.txt", "/images/bg_cell.png");

		//マイキャラの配置
		God.m_my.m_XY.setLocation(64, 208);
		God.m_my.m_status = 0x10000000;
		God.m_my.m_speedY = 0;
		add(God.m_my);

		//スクロールのリセット
		ScrollMonitorTask scroll_monitor_task = new ScrollMonitorTask();
		add(scroll_monitor_task);
		scroll_monitor_task.setScrollPosX(0);
		scroll_monitor_task.setScrollPosY(0);

		//デモはデモキーの長さだけ
		if(m_id == ID.DEMO)
		{
			loadDemoKey("/demo/demo.demo");
			add(new DemoMonitorTask(m_demoKey.size()));
		}
		God.m_soundManager.play(SoundItem.ID.STAGE_FIRST);
	}

	//
	//実行
	//
	public void execute()
	{
		Task.m_currentStage = this;

		//このフレームのキー（デモ中はデモキー、記録中はキーを記録）
		if(God.m_stageScheduler.m_demoInfo.m_demoOn == true)
		{
			// Past the last recorded key the demo feeds 0, meaning no keys, until its monitor ends
			// it.
			Controller.m_workStatus = (m_demoKeyIndex < m_demoKey.size()) ? m_demoKey.get(m_demoKeyIndex++) : 0;
		}
		else
		{
			Controller.m_workStatus = Controller.m_status;
			// Records the raw keyboard word once per execute call.
			if(God.m_demoRecord == true) m_demoKey.add(Controller.m_status);
		}

		//タスク実行
		for(int i = 0; i < size(); i++) get(i).execute();
	}

	//
	//タスクID検索（無い場合はnull）
	//
	public Task getTaskID2Task(int id)
	{
		for(Task task : this)
		{
			if(task.m_id == id) return task;
		}
		return null;
	}

	//
	//デモキー読み込み（１行に１フレームのキー。無い場合は空）
	//
	private void loadDemoKey(String fileName)
	{
		try(InputStream in = God.getURL(fileName).openStream())
		{
			for(String line : new String(in.readAllBytes()).split("\r?\n"))
			{
				// A line that is not a number throws and ends loading, keeping the keys read so
				// far.
				if(line.isBlank() == false) m_demoKey.add(Integer.valueOf(line.trim()));
			}
		}
		catch(Exception e)
		{
			//デモキーが無い場合はデモがすぐに終わる
		}
	}

	//
	//デモキー保存（１行に１フレームのキー）
	//
	public void saveDemoKey(String fileName)
	{
		try(PrintWriter out = new PrintWriter(fileName))
		{
			for(int key : m_demoKey) out.println(key);
		}
		catch(Exception e)
		{
			System.out.printf("File write error[%s]\n", fileName);
		}
	}
}
