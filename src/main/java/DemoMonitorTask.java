//
//デモモニタタスク（デモの残り時間を監視する）
//
public class DemoMonitorTask extends Task
{
	//
	//メンバ変数
	//
	public int m_workDemoTerminateCount;	//デモ終了までの残りフレーム数
	private boolean m_terminate = false;	//終了処理済みフラグ

	//
	//コンストラクタ
	//
	public DemoMonitorTask(int terminateCount)
	{
		super(15, 0);
		m_workDemoTerminateCount = terminateCount;
	}

	//
	//実行
	//
	public void execute()
	{
		if(m_workDemoTerminateCount > 0) m_workDemoTerminateCount--;
		// The fade and stage request run once only, even though execute keeps being called after
		// the count reaches zero.
		if(m_workDemoTerminateCount > 0 || m_terminate == true) return;
		m_terminate = true;

		//フェードアウト後に次のステージへ
		God.m_fadeInOut.setMode(false, 30);
		DemoNextStageTask demo_next_stage_task = new DemoNextStageTask();
		// Stage numbers start at 1, so ordinal + 2 is the following stage: DEMO (0) asks for 2,
		// and ENDING2 (2) asks for 4, which makes StageScheduler.execute return 0.
		demo_next_stage_task.m_hopeNextStage = Task.m_currentStage.m_id.ordinal() + 2;
		God.m_fadeInOut.m_event = demo_next_stage_task;
	}
}
