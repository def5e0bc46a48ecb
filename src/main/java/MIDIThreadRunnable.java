//
//MIDIスレッド（ループ再生用）
//
class MIDIThreadRunnable implements Runnable
{
	//
	//メンバ変数
	//
	public static SoundItem m_item;		//MIDIサウンドアイテムインスタンス
	/**
	 * All fields are static and shared with other threads. SoundItem sets them under the class
	 * lock, and the thread takes m_command under it, so a command set meanwhile waits for the
	 * next pass.
	 */
	public static volatile boolean m_terminate = false;	//終了済みフラグ
	public static volatile int m_command = 0;			//コマンド  0(なし) 1(ループ再生) 2(停止)
	public static int m_loopCount = 0;		//ループカウント（シーケンサのsetLoopCountに渡す値）

	//
	//コンストラクタ
	//
	public MIDIThreadRunnable()
	{
	}

	//
	//スレッド
	//
	public void run()
	{
		while(!m_terminate)
		{
			//コマンドの確認
			if(m_command == 0)
			{
				//コマンドなしの場合は処理待ち
				try { Thread.sleep(100); } catch(Exception e) { }
				continue;
			}
			//コマンドの取り出し
			int command;
			synchronized(MIDIThreadRunnable.class) { command = m_command; m_command = 0; }
			// A command with no item is dropped.
			if(m_item == null)
			{
				continue;
			}

			//ループ再生
			if(command == 1)
			{
				//MIDIサウンド停止
				m_item.m_midiSequencer.stop();
				m_item.m_midiPlay = false;

				//停止確認
				while(m_item.m_midiSequencer.isRunning()) { try { Thread.sleep(100); } catch(Exception e) {} }

				//MIDIシーケンスが存在しない場合は終了
				if(m_item.m_midiSequence == null)
				{
					continue;
				}

				//再生準備
				try
				{
					//シーケンサの設定
					m_item.m_midiSequencer.setSequence(m_item.m_midiSequence);
					// Playback starts at m_startSeekPoint, in microseconds.
					m_item.m_midiSequencer.setMicrosecondPosition(m_item.m_startSeekPoint);

					//ループ回数設定
					m_item.m_midiSequencer.setLoopCount(m_loopCount);

					//MIDIサウンドを再生
					m_item.m_midiSequencer.start();

					//再生中設定
					m_item.m_midiPlay = true;
				}
				catch(Exception e)
				{
					System.out.printf("MIDI sequencer play error...\n");
				}
			}

			//停止
			if(command == 2)
			{
				//MIDIサウンド停止
				m_item.m_midiSequencer.stop();
				m_item.m_midiPlay = false;
			}
		}
	}
}
