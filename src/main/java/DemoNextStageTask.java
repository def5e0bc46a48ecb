//
//次のステージを要求するタスク（フェードアウトのイベントに使う）
//
public class DemoNextStageTask extends Task
{
	//
	//メンバ変数
	//
	public int m_hopeNextStage = 0;		//希望する次のステージ番号（１から）

	//
	//コンストラクタ
	//
	public DemoNextStageTask()
	{
		super(16, 0);
	}

	//
	//実行
	//
	public void execute()
	{
		// Runs as the fade-out's end event; StageScheduler.execute picks up the number on its next
		// call.
		God.m_stageScheduler.m_nextStage = m_hopeNextStage;
	}
}
