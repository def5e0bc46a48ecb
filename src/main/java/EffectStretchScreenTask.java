//
//画面縮小拡大タスク（ゲーム内で開始するものはない）
//
public class EffectStretchScreenTask extends Task
{
	//
	//コンストラクタ
	//
	public EffectStretchScreenTask()
	{
		// Registers as task ID 5 on layer 0; nothing overrides execute or draw.
		super(5, 0);
	}
}
