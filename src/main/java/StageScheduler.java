//
//ステージスケジューラ
//
public class StageScheduler
{
	//
	//メンバ変数
	//
	public Stage m_currentStage;					//現在のステージ
	public DemoInfo m_demoInfo = new DemoInfo();	//デモ情報
	public int m_nextStage = 0;						//次のステージ番号（０は要求なし）

	//
	//初期化（スタートステージの生成、無いステージ番号は-1）
	//
	public int initialize()
	{
		// A start stage of 0 means stage 1; the numbers map 1 to DEMO, 2 to FIRST and 3 to
		// ENDING2.
		return createStage((God.m_startStage == 0) ? 1 : God.m_startStage) ? 1 : -1;
	}

	//
	//現在のステージ取得
	//
	public Stage getCurrentStage()
	{
		return m_currentStage;
	}

	//
	//実行（最後のステージを過ぎたら０）
	//
	public int execute()
	{
		//次のステージの要求
		if(m_nextStage != 0)
		{
			// A number past the last stage, such as 99, returns 0 and leaves m_nextStage set.
			if(createStage(m_nextStage) == false) return 0;
			m_nextStage = 0;
			m_currentStage.initialize();
			// Reset after building the new stage so that a finished fade-out and its event do not
			// carry over.
			God.m_fadeInOut.initialize();
		}

		//ステージ実行
		m_currentStage.execute();
		return 1;
	}

	//
	//ステージ生成（番号は１から）
	//
	private boolean createStage(int stageNumber)
	{
		if(stageNumber < 1 || stageNumber > Stage.ID.values().length) return false;
		m_currentStage = new Stage(Stage.ID.values()[stageNumber - 1]);
		Task.m_currentStage = m_currentStage;
		return true;
	}
}
