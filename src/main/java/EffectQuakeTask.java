//
//クウェイクタスク（ゲーム内で開始するものはない）
//
public class EffectQuakeTask extends Task
{
	//
	//コンストラクタ
	//
	public EffectQuakeTask()
	{
		// Task ID 4 on layer 0, keeping Task's empty execute and draw.
		super(4, 0);
	}
}
