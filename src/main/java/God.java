/*
 * Holds the game's shared state in static fields and runs its frame loop. initialize builds the
 * back buffer, the pause image, the text screen, sound, the stage scheduler and the player task in
 * dependency order. It returns 1 on success or a distinct negative code for the step that failed.
 * start loops once per frame: it handles pause presses through the Controller flag array, then
 * runs either mainProcess or pauseProcess. It then sleeps out the rest of m_framerate milliseconds
 * and handles screenshot requests. Other code reaches the same state through these public statics;
 * getURL needs the constructor to have set m_rootPath.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;

public class God
{
	//--------------------------------------------------------------------------
	//シーン定数
	//--------------------------------------------------------------------------
	public static final int VERSION_MAJOR = 1;
	public static final int VERSION_MINOR = 6;

	//--------------------------------------------------------------------------
	public static final int SCREEN_WIDTH  = 256;	//スクリーンの幅
	/**
	 * The back buffer and pause image are created at this size, draw clears exactly this area, and
	 * both window-size fields start from these values.
	 */
	public static final int SCREEN_HEIGHT = 240;	//スクリーンの高さ

	public static final int TEXT_SCREEN_FONT_W = 8;		//テキストスクリーンフォントの幅
	public static final int TEXT_SCREEN_FONT_H = 8;		//テキストスクリーンフォントの高さ

	public static final int BG_SCREEN_CELL_W = 8;		//BGセルの幅
	public static final int BG_SCREEN_CELL_H = 8;		//BGセルの高さ

	//--------------------------------------------------------------------------
	//ステージ情報拡張定数
	//--------------------------------------------------------------------------
	public final static int STAGE_INFO_EX_CAME_SKY			= 0x00000001;	//空のステージに一回でも来ている
	/**
	 * Each constant is a distinct single bit (0x01 through 0x40), so any mix can be ORed into one
	 * int such as m_stageInfoEx without overlap.
	 */
	public final static int STAGE_INFO_EX_TRAP_CLIFF_CLEAR	= 0x00000002;	//落ちる岩のステージをクリアした
	public final static int STAGE_INFO_EX_RED_DRAGON_BATTLE	= 0x00000004;	//レッドドラゴン戦をした事がある
	public final static int STAGE_INFO_EX_CAME_CAVE			= 0x00000008;	//洞窟に行った事がある
	public final static int STAGE_INFO_EX_TRUE_ROUTE		= 0x00000010;	//トゥルールートをクリアした事がある
	public final static int STAGE_INFO_EX_ZAP				= 0x00000020;	//ザップと話した事がある
	public final static int STAGE_INFO_EX_TRUE_LAST_BOSS	= 0x00000040;	//真ラスボスが出現した事がある

	//--------------------------------------------------------------------------
	//ステージ情報拡張
	//--------------------------------------------------------------------------
	public static boolean m_cameSkyStage = false;			//一旦空のステージに行った事があるフラグ
	public static boolean m_trapCliffClear = false;			//落ちる岩のステージを突破しているフラグ
	public static boolean m_redDragonBattle = false;		//レッドドラゴンとの死闘を繰り広げたフラグ
	public static boolean m_cameCave= false;				//一旦洞窟に行った事があるフラグ
	public static boolean m_trueRoute = false;				//トゥルールートをクリアしている事があるフラグ
	public static boolean m_zap = false;					//ザップと語り合う事ができるフラグ
	public static boolean m_trueBossStart = false;			//真ラスボスが出現しているフラグ

	//--------------------------------------------------------------------------
	//メンバ変数
	//--------------------------------------------------------------------------
	public static ActionGame m_root;		//ルートインスタンス
	/**
	 * Set only by the constructor; until a God is constructed it is null and getURL would throw a
	 * NullPointerException.
	 */
	public static Class m_rootPath;
	public static MainScreen m_component;	//スクリーン（コンポーネントクラス）

	public static Image m_backImage;				//裏スクリーンイメージ
	/**
	 * The text screen is given this Graphics at initialize, and the pause code points it at the
	 * pause image only for the duration of one pause start.
	 */
	public static Graphics2D m_backGraphics;		//裏スクリーングラフィクス

	public static SpriteScreen	m_spriteScreen = new SpriteScreen();	//スプライトスクリーン
	public static TextScreen	m_textScreen = new TextScreen();		//テキストスクリーン

	public static BGScreen	m_bgScreen1 = new BGScreen();	//BGスクリーン１
	public static BGScreen	m_bgScreen2 = new BGScreen();	//BGスクリーン２
	public static BGScreen	m_bgScreen3 = new BGScreen();	//BGスクリーン３

	public static ScreenManager m_screenManager = new ScreenManager();	//スクリーンマネージャー

	/**
	 * Snapshot of the frame taken when pausing, with the PAUSE text baked in; pauseProcess copies
	 * it back every paused frame.
	 */
	public static Image m_pauseScreenImage;			//ポーズ用スクリーンイメージ

	public static Color m_backColor = new Color(0, 0, 0);					//背景色
	public static Dimension m_windowWH = new Dimension(SCREEN_WIDTH, SCREEN_HEIGHT);		//スクリーンサイズ（リアルタイム）
	/**
	 * Used as the paint extent only when m_drawMode is nonzero, in the paintImmediately calls.
	 */
	public static Dimension m_repaintWH = new Dimension(SCREEN_WIDTH, SCREEN_HEIGHT);	//再描画用のスクリーンサイズ

	public static StageScheduler m_stageScheduler = new StageScheduler();	//ステージスケジューラ
	public static Stage m_currentStage;				//現在のステージ

	public static SoundManager m_soundManager = new SoundManager();	//サウンドマネージャ

	public static Random m_random = new Random();

	public static int m_chromakey = 0xff00ff00;					//クロマキー色
	public static ChromakeyFilter m_chromakeyFilter;			//クロマキーフィルター
	/**
	 * Changing this or m_chromakey alone has no effect until setChromakey builds a new filter from
	 * both.
	 */
	public static int m_sneakBrightness = 255;					//クロマキー差し引き濃度（255が標準）
	public static boolean m_drawHitRectFlag = false;			//当たり範囲描画フラグ

	public static long m_nowTime;		//現在の時間
	/**
	 * Target milliseconds per frame used as the sleep budget in start; 17 gives about 59 frames a
	 * second, and the frame-rate keys clamp it to 1..100.
	 */
	public static int m_framerate = 17;	//フレームレート

	public static String m_specialString = new String();

	public static boolean m_demoRecord = false;		//デモを記録するフラグ

	/**
	 * 0 asks for repaint, which only queues a paint; any other value calls paintImmediately, which
	 * paints within the loop.
	 */
	public static int m_drawMode = 1;	//描画モード（０，１）
	/**
	 * draw skips BG screen 3 at level 1 or more and BG screen 2 at level 2; the detail keys toggle
	 * between 0 and 1 or 0 and 2.
	 */
	public static int m_drawDetailLevel = 0;	//描画詳細レベル

	public static EffectFadeInOutTask	 m_fadeInOut = new EffectFadeInOutTask();		//フェードイン・アウト
	public static EffectQuakeTask m_quake = new EffectQuakeTask();		//クウェイク
	public static EffectStretchScreenTask m_stretchScreen = new EffectStretchScreenTask();		//画面縮小拡大

	public static MyCharacterTask m_my;				//マイキャラタスク

	public static int m_myCount = 3;				//マイキャラの残機
	public static int m_workMyCount;				//ワーク版マイキャラ残機（死んだりコンテするとリセットされる）
	public static int m_myLifeFirstMax = 300;		//マイライフ初期値
	public static int m_attackPower = 10;			//マイキャラ攻撃力
	public static int m_continueCount = 3;			//コンティニューカウント
	public static int m_workContinueCount = 0;		//コンティニュー実行カウント

	public static int m_stageStartWait = 100;		//ステージ開始時のウェイト

	public static int m_startStage = 0;		//ルートから選んだスタートステージ

	public static int m_stageInfoEx = 0;		//ステージ情報拡張

	//
	//コンストラクタ
	//
	God()
	{
		// God's own Class object is stored, so getURL resolves names through
		// Class.getResource: a leading "/" is taken from the classpath root, anything else
		// relative to God's package.
		m_rootPath = this.getClass();
	}

	//
	//初期化
	//
	public static int initialize()
	{
		//裏スクリーンイメージの作成
		m_backImage = ImageManager.createOffscreenImage(SCREEN_WIDTH, SCREEN_HEIGHT, m_component);
		// Steps run in this order because later ones use earlier results, e.g. the text screen
		// draws into m_backGraphics; each failure returns its own code so the caller can tell
		// which step failed.
		if(m_backImage == null) return -1;

		//裏スクリーングラフィクス生成
		m_backGraphics = (Graphics2D)m_backImage.getGraphics();
		if(m_backGraphics == null) return -2;

		//ポーズ用スクリーンイメージの作成
		m_pauseScreenImage = ImageManager.createOffscreenImage(SCREEN_WIDTH, SCREEN_HEIGHT, m_component);
		if(m_pauseScreenImage == null) return -3;

		//テキストスクリーンの初期化
		if(m_textScreen.initialize("/images/text_font.png", TEXT_SCREEN_FONT_W, TEXT_SCREEN_FONT_H, m_backGraphics) != 1) return -4;

		//サウンドマネージャの初期化
		if(m_soundManager.initialize() == false) return -5;

		//ステージスケジューラの初期化
		if(m_stageScheduler.initialize() != 1) return -6;

		//マイキャラタスクの生成
		m_my = new MyCharacterTask();
		if(m_my == null) return -7;

		//フェードイン・アウトタスクの初期化
		m_fadeInOut.initialize();

		//各グローバル静的タスクの初期化
		m_stageScheduler.getCurrentStage().initialize();

		// The current stage is initialized last, after the scheduler's own initialize has
		// succeeded with 1.
		return 1;
	}

	//
	//URL取得
	//
	public static URL getURL(String fileName)
	{
		// Class.getResource returns null when no resource of that name is found.
		return m_rootPath.getResource(fileName);
	}

	//
	//クロマキー設定
	//
	public static void setChromakey(int brightness)
	{
		m_sneakBrightness = brightness;
		// A new filter is built on each call, capturing the chromakey and brightness current at
		// that moment.
		m_chromakeyFilter = new ChromakeyFilter(m_chromakey, m_sneakBrightness);
	}

	//
	//パワーアップ
	//
	public static void powerup(int flags)
	{
		//宝物系
		if((flags & 0x0001) != 0)		m_my.m_itemDataSet.add(ItemData.ID.TREASURE_BELL,			1, ItemData.Type.TOOL);
		// Each set bit adds one item, tested in the order written, so 0x4000 is added before
		// 0x0800; e.g. flags 0x0041 add TREASURE_BELL as a tool and SKY_BOOTS as a weapon, and
		// m_my must already exist.
		if((flags & 0x0002) != 0)		m_my.m_itemDataSet.add(ItemData.ID.TREASURE_LOOKING_GLASS,	1, ItemData.Type.TOOL);

		//ツール系
		if((flags & 0x0004) != 0)		m_my.m_itemDataSet.add(ItemData.ID.TIME_INCREASE,			1, ItemData.Type.TOOL);
		if((flags & 0x0008) != 0)		m_my.m_itemDataSet.add(ItemData.ID.DOOR_INDICATOR_SCROLL,	1, ItemData.Type.TOOL);

		if((flags & 0x0010) != 0)		m_my.m_itemDataSet.add(ItemData.ID.RESIST_FIRE,				1, ItemData.Type.TOOL);
		if((flags & 0x0020) != 0)		m_my.m_itemDataSet.add(ItemData.ID.RESIST_THUNDER,			1, ItemData.Type.TOOL);

		if((flags & 0x0040) != 0)		m_my.m_itemDataSet.add(ItemData.ID.SKY_BOOTS,				1, ItemData.Type.WEAPON);
		if((flags & 0x0080) != 0)		m_my.m_itemDataSet.add(ItemData.ID.HYPER_GAUNTLET,			1, ItemData.Type.WEAPON);
		if((flags & 0x0100) != 0)		m_my.m_itemDataSet.add(ItemData.ID.HYPER_SHIELD,			1, ItemData.Type.WEAPON);
		if((flags & 0x0200) != 0)		m_my.m_itemDataSet.add(ItemData.ID.HYPER_SWORD,				1, ItemData.Type.WEAPON);
		if((flags & 0x0400) != 0)		m_my.m_itemDataSet.add(ItemData.ID.HYPER_HELMET,			1, ItemData.Type.WEAPON);

		if((flags & 0x4000) != 0)		m_my.m_itemDataSet.add(ItemData.ID.SANITIZE,				1, ItemData.Type.TOOL);

		if((flags & 0x0800) != 0)		m_my.m_itemDataSet.add(ItemData.ID.HYPER_ARMOR,				1, ItemData.Type.WEAPON);

		if((flags & 0x1000) != 0)		m_my.m_itemDataSet.add(ItemData.ID.RESIST_CURSE,			1, ItemData.Type.TOOL);
		if((flags & 0x2000) != 0)		m_my.m_itemDataSet.add(ItemData.ID.RESIST_CURSE2,			1, ItemData.Type.TOOL);

		//仮に強化
		m_my.powerup();

		//取得アイテムのフラッシュ設定
		for(int i = 0; i < m_my.m_itemDataSet.size(); i++)
		{
			// Every item in the set is marked to flash, including ones held before this call, not
			// just those just added.
			ItemData id = m_my.m_itemDataSet.get(i);
			id.m_flash = 1;
		}
	}

	//
	//キャラクタータスクの全イメージをフラッシュ
	//
	public static void flushAllCharacterImage()
	{
		//キャラクタータスクの画像フラッシュ
		FireBallTask.flushAnimationImage();
		WilowispTask.flushAnimationImage();
		FireTask.flushAnimationImage();
		SkullTask.flushAnimationImage();
		MultiWaySwordTask.flushAnimationImage();
		ThunderBallTask.flushAnimationImage();
		EffectMirrorTask.flushAnimationImage();
	}

	//
	//表示
	//
	public static void draw()
	{
		//裏画面のクリア
		m_backGraphics.setColor(m_backColor);
		// Layers are painted back to front over the cleared buffer, so each later sprite layer, BG
		// screen or text covers earlier ones, and the fade runs last over everything.
		m_backGraphics.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);

		//スプライトスクリーンのレイヤ３を表示
		m_spriteScreen.draw(3);

		//BGスクリーン３表示（背景）
		if(m_drawDetailLevel < 1) m_bgScreen3.draw();

		//スプライトスクリーンのレイヤ２を表示
		m_spriteScreen.draw(2);

		//BGスクリーン２表示（背景）
		if(m_drawDetailLevel < 2) m_bgScreen2.draw();

		//スプライトスクリーンのレイヤ１を表示
		m_spriteScreen.draw(1);

		//BGスクリーン１表示（地形）
		m_bgScreen1.draw();

		//スプライトスクリーンのレイヤ０を表示
		m_spriteScreen.draw(0);

		//テキストスクリーン表示（ステータス）
		m_textScreen.draw();

		//フェードイン・アウト実行
		m_fadeInOut.execute();
	}

	//
	//スタート
	//
	public void start() throws InterruptedException
	{
		// The loop ends only when mainProcess returns 0.
		while(true)
		{
			// Any exception, including an interrupt during the sleep, skips the rest of that
			// frame, so the sleep and screenshot check are lost for it, and the loop goes on.
			try
			{
				//現在時間更新
				m_nowTime = System.currentTimeMillis();

				//ポーズ開始処理
				if(Controller.m_pause[0] == true && Controller.m_pause[1] == false)
				{
					// m_pause[1] marks the press as handled, so one press calls startPauseProcess
					// once; m_pause[2] holds whether the game is paused.
					Controller.m_pause[1] = true;
					startPauseProcess();
				}

				//ポーズチェック
				if(Controller.m_pause[2] == false)
				{
					//メイン処理（ returnが0の場合は終了する ）
					if(mainProcess() == 0) break;
				}
				else
				{
					//ポーズ中の処理
					pauseProcess();
				}

				//フレームレートに応じた時間停止
				long workTime = (System.currentTimeMillis() - m_nowTime);
				// If the frame's work took longer than the budget, no sleep happens; with
				// m_framerate 17, work of 5 ms sleeps 12 ms, and work of 20 ms gives -3 and no
				// sleep.
				if(m_framerate - workTime >= 0)
				{
					Thread.sleep(m_framerate - workTime);
				}

				//スクリーンショット処理
				screenShotProcess();
			}
			catch(Exception e)
			{
				//例外は無視してループを継続
			}
		}
	}

	//
	//ポーズ開始処理
	//
	private void startPauseProcess()
	{
		//デモ記録中はデモキーを保存
		if(m_demoRecord == true)
		{
			// The recorded keys are saved under this fixed name in the working directory each time
			// pause is pressed while recording, before the normal pause handling below.
			String write_demo_name = "save_demo.demo";
			System.out.printf("Record demo [%s]\n", write_demo_name);
			m_stageScheduler.getCurrentStage().saveDemoKey(write_demo_name);
		}
		// During demo playback a pause press ends the demo instead of pausing: it clears the
		// press, then either zeroes the remaining time of the task with ID 15 or starts a 30-step
		// fade-out whose event asks for stage 2; on ENDING2 nothing else happens.
		if(m_stageScheduler.m_demoInfo.m_demoOn == true)
		{
			//ポーズの一発キャンセル
			Controller.m_pause[0] = false;

			//ENDING2ステージでは終了
			if(m_stageScheduler.m_currentStage.m_id == Stage.ID.ENDING2) return;

			//デモモニタタスクの残り時間をなし
			DemoMonitorTask demo_monitor_task = (DemoMonitorTask)m_stageScheduler.getCurrentStage().getTaskID2Task(15);
			if(demo_monitor_task != null)
			{
				//デモモニタタスクの残り時間更新
				demo_monitor_task.m_workDemoTerminateCount = 0;
			}
			else
			{
				//フェードアウトイベントの設定
				m_fadeInOut.setMode(false, 30);

				DemoNextStageTask demo_next_stage_task = new DemoNextStageTask();
				demo_next_stage_task.m_hopeNextStage = 2;
				m_fadeInOut.m_event = demo_next_stage_task;
			}
			return;
		}

		//ポーズディスエーブル中は終了
		if(Controller.m_pauseDisable == true) return;

		//ポーズ処理
		if(Controller.m_pause[2] == false)
		{
			//ポーズフラグの設定
			Controller.m_pause[2] = true;

			//ポーズSE鳴動
			if(m_soundManager.m_enableSystem == true)
			{
				// The pause sound plays only with system sound on; only the BGM is paused, and
				// effects already playing continue.
				m_soundManager.play(SoundItem.ID.PAUSE);

				//BGMだけ停止させる（SEは停止させない）
				if(m_soundManager.m_enableBGM == true) m_soundManager.pauseBGM();
			}

			//スクリーンの描画
			draw();

			//フェードイン・アウトの設定
			m_fadeInOut.fadeInOut(100);

			//ポーズ用スクリーンイメージに背景を描画
			Graphics pauseGraphics = m_pauseScreenImage.getGraphics();
			// draw has just rendered the current frame into the back buffer, so this copies the
			// frozen game view into the pause image.
			pauseGraphics.drawImage(m_backImage, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, m_component);

			//PAUSEメッセージの位置
			int pauseMessageX = 112;
			int pauseMessageY = 108;
			int pauseStageNameY = 140;
			// With the looking-glass treasure held, the treasure view is drawn first, and PAUSE
			// moves up to y 36 and the stage name down to y 176.
			if(m_my.m_itemDataSet.isID(ItemData.ID.TREASURE_LOOKING_GLASS) == true)
			{
				//透視能力の宝箱描画
				TreasureLookingGlassTask tlg = new TreasureLookingGlassTask();
				tlg.draw(pauseGraphics);

				//文字の位置を移動
				pauseMessageX = 112;
				pauseMessageY = 36;
				pauseStageNameY = 176;
			}

			//PAUSEメッセージを表示
			m_textScreen.m_screen = pauseGraphics;
			// The text screen targets the pause image here, so both texts end up in the snapshot
			// rather than in the per-frame back buffer.
			m_textScreen.add(TextScreen.ID_PAUSE, new Point(pauseMessageX, pauseMessageY), "PAUSE");
			m_textScreen.draw(TextScreen.ID_PAUSE);

			//ステージ名を描画
			m_textScreen.add(TextScreen.ID_PAUSE_STAGE_NAME, new Point(0, pauseStageNameY), Task.m_currentStage.m_stageName);
			TextScreenItem item = m_textScreen.getID(TextScreen.ID_PAUSE_STAGE_NAME);
			// Centres the name: with a pixel width of 80, x = (256 - 80) / 2 = 88.
			item.m_drawXY.x = (SCREEN_WIDTH - item.getPixelSize()) / 2;
			m_textScreen.draw(TextScreen.ID_PAUSE_STAGE_NAME);

			// Restored so that normal frames draw text into the back buffer again.
			m_textScreen.m_screen = m_backGraphics;
		}
		else
		{
			//PAUSEメッセージを削除
			m_textScreen.removeID(TextScreen.ID_PAUSE);
			// Unpausing removes both pause texts, clears the paused flag and resumes BGM only if
			// both system sound and BGM are on.
			m_textScreen.removeID(TextScreen.ID_PAUSE_STAGE_NAME);

			//ポーズフラグの設定
			Controller.m_pause[2] = false;

			//ポーズ解除
			if(m_soundManager.m_enableSystem == true)
			{
				//BGMの再生再開
				if(m_soundManager.m_enableBGM == true) m_soundManager.startBGM();
			}
		}
	}

	//
	//ポーズ中の処理
	//
	private void pauseProcess()
	{
		//ポーズ用画像を再描画
		m_backGraphics.drawImage(m_pauseScreenImage, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT, m_component);

		//画面を再描画
		m_component.m_drawEnable = true;
		// The scheduler is not run while paused, so the game stays frozen and only the snapshot is
		// shown.
		if(God.m_drawMode == 0) m_component.repaint();
		else					m_component.paintImmediately(0,  0, God.m_repaintWH.width, God.m_repaintWH.height);
	}

	//
	//メイン処理
	//
	private int mainProcess()
	{
		//ステージスケジューラ実行
		int schedulerReturn = m_stageScheduler.execute();

		//ステージスケジューラの戻り値が１以外の場合は終了する
		if(schedulerReturn != 1) return 0;

		//スクリーンの描画
		draw();

		//スペシャル処理
		specialProcess();

		//フェードイン・アウトが発生していて
		//ドローリクエストが立っていない場合はリターン
		if(m_fadeInOut.m_start == true && m_fadeInOut.m_drawRequest == false) return 1;

		//その他の描画要求処理
		m_fadeInOut.m_drawRequest = false;

		//画面を再描画
		m_component.m_drawEnable = true;
		// This point is reached only when no fade is running or the fade asked for a draw, so
		// quake and stretch run only on frames that are painted.
		m_quake.execute();
		m_stretchScreen.execute();
		if(God.m_drawMode == 0) m_component.repaint();
		else					m_component.paintImmediately(0,  0, God.m_repaintWH.width, God.m_repaintWH.height);
		m_component.m_drawEnable = false;

		//リターン
		return 1;
	}

	//
	//スペシャル処理
	//
	private void specialProcess()
	{
		// Debug text goes onto the back buffer after draw, so it shows on this frame, and only
		// while the frame-rate key is held.
		Graphics screen = m_backGraphics;

		//フレームレート変更
		if(SpecialKey.m_frameChanging[0] == true)
		{
			//文字色変更
			screen.setColor(Color.BLUE);

			if(SpecialKey.m_frameChanging[1] == false)
			{
				// Bit 1 lowers and bit 2 raises the rate by one per press, with m_frameChanging[1]
				// blocking repeats; from 17, bit 1 gives 16, and both bits together leave it at
				// 17.
				if((SpecialKey.m_status & 1) == 1)
				{
					m_framerate--;
					if(m_framerate < 1) m_framerate = 1;
					m_specialString = String.format("framerate:%d", m_framerate);
					SpecialKey.m_frameChanging[1] = true;
				}
				if((SpecialKey.m_status & 2) == 2)
				{
					m_framerate++;
					if(m_framerate > 100) m_framerate = 100;
					m_specialString = String.format("framerate:%d", m_framerate);
					SpecialKey.m_frameChanging[1] = true;
				}
			}

			// Drawn at baseline y 12 in blue.
			screen.drawString(m_specialString, 0, 12);
		}

		//描画詳細デテイル１変更
		if(SpecialKey.m_drawDetailLevelDown1[0] == true && SpecialKey.m_drawDetailLevelDown1[1] == false)
		{
			//設定
			m_drawDetailLevel = (m_drawDetailLevel != 0) ? 0 : 1;

			//多重処理防止フラグ
			SpecialKey.m_drawDetailLevelDown1[1] = true;
		}

		//描画詳細デテイル２変更
		if(SpecialKey.m_drawDetailLevelDown2[0] == true && SpecialKey.m_drawDetailLevelDown2[1] == false)
		{
			//設定
			m_drawDetailLevel = (m_drawDetailLevel != 0) ? 0 : 2;

			//多重処理防止フラグ
			SpecialKey.m_drawDetailLevelDown2[1] = true;
		}

		//サウンドBGM切り替え
		if(SpecialKey.m_soundBGM[0] == true && SpecialKey.m_soundBGM[1] == false)
		{
			//多重処理防止フラグ
			SpecialKey.m_soundBGM[1] = true;

			// BGM is paused or started immediately, because the toggle's effect would otherwise
			// wait for the next BGM request.
			m_soundManager.m_enableBGM = !m_soundManager.m_enableBGM;

			//音声を止めている場合だけ例外的にここで音声を停止する
			if(m_soundManager.m_enableBGM == false) m_soundManager.pauseBGM();
			else									m_soundManager.startBGM();
		}

		//サウンド全部切り替え
		if(SpecialKey.m_soundAll[0] == true && SpecialKey.m_soundAll[1] == false)
		{
			//多重処理防止フラグ
			SpecialKey.m_soundAll[1] = true;

			m_soundManager.m_enableSystem = !m_soundManager.m_enableSystem;

			// Turning system sound off stops everything playing now; turning it back on restarts
			// nothing here.
			if(m_soundManager.m_enableSystem == false)
			{
				m_soundManager.stopAll();
			}
		}
	}

	//
	//スクリーンショット処理
	//
	private void screenShotProcess()
	{
		//スクリーンショット実行
		if(SpecialKey.m_screenshot[0] == true && SpecialKey.m_screenshot[1] == false)
		{
			//時間を取得
			Calendar	calendar = Calendar.getInstance();
			int year        = calendar.get(Calendar.YEAR);
			// Calendar.MONTH counts from 0, hence the +1.
			int month       = calendar.get(Calendar.MONTH) + 1;
			int day         = calendar.get(Calendar.DATE);
			int hour        = calendar.get(Calendar.HOUR_OF_DAY);
			int minute      = calendar.get(Calendar.MINUTE);
			int second      = calendar.get(Calendar.SECOND);
			int millisecond = calendar.get(Calendar.MILLISECOND);

			//スクリーンショット実行
			String file_dir = ".\\shot\\";
			// Fields are zero-padded from year down to milliseconds, so names sort by time, and
			// two shots within the same millisecond would get the same name.
			String file_name = String.format("screen%04d.%02d.%02d-%02d.%02d.%02d_%03d.png", year, month, day, hour, minute, second, millisecond);
			ScreenshotManager.createScreenShot(file_dir, file_name);
			System.out.printf("screenshot [%s%s]\n", file_dir, file_name);

			//多重スクリーンショット防止フラグの設定
			SpecialKey.m_screenshot[1] = true;
		}
	}
}
