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
	 * A nonzero m_allCommand takes priority over single items and empties the whole queue.
	 */
	public static int m_allCommand = 0;				//全アイテムに対して行うコマンド（ 0(無し), 2(STOP) ）
	public static boolean m_terminate = false;		//スレッド終了フラグ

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
				for(int i = 0; i < m_items.size(); i++)
				{
					SEThreadItem item = m_items.get(i);
					// An item without an audio clip ends the thread's run method entirely, not
					// just this item.
					if(item.m_item.m_audioClip == null) return;
					if(m_allCommand == 2) item.m_item.m_audioClip.stop();
				}
				m_items.clear();
				m_allCommand = 0;
				continue;
			}

			//最後尾の一つを取り出し
			int last = m_items.size() - 1;
			SEThreadItem item = m_items.get(last);

			//PLAYコマンド実行
			if(item.m_command == 1)
			{
				if(item.m_item.m_audioClip == null) return;
				item.m_item.m_audioClip.play();
			}

			//STOPコマンド実行
			if(item.m_command == 2)
			{
				if(item.m_item.m_audioClip == null) return;
				item.m_item.m_audioClip.stop();
			}

			//スレッアイテムを削除
			m_items.remove(item);
		}
	}
}
