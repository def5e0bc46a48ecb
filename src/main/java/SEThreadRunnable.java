import java.util.Vector;

//
//効果音スレッド
//
class SEThreadRunnable implements Runnable
{
	//
	//メンバ変数
	//
	public static Vector<SEThreadItem> m_items = new Vector<SEThreadItem>();		//スレッアイテムのリスト
	/**
	 * A nonzero m_allCommand takes priority over single items and empties the items queued
	 * before it.
	 */
	public static volatile int m_allCommand = 0;				//全アイテムに対して行うコマンド（ 0(無し), 2(STOP) ）
	public static volatile boolean m_terminate = false;		//スレッド終了フラグ

	//
	//コンストラクタ
	//
	public SEThreadRunnable()
	{
	}

	//
	//スレッド
	//
	public void run()
	{
		while(!m_terminate)
		{
			//スレアイテムが存在しない場合は処理待ち
			if(m_items.size() == 0 && m_allCommand == 0)
			{
				try { Thread.sleep(16); } catch(Exception e) { }
				continue;
			}

			//全コマンド実行
			if(m_allCommand != 0)
			{
				// The command is taken before the items are counted, so a stop or an item that
				// arrives meanwhile is handled in this pass or the next, not lost.
				int allCommand = m_allCommand;
				m_allCommand = 0;
				int n = m_items.size();
				for(int i = 0; i < n; i++)
				{
					SEThreadItem item = m_items.get(i);
					// An item without an audio clip is skipped.
					if(item.m_item.m_audioClip == null) continue;
					if(allCommand == 2) item.m_item.m_audioClip.stop();
				}
				m_items.subList(0, n).clear();
				continue;
			}

			//先頭の一つを取り出し
			SEThreadItem item = m_items.get(0);

			//PLAYコマンド実行
			if(item.m_command == 1)
			{
				if(item.m_item.m_audioClip != null) item.m_item.m_audioClip.play();
			}

			//STOPコマンド実行
			if(item.m_command == 2)
			{
				if(item.m_item.m_audioClip != null) item.m_item.m_audioClip.stop();
			}

			//スレッアイテムを削除
			m_items.remove(item);
		}
	}
}
