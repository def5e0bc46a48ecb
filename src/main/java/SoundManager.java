/*
 * Keeps a list of SoundItem entries, each tied to a SoundItem.ID, and plays or stops a sound by
 * finding that ID in the list. initialize() first sets up SoundItem, then fills m_bgmFileList
 * either from a bgm.properties file or from the built-in constants, and then registers every SE
 * and BGM item. Each item is registered through add(id, type, descriptor), which parses the
 * descriptor and then calls the five-argument add; that one builds and loads the SoundItem.
 * m_bgmExternal, and the shared MIDI sequencer fields that startBGM and pauseBGM use, live as
 * static state on SoundItem. So setBGMExternal must be called before initialize to change which
 * music source is used.
 */
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

//
// サウンドマネージャ
//
public class SoundManager extends ArrayList<SoundItem>
{
	// SEファイル名
	public static final String SE_MY_SHIELD1						= "my_shield1.wav";
	/**
	 * initialize spells these same file names as literals inside its descriptors, so renaming a
	 * sound effect file means changing both the constant and the matching descriptor string.
	 */
	public static final String SE_MY_SHIELD2						= "my_shield2.wav";
	public static final String SE_MY_SWORD							= "my_sword.wav";
	public static final String SE_MY_JUMP							= "my_jump.wav";
	public static final String SE_MY_DROP							= "my_drop.wav";
	public static final String SE_MY_ATTACK							= "my_attack.wav";
	public static final String SE_MY_DAMAGE_NORMAL					= "my_damage_normal.wav";
	public static final String SE_MY_DAMAGE_ELECTRIC				= "my_damage_electric.wav";
	public static final String SE_MY_DIE							= "my_die.wav";
	public static final String SE_MY_HYPER_SWORD					= "my_hyper_sword.wav";
	public static final String SE_SEAL								= "seal.wav";
	public static final String SE_CYCLOPS_START						= "cyclops_start.wav";
	public static final String SE_CYCLOPS_ATTACK					= "cyclops_attack.wav";
	public static final String SE_CYCLOPS_DAMAGE					= "cyclops_damage.wav";
	public static final String SE_BAT								= "bat.wav";
	public static final String SE_WIZARD_MOVE						= "wizard_move.wav";
	public static final String SE_WIZARD_DIE						= "wizard_die.wav";
	public static final String SE_SLYME_MOVE						= "slyme_move.wav";
	public static final String SE_BIG_SLYME_LANDING					= "big_slyme_landing.wav";
	public static final String SE_ZOMBIE_DIE						= "zombie_die.wav";
	public static final String SE_WILOWISP_LADY						= "wilowisp_l.wav";
	public static final String SE_WILOWISP_MAN						= "wilowisp_m.wav";
	public static final String SE_WILOWISP_DANDY					= "wilowisp_d.wav";
	public static final String SE_ROPER_START						= "roper_start.wav";
	public static final String SE_KNIGHT_LADY_ATTACK				= "knight_lady_attack.wav";
	public static final String SE_KNIGHT_LADY_DIE					= "knight_lady_die.wav";
	public static final String SE_PANTHER							= "panther.wav";
	public static final String SE_DRAGON_DAMAGE						= "dragon_damage.wav";
	public static final String SE_DRAGON_DIE						= "dragon_die.wav";
	public static final String SE_WALL_BOUND						= "wall_bound.wav";
	public static final String SE_ENEMY_DEATH1						= "enemy_death1.wav";
	public static final String SE_KEY								= "key.wav";
	public static final String SE_DOOR								= "door.wav";
	public static final String SE_TREASURE_APPEAR					= "treasure_appear.wav";
	public static final String SE_TREASURE_BELL						= "treasure_bell.wav";
	public static final String SE_TREASURE_OPEN						= "treasure_open.wav";
	public static final String SE_ITEM_GET							= "item_get.wav";
	public static final String SE_DEVICE_CHAIN						= "device_chain.wav";
	public static final String SE_DEVICE_CHAIN2						= "device_chain2.wav";
	public static final String SE_DEVICE_CHAIN3						= "device_chain3.wav";
	public static final String SE_SWITCH							= "switch.wav";
	public static final String SE_FIRE								= "fire.wav";
	public static final String SE_FIRE2								= "fire2.wav";
	public static final String SE_THUNDER							= "thunder.wav";
	public static final String SE_THUNDER_HURRICANE					= "thunder_hurricane.wav";
	public static final String SE_LASER								= "laser.wav";
	public static final String SE_CRASH								= "crash.wav";
	public static final String SE_CRASH2							= "crash2.wav";
	public static final String SE_CRASH3							= "crash3.wav";
	public static final String SE_TRAP_FLOOR						= "trap_floor.wav";
	public static final String SE_WARP1								= "warp1.wav";
	public static final String SE_WARP2								= "warp2.wav";
	public static final String SE_LAST_WORLD1						= "last_world1.wav";
	public static final String SE_LAST_WORLD2						= "last_world2.wav";
	public static final String SE_PAUSE								= "pause.wav";
	public static final String SE_JINGLE1							= "jingle1.wav";
	public static final String SE_JINGLE2							= "jingle2.wav";
	public static final String SE_JINGLE3							= "jingle3.wav";
	public static final String SE_NG								= "ng.wav";

	// BGMファイル名
	public static final String BGM_FIRST							= "stage_01.mid";
	/**
	 * setInternalBGMFile joins each of these to BGM_SOUND_PATH, and the order it appends them in
	 * decides which SoundItem.ID each one ends up under.
	 */
	public static final String BGM_FIRST_BOSS						= "stage_01_boss.mid";
	public static final String BGM_WIZARD							= "stage_02.mid";
	public static final String BGM_WIZARD_BOSS						= "stage_02_boss.mid";
	public static final String BGM_GREEN_SLYME						= "stage_03.mid";
	public static final String BGM_ZOMBIE							= "stage_04.mid";
	public static final String BGM_ZOMBIE_BOSS						= "stage_04_boss.mid";
	public static final String BGM_FIRST_INDICATOR					= "stage_05.mid";
	public static final String BGM_WIZARD2							= "stage_06.mid";
	public static final String BGM_WIZARD2_BOSS						= "stage_06_boss.mid";
	public static final String BGM_RED_SLYME						= "stage_07.mid";
	public static final String BGM_SWITCH							= "stage_08.mid";
	public static final String BGM_WILOWISP							= "stage_09.mid";
	public static final String BGM_TRAP_DOOR						= "stage_10.mid";
	public static final String BGM_TRAP_FLOOR						= "stage_11.mid";
	public static final String BGM_DARK_GREEN_SLYME					= "stage_12.mid";
	public static final String BGM_WIZARD3							= "stage_13.mid";
	public static final String BGM_WIZARD3_BOSS						= "stage_13_boss.mid";
	public static final String BGM_STONE_FACE_STATUE				= "stage_14.mid";
	public static final String BGM_STONE_FACE_STATUE_BOSS			= "stage_14_boss.mid";
	public static final String BGM_CLIFF							= "stage_15.mid";
	public static final String BGM_CLIFF_BOSS						= "stage_15_boss.mid";
	public static final String BGM_SKY								= "stage_16.mid";
	public static final String BGM_SKY_BOSS							= "stage_16_boss.mid";
	public static final String BGM_TRAP_CLIFF						= "stage_16_2.mid";
	public static final String BGM_BIG_SLYME						= "stage_17.mid";
	public static final String BGM_BIG_SLYME_BOSS					= "stage_17_boss.mid";
	public static final String BGM_STONE_FACE_STATUE2				= "stage_18.mid";
	public static final String BGM_STONE_FACE_STATUE2_BOSS			= "stage_18_boss.mid";
	public static final String BGM_HURRICANE						= "stage_19.mid";
	public static final String BGM_HURRICANE_BOSS					= "stage_19_boss.mid";
	public static final String BGM_GUARDERS							= "stage_20.mid";
	public static final String BGM_LAST								= "stage_21.mid";
	public static final String BGM_LAST_BOSS						= "stage_21_boss.mid";
	public static final String BGM_LAST2							= "stage_21_2.mid";
	public static final String BGM_LAST_BOSS2						= "stage_21_boss_2.mid";
	public static final String BGM_LAST_BAD_FANFARE					= "stage_21_bad.mid";
	public static final String BGM_LAST_GOOD_FANFARE				= "stage_21_good.mid";
	public static final String BGM_ENDING							= "ending_bad.mid";
	public static final String BGM_ENDING2							= "ending_good.mid";
	public static final String BGM_CLEAR							= "stage_clear.mid";
	public static final String BGM_DEATH							= "death.mid";
	public static final String BGM_GAMEOVER							= "gameover.mid";

	//
	// BGMファイルリスト
	//
	private ArrayList<String> m_bgmFileList = new ArrayList<String>();

	//
	// 定数
	//
	public static final String SE_SOUND_PATH				= "/se_sounds/";
	/**
	 * Both paths start with a slash and end with one, so a file name is appended directly:
	 * SE_SOUND_PATH + "bat.wav" gives "/se_sounds/bat.wav".
	 */
	public static final String BGM_SOUND_PATH				= "/bgm_sounds/";

	// フラグ(リソースチェンジャ)
	//
	public boolean	m_bgmExternal						= false;
	/**
	 * Master switch checked by add, play and stop; while false, add registers nothing, so a later
	 * initialize leaves the list without those items. stopAll does not check it.
	 */
	public boolean	m_enableSystem						= true;
	/**
	 * Checked per item type in play and stop only; items are still registered and loaded while a
	 * type is disabled.
	 */
	public boolean	m_enableSE							= true;
	public boolean	m_enableBGM							= true;

	/**
	 * Writes the flag both here and into SoundItem's static copy, so the two stay equal;
	 * initialize only reads the local field to choose the BGM source.
	 */
	public void setBGMExternal(boolean bgmExternal)
	{
		m_bgmExternal = bgmExternal;
		SoundItem.m_bgmExternal = bgmExternal;
	}

	//
	// 初期化
	//
	public boolean initialize()
	{
		// サウンドアイテムの初期化
		if (!SoundItem.initialize()) {
			// Returns before any list is built or item registered, so a failed SoundItem setup
			// leaves this list unchanged.
			return false;
		}

		// 事前に外部BGMファイルを読み取る(リソースチェンジャ)
		if (m_bgmExternal) {
			// Both branches append to m_bgmFileList, and the BGM registrations below read it from
			// index 0, so exactly one branch must run before them.
			readExternalBGMFile();
		}
		else {
			setInternalBGMFile();
		}


		// サウンドデータの登録
		add(SoundItem.ID.MY_SHIELD1, SoundItem.Type.SE, SE_SOUND_PATH + "my_shield1.wav,WAV");
		// Each descriptor is "path,FORMAT"; for example "/se_sounds/my_shield1.wav,WAV" parses to
		// filename "/se_sounds/my_shield1.wav", format WAV and start seek point 0, since there is
		// no third token.
		add(SoundItem.ID.MY_SHIELD2, SoundItem.Type.SE, SE_SOUND_PATH + "my_shield2.wav,WAV");
		add(SoundItem.ID.MY_SWORD, SoundItem.Type.SE, SE_SOUND_PATH + "my_sword.wav,WAV");
		add(SoundItem.ID.MY_JUMP, SoundItem.Type.SE, SE_SOUND_PATH + "my_jump.wav,WAV");
		add(SoundItem.ID.MY_DROP, SoundItem.Type.SE, SE_SOUND_PATH + "my_drop.wav,WAV");
		add(SoundItem.ID.MY_ATTACK, SoundItem.Type.SE, SE_SOUND_PATH + "my_attack.wav,WAV");
		add(SoundItem.ID.MY_DAMAGE_NORMAL, SoundItem.Type.SE, SE_SOUND_PATH + "my_damage_normal.wav,WAV");
		add(SoundItem.ID.MY_DAMAGE_ELECTRIC, SoundItem.Type.SE, SE_SOUND_PATH + "my_damage_electric.wav,WAV");
		add(SoundItem.ID.MY_DIE, SoundItem.Type.SE, SE_SOUND_PATH + "my_die.wav,WAV");
		add(SoundItem.ID.MY_HYPER_SWORD, SoundItem.Type.SE, SE_SOUND_PATH + "my_hyper_sword.wav,WAV");
		add(SoundItem.ID.SEAL, SoundItem.Type.SE, SE_SOUND_PATH + "seal.wav,WAV");
		add(SoundItem.ID.CYCLOPS_START, SoundItem.Type.SE, SE_SOUND_PATH + "cyclops_start.wav,WAV");
		add(SoundItem.ID.CYCLOPS_ATTACK, SoundItem.Type.SE, SE_SOUND_PATH + "cyclops_attack.wav,WAV");
		add(SoundItem.ID.CYCLOPS_DAMAGE, SoundItem.Type.SE, SE_SOUND_PATH + "cyclops_damage.wav,WAV");
		add(SoundItem.ID.BAT, SoundItem.Type.SE, SE_SOUND_PATH + "bat.wav,WAV");
		add(SoundItem.ID.WIZARD_MOVE, SoundItem.Type.SE, SE_SOUND_PATH + "wizard_move.wav,WAV");
		add(SoundItem.ID.WIZARD_DIE, SoundItem.Type.SE, SE_SOUND_PATH + "wizard_die.wav,WAV");
		add(SoundItem.ID.SLYME_MOVE, SoundItem.Type.SE, SE_SOUND_PATH + "slyme_move.wav,WAV");
		add(SoundItem.ID.BIG_SLYME_LANDING, SoundItem.Type.SE, SE_SOUND_PATH + "big_slyme_landing.wav,WAV");
		add(SoundItem.ID.ZOMBIE_DIE, SoundItem.Type.SE, SE_SOUND_PATH + "zombie_die.wav,WAV");
		add(SoundItem.ID.WILOWISP_LADY, SoundItem.Type.SE, SE_SOUND_PATH + "wilowisp_l.wav,WAV");
		add(SoundItem.ID.WILOWISP_MAN, SoundItem.Type.SE, SE_SOUND_PATH + "wilowisp_m.wav,WAV");
		add(SoundItem.ID.WILOWISP_DANDY, SoundItem.Type.SE, SE_SOUND_PATH + "wilowisp_d.wav,WAV");
		add(SoundItem.ID.KNIGHT_LADY_ATTACK, SoundItem.Type.SE, SE_SOUND_PATH + "knight_lady_attack.wav,WAV");
		add(SoundItem.ID.KNIGHT_LADY_DIE, SoundItem.Type.SE, SE_SOUND_PATH + "knight_lady_die.wav,WAV");
		add(SoundItem.ID.ROPER_START, SoundItem.Type.SE, SE_SOUND_PATH + "roper_start.wav,WAV");
		add(SoundItem.ID.PANTHER, SoundItem.Type.SE, SE_SOUND_PATH + "panther.wav,WAV");
		add(SoundItem.ID.DRAGON_DAMAGE, SoundItem.Type.SE, SE_SOUND_PATH + "dragon_damage.wav,WAV");
		add(SoundItem.ID.DRAGON_DIE, SoundItem.Type.SE, SE_SOUND_PATH + "dragon_die.wav,WAV");
		add(SoundItem.ID.WALL_BOUND, SoundItem.Type.SE, SE_SOUND_PATH + "wall_bound.wav,WAV");
		add(SoundItem.ID.ENEMY_DEATH1, SoundItem.Type.SE, SE_SOUND_PATH + "enemy_death1.wav,WAV");
		add(SoundItem.ID.KEY, SoundItem.Type.SE, SE_SOUND_PATH + "key.wav,WAV");
		add(SoundItem.ID.DOOR, SoundItem.Type.SE, SE_SOUND_PATH + "door.wav,WAV");
		add(SoundItem.ID.TREASURE_APPEAR, SoundItem.Type.SE, SE_SOUND_PATH + "treasure_appear.wav,WAV");
		add(SoundItem.ID.TREASURE_BELL, SoundItem.Type.SE, SE_SOUND_PATH + "treasure_bell.wav,WAV");
		add(SoundItem.ID.TREASURE_OPEN, SoundItem.Type.SE, SE_SOUND_PATH + "treasure_open.wav,WAV");
		add(SoundItem.ID.ITEM_GET, SoundItem.Type.SE, SE_SOUND_PATH + "item_get.wav,WAV");
		add(SoundItem.ID.DEVICE_CHAIN, SoundItem.Type.SE, SE_SOUND_PATH + "device_chain.wav,WAV");
		add(SoundItem.ID.DEVICE_CHAIN2, SoundItem.Type.SE, SE_SOUND_PATH + "device_chain2.wav,WAV");
		add(SoundItem.ID.DEVICE_CHAIN3, SoundItem.Type.SE, SE_SOUND_PATH + "device_chain3.wav,WAV");
		add(SoundItem.ID.SWITCH, SoundItem.Type.SE, SE_SOUND_PATH + "switch.wav,WAV");
		add(SoundItem.ID.FIRE, SoundItem.Type.SE, SE_SOUND_PATH + "fire.wav,WAV");
		add(SoundItem.ID.FIRE2, SoundItem.Type.SE, SE_SOUND_PATH + "fire2.wav,WAV");
		add(SoundItem.ID.THUNDER, SoundItem.Type.SE, SE_SOUND_PATH + "thunder.wav,WAV");
		add(SoundItem.ID.THUNDER_HURRICANE, SoundItem.Type.SE, SE_SOUND_PATH + "thunder_hurricane.wav,WAV");
		add(SoundItem.ID.LASER, SoundItem.Type.SE, SE_SOUND_PATH + "laser.wav,WAV");
		add(SoundItem.ID.CRASH, SoundItem.Type.SE, SE_SOUND_PATH + "crash.wav,WAV");
		add(SoundItem.ID.CRASH2, SoundItem.Type.SE, SE_SOUND_PATH + "crash2.wav,WAV");
		add(SoundItem.ID.CRASH3, SoundItem.Type.SE, SE_SOUND_PATH + "crash3.wav,WAV");
		add(SoundItem.ID.TRAP_FLOOR, SoundItem.Type.SE, SE_SOUND_PATH + "trap_floor.wav,WAV");
		add(SoundItem.ID.WARP1, SoundItem.Type.SE, SE_SOUND_PATH + "warp1.wav,WAV");
		add(SoundItem.ID.WARP2, SoundItem.Type.SE, SE_SOUND_PATH + "warp2.wav,WAV");
		add(SoundItem.ID.LAST_WORLD1, SoundItem.Type.SE, SE_SOUND_PATH + "last_world1.wav,WAV");
		add(SoundItem.ID.LAST_WORLD2, SoundItem.Type.SE, SE_SOUND_PATH + "last_world2.wav,WAV");
		add(SoundItem.ID.PAUSE, SoundItem.Type.SE, SE_SOUND_PATH + "pause.wav,WAV");
		add(SoundItem.ID.JINGLE1, SoundItem.Type.SE, SE_SOUND_PATH + "jingle1.wav,WAV");
		add(SoundItem.ID.JINGLE2, SoundItem.Type.SE, SE_SOUND_PATH + "jingle2.wav,WAV");
		add(SoundItem.ID.JINGLE3, SoundItem.Type.SE, SE_SOUND_PATH + "jingle3.wav,WAV");
		add(SoundItem.ID.NG, SoundItem.Type.SE, SE_SOUND_PATH + "ng.wav,WAV");

		// i walks m_bgmFileList in step with the calls below, so this call order must match the
		// append order in both readExternalBGMFile and setInternalBGMFile. Index 0 is STAGE_FIRST,
		// which is "stage.first" or "/bgm_sounds/stage_01.mid".
		int i = 0;
		add(SoundItem.ID.STAGE_FIRST, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_FIRST_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_WIZARD, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_WIZARD_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_GREEN_SLYME, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_ZOMBIE, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_ZOMBIE_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_FIRST_INDICATOR, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_WIZARD2, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_WIZARD2_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_RED_SLYME, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_SWITCH, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_WILOWISP, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_TRAP_DOOR, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_TRAP_FLOOR, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_DARK_GREEN_SLYME, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_WIZARD3, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_WIZARD3_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_STONE_FACE_STATUE, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_STONE_FACE_STATUE_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_CLIFF, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_CLIFF_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_SKY, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_SKY_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));

		// Index 24 goes to STAGE_TRAP_CLIFF, which comes from the "stage.hurry_up" property or
		// from "/bgm_sounds/stage_16_2.mid". Index 34 goes to STAGE_LAST2, which comes from
		// "stage.last.echoes".
		add(SoundItem.ID.STAGE_TRAP_CLIFF, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_BIG_SLYME, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_BIG_SLYME_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_STONE_FACE_STATUE2, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_STONE_FACE_STATUE2_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_HURRICANE, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_HURRICANE_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_GUARDERS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_LAST, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_LAST_BOSS, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_LAST2, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_LAST_BOSS2, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_LAST_BAD_FANFARE, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_LAST_GOOD_FANFARE, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_ENDING, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_ENDING2, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.STAGE_CLEAR, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		add(SoundItem.ID.DEATH, SoundItem.Type.BGM, m_bgmFileList.get(i++));
		// This is index 42, the 43rd entry; both loaders append exactly 43, and a shorter list
		// would make get throw IndexOutOfBoundsException here.
		add(SoundItem.ID.GAMEOVER, SoundItem.Type.BGM, m_bgmFileList.get(i++));

		return true;
	}

	//
	// サウンドデータの登録
	//
	public void add(SoundItem.ID id, SoundItem.Type type, String descriptor)
	{
		// A missing external property arrives here as null and is registered with a null filename,
		// WAV format and seek point 0, instead of being skipped.
		if (descriptor == null) {
			add(id, type, null, SoundItem.FormatType.WAV, 0);
			return;
		}

		// StringTokenizer drops empty tokens, so "a.mid,,1200" yields two tokens and "1200" is
		// then read as the format. An empty descriptor yields zero tokens and leaves filename
		// null.
		StringTokenizer st = new StringTokenizer(descriptor, ",");
		String filename = null;
		SoundItem.FormatType formatType = SoundItem.FormatType.WAV;
		long startSeekPoint = 0;

		int n = st.countTokens();
		if (n >= 1) { filename = st.nextToken(); }
		// valueOf throws IllegalArgumentException when the token is not a FormatType constant
		// name. The value parsed here is passed on, but the five-argument add sets the stored
		// format from type alone.
		if (n >= 2) { formatType = SoundItem.FormatType.valueOf(st.nextToken()); }
		// For "x.mid,MIDI,1200" the seek point becomes 1200; a token that is not a number makes
		// Long.valueOf throw NumberFormatException.
		if (n >= 3) { startSeekPoint = Long.valueOf(st.nextToken()); }

		add(id, type, filename, formatType, startSeekPoint);
	}

	/**
	 * Registers one sound: it drops any item with the same ID, builds a new SoundItem, loads it,
	 * and appends it, so each ID has at most one entry.
	 */
	public void add(SoundItem.ID id, SoundItem.Type type, String filename, SoundItem.FormatType formatType, long startSeekPoint)
	{
		// サウンドが無効
		if (!m_enableSystem) { return; }

		// 同じIDのサウンドデータは削除
		remove(id);

		// サウンドデータの登録
		SoundItem item = new SoundItem();
		// The filename may be null, as the descriptor overload shows.
		item.m_id = id;
		item.m_type = type;
		item.m_filename = filename;
		item.m_startSeekPoint = startSeekPoint;

		// The stored format follows the type: SE is always WAV and any other type is MIDI,
		// whatever formatType was passed in.
		if (type == SoundItem.Type.SE) {
			item.m_formatType = SoundItem.FormatType.WAV;
		}
		else {
			// The formatType argument is not read anywhere in this method.
			item.m_formatType = SoundItem.FormatType.MIDI;
		}

		// サウンドデータの読み込み
		item.load();

		// リストに登録
		add(item);
	}

	//
	// サウンドデータの削除
	//
	public void remove(SoundItem.ID id)
	{
		// Stops at the first match; that is enough because the five-argument add keeps one entry
		// per ID. An unknown ID leaves the list unchanged.
		int n = size();
		for (int i = 0; i < n; i++) {
			SoundItem item = get(i);
			if (item.m_id != id) { continue; }

			// With an int argument this resolves to ArrayList.remove(int), which removes by index,
			// not this ID overload; returning right away avoids using n after the list has shrunk.
			remove(i);
			return;
		}
	}

	//
	// サウンドの再生
	//
	public void play(SoundItem.ID id)
	{
		// Passes 100 as the volume; what that number means is left to SoundItem.play.
		play(id, 100);
	}

	public void play(SoundItem.ID id, int volume)
	{
		// サウンドが無効
		if (!m_enableSystem) { return; }

		// Linear scan for the first item with this ID; an ID that was never registered, or was
		// skipped while m_enableSystem was false, plays nothing.
		int n = size();
		for (int i = 0; i < n; i++) {
			SoundItem item = get(i);
			if (item.m_id != id) { continue; }

			// 該当のサウンドデータの鳴動
			if (item.m_type == SoundItem.Type.SE)  {
				// A disabled type returns straight away, so no other item is tried.
				if (!m_enableSE) { return; }
			}

			if (item.m_type == SoundItem.Type.BGM)  {
				if (!m_enableBGM) { return; }
			}

			// The scan ends once the matching item has been handled.
			item.play(volume);
			return;
		}
	}

	//
	// サウンドの停止
	//
	public void stop(SoundItem.ID id)
	{
		// サウンドが無効
		if (!m_enableSystem) { return; }

		// Applies the same SE and BGM gates as play, so while m_enableBGM is false a BGM item is
		// not stopped through this method.
		int n = size();
		for (int i = 0; i < n; i++) {
			SoundItem item = get(i);
			if (item.m_id != id) { continue; }

			// 該当のサウンドデータの停止
			if (item.m_type == SoundItem.Type.SE)  {
				if (!m_enableSE) { return; }
			}

			if (item.m_type == SoundItem.Type.BGM)  {
				if (!m_enableBGM) { return; }
			}

			// Stops only the first item whose ID matches.
			item.stop();
			return;
		}
	}

	//
	// 全サウンドの停止
	//
	public void stopAll()
	{
		// Stops every registered item regardless of m_enableSystem, m_enableSE or m_enableBGM.
		int n = size();
		for (int i = 0; i < n; i++) {
			SoundItem item = get(i);
			item.stop();
		}
	}

	//
	// BGMの再開
	//
	public void startBGM()
	{
		// Acts on SoundItem's shared static sequencer rather than on any one item, and does
		// nothing until SoundItem has set that sequencer.
		if (SoundItem.m_midiSequencer == null) { return; }
		SoundItem.m_midiSequencer.start();
		// Set after start() so the shared flag reflects the running sequencer.
		SoundItem.m_midiPlay = true;
	}

	//
	// BGMの停止
	//
	public void pauseBGM()
	{
		// Like startBGM, this does nothing when no sequencer exists; it clears the shared flag
		// after stopping.
		if (SoundItem.m_midiSequencer == null) { return; }
		SoundItem.m_midiSequencer.stop();
		SoundItem.m_midiPlay = false;
	}

	////////////////////////////////
	//
	// 外部BGMファイル読込(リソースチェンジャ)
	//
	private void readExternalBGMFile()
	{
		// If the file cannot be read, prop stays empty and every getProperty below returns null.
		Properties prop = new Properties();

		// The name is relative, so the file is looked up in the process's working directory;
		// try-with-resources closes the stream on both success and failure.
		try (FileInputStream in = new FileInputStream("bgm.properties"))
		{
			prop.load(in);
		}
		catch (Exception e)
		{
			// The failure is only printed, not rethrown, so initialize still goes on and registers
			// 43 BGM items with null filenames.
			System.out.printf("File read exception [%s]\n", "bgm.properties");
		}

		// Each line adds one entry, even when its key is missing, so the list always gets 43
		// entries in this fixed order. The order must match the index order in initialize.
		m_bgmFileList.add(prop.getProperty("stage.first"));
		m_bgmFileList.add(prop.getProperty("stage.first.boss"));
		m_bgmFileList.add(prop.getProperty("stage.wizard"));
		m_bgmFileList.add(prop.getProperty("stage.wizard.boss"));
		m_bgmFileList.add(prop.getProperty("stage.green_slyme"));
		m_bgmFileList.add(prop.getProperty("stage.zombie"));
		m_bgmFileList.add(prop.getProperty("stage.zombie.boss"));
		m_bgmFileList.add(prop.getProperty("stage.first_indicator"));
		m_bgmFileList.add(prop.getProperty("stage.wizard2"));
		m_bgmFileList.add(prop.getProperty("stage.wizard2.boss"));
		m_bgmFileList.add(prop.getProperty("stage.red_slyme"));
		m_bgmFileList.add(prop.getProperty("stage.switch"));
		m_bgmFileList.add(prop.getProperty("stage.wilowisp"));
		m_bgmFileList.add(prop.getProperty("stage.trap_door"));
		m_bgmFileList.add(prop.getProperty("stage.trap_floor"));
		m_bgmFileList.add(prop.getProperty("stage.dark_green_slyme"));
		m_bgmFileList.add(prop.getProperty("stage.wizard3"));
		m_bgmFileList.add(prop.getProperty("stage.wizard3.boss"));
		m_bgmFileList.add(prop.getProperty("stage.stone_face_statue"));
		m_bgmFileList.add(prop.getProperty("stage.stone_face_statue.boss"));
		// Index 20 is STAGE_CLIFF, so the key "stage.stairwell" supplies the cliff stage music,
		// and the key below supplies its boss music.
		m_bgmFileList.add(prop.getProperty("stage.stairwell"));
		m_bgmFileList.add(prop.getProperty("stage.stairwell.boss"));
		m_bgmFileList.add(prop.getProperty("stage.sky"));
		m_bgmFileList.add(prop.getProperty("stage.sky.boss"));
		// Index 24, read by initialize as STAGE_TRAP_CLIFF.
		m_bgmFileList.add(prop.getProperty("stage.hurry_up"));
		m_bgmFileList.add(prop.getProperty("stage.big_slyme"));
		m_bgmFileList.add(prop.getProperty("stage.big_slyme.boss"));
		m_bgmFileList.add(prop.getProperty("stage.stone_face_statue2"));
		m_bgmFileList.add(prop.getProperty("stage.stone_face_statue2.boss"));
		m_bgmFileList.add(prop.getProperty("stage.hurricane"));
		m_bgmFileList.add(prop.getProperty("stage.hurricane.boss"));
		m_bgmFileList.add(prop.getProperty("stage.guarders"));
		m_bgmFileList.add(prop.getProperty("stage.last"));
		m_bgmFileList.add(prop.getProperty("stage.last.boss"));
		// Index 34, read by initialize as STAGE_LAST2.
		m_bgmFileList.add(prop.getProperty("stage.last.echoes"));
		m_bgmFileList.add(prop.getProperty("stage.last.boss2"));
		m_bgmFileList.add(prop.getProperty("stage.last.bad"));
		m_bgmFileList.add(prop.getProperty("stage.last.good"));
		m_bgmFileList.add(prop.getProperty("stage.ending"));
		m_bgmFileList.add(prop.getProperty("stage.ending2"));
		m_bgmFileList.add(prop.getProperty("stage.clear"));
		// These last two keys, like the rest, are read as plain property names; unlike the others
		// they have no "stage." prefix.
		m_bgmFileList.add(prop.getProperty("death"));
		m_bgmFileList.add(prop.getProperty("gameover"));
	}

	//
	// ここに内部Bgmファイルのセットをする
	//
	private void setInternalBGMFile()
	{
		// Each entry is a bare path such as "/bgm_sounds/stage_01.mid" with no format token, so
		// the descriptor parser defaults to WAV and the five-argument add then sets MIDI because
		// the type is BGM.
		m_bgmFileList.add(BGM_SOUND_PATH + BGM_FIRST);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_FIRST_BOSS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_WIZARD);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_WIZARD_BOSS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_GREEN_SLYME);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_ZOMBIE);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_ZOMBIE_BOSS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_FIRST_INDICATOR);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_WIZARD2);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_WIZARD2_BOSS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_RED_SLYME);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_SWITCH);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_WILOWISP);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_TRAP_DOOR);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_TRAP_FLOOR);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_DARK_GREEN_SLYME);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_WIZARD3);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_WIZARD3_BOSS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_STONE_FACE_STATUE);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_STONE_FACE_STATUE_BOSS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_CLIFF);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_CLIFF_BOSS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_SKY);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_SKY_BOSS);
		// Index 24 is STAGE_TRAP_CLIFF, so stage_16_2.mid sits between the sky boss music and the
		// big slyme music.
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_TRAP_CLIFF);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_BIG_SLYME);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_BIG_SLYME_BOSS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_STONE_FACE_STATUE2);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_STONE_FACE_STATUE2_BOSS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_HURRICANE);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_HURRICANE_BOSS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_GUARDERS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_LAST);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_LAST_BOSS);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_LAST2);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_LAST_BOSS2);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_LAST_BAD_FANFARE);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_LAST_GOOD_FANFARE);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_ENDING);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_ENDING2);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_CLEAR);
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_DEATH);
		// This is the 43rd entry, index 42, which initialize reads for GAMEOVER.
		m_bgmFileList.add(BGM_SOUND_PATH +  BGM_GAMEOVER);
	}
}
// end of file
