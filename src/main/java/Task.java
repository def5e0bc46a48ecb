import java.awt.Graphics;

//
//タスク（全タスクの基底クラス）
//
public class Task
{
	//
	//メンバ変数
	//
	public static Stage m_currentStage;		//実行中のステージ

	/**
	 * Stage.getTaskID2Task returns the first task with this ID.
	 */
	public int m_id;		//タスクID
	public int m_layer;		//スプライトスクリーンのレイヤ

	//
	//コンストラクタ
	//
	public Task(int id, int layer)
	{
		m_id = id;
		m_layer = layer;
	}

	//
	//実行（派生クラスで処理する）
	//
	public void execute()
	{
	}

	//
	//表示（派生クラスで処理する）
	//
	public void draw(Graphics g)
	{
	}
}
