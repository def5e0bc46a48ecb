/*
 * Creates the game window and runs the game: the constructor registers the frame and a MainScreen
 * with God and attaches both key listeners, while main copies command-line options into God's
 * settings, runs God.initialize, exits with status 1 unless it returns 1, applies power-up flags
 * only after that, and calls god.start.
 */
import javax.swing.JFrame;

//
//アクションゲーム（ルート。窓を作ってゲームを開始する）
//
public class ActionGame extends JFrame
{
	//
	//コンストラクタ（窓の作成）
	//
	public ActionGame()
	{
		super(String.format("ActionGame ver.%d.%d", God.VERSION_MAJOR, God.VERSION_MINOR));
		God.m_root = this;
		God.m_component = new MainScreen();
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setResizable(false);
		add(God.m_component);
		addKeyListener(new Controller());
		addKeyListener(new SpecialKey());
		pack();
		setVisible(true);
	}

	//
	//メイン（オプション: -stage N, -record, -bgm, -powerup FLAGS）
	//
	public static void main(String[] args) throws Exception
	{
		God god = new God();
		new ActionGame();

		//オプション
		Integer powerupFlags = null;
		for(int i = 0; i < args.length; i++)
		{
			// -stage and -powerup consume the next argument by advancing i; a value such as
			// "0x0002" is read as hexadecimal 2, and any other value as decimal.
			if(args[i].equals("-stage"))		God.m_startStage = Integer.parseInt(args[++i]);
			else if(args[i].equals("-record"))	God.m_demoRecord = true;
			else if(args[i].equals("-bgm"))		God.m_soundManager.setBGMExternal(true);
			else if(args[i].equals("-powerup"))	powerupFlags = args[++i].startsWith("0x") ? Integer.parseInt(args[i].substring(2), 16) : Integer.parseInt(args[i]);
		}

		//初期化
		God.setChromakey(God.m_sneakBrightness);
		int result = God.initialize();
		if(result != 1)
		{
			System.out.printf("initialize error [%d]\n", result);
			System.exit(1);
		}
		if(powerupFlags != null) God.powerup(powerupFlags);

		//ゲーム開始
		god.start();
		System.exit(0);
	}
}
