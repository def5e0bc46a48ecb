//
//効果音リスト用スレッアイテムクラス
//
class SEThreadItem
{
	//
	//メンバ変数
	//
	SoundItem m_item = null;	//サウンドアイテム
	/**
	 * The command is fixed when the item is queued.
	 */
	int m_command = 0;			//コマンド（ 0(無し), 1(PLAY), 2(STOP) ）

	//
	//コンストラクタ
	//
	SEThreadItem(SoundItem item, int command)
	{
		m_item = item;
		m_command = command;
	}
}
