/*
 * Describes one sound effect or music piece and plays it through two shared background threads.
 * initialize must run first: it opens the static MIDI sequencer and starts the effect and MIDI
 * threads, and if the sequencer cannot be opened it returns false without starting either thread.
 * load fills an audio clip or a MIDI sequence from m_filename, and play and stop only post
 * commands for those threads, so neither waits on playback. BGM comes from the file system when
 * m_bgmExternal is set; everything else comes from class-path resources.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.URL;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;

public class SoundItem {
	/** サウンドID */
	// @formatter:off 
	public enum ID {
		STAGE_FIRST,
		STAGE_FIRST_BOSS,
		STAGE_WIZARD,
		STAGE_WIZARD_BOSS,
		STAGE_GREEN_SLYME,
		STAGE_ZOMBIE,
		STAGE_ZOMBIE_BOSS,
		
		STAGE_FIRST_INDICATOR,
		STAGE_WIZARD2,
		STAGE_WIZARD2_BOSS,
		STAGE_RED_SLYME,
		STAGE_SWITCH,
		STAGE_WILOWISP,
		STAGE_TRAP_DOOR,
		STAGE_TRAP_FLOOR,
		
		STAGE_DARK_GREEN_SLYME,
		STAGE_WIZARD3,
		STAGE_WIZARD3_BOSS,
		STAGE_STONE_FACE_STATUE,
		STAGE_STONE_FACE_STATUE_BOSS,
		STAGE_CLIFF,
		STAGE_CLIFF_BOSS,
		STAGE_SKY,
		
		STAGE_SKY_BOSS,
		STAGE_TRAP_CLIFF,
		STAGE_BIG_SLYME,
		STAGE_BIG_SLYME_BOSS,
		STAGE_STONE_FACE_STATUE2,
		STAGE_STONE_FACE_STATUE2_BOSS,
		STAGE_HURRICANE,
		STAGE_HURRICANE_BOSS,
		
		STAGE_GUARDERS,
		STAGE_LAST,
		STAGE_LAST_BOSS,
		STAGE_LAST2,
		STAGE_LAST_BOSS2,
		STAGE_LAST_BAD_FANFARE,
		STAGE_LAST_GOOD_FANFARE,
		STAGE_ENDING,
		STAGE_ENDING2,
		STAGE_CLEAR,
		
		DEATH,
		GAMEOVER,

		MY_SHIELD1,
		MY_SHIELD2,
		MY_SWORD,
		MY_JUMP,
		MY_DROP,
		MY_ATTACK,
		MY_DAMAGE_NORMAL,
		MY_DAMAGE_ELECTRIC,
		MY_DIE,
		MY_HYPER_SWORD,
		SEAL,
		
		CYCLOPS_START,
		CYCLOPS_ATTACK,
		CYCLOPS_DAMAGE,
		BAT,
		
		WIZARD_MOVE,
		WIZARD_DIE,
		
		SLYME_MOVE,
		BIG_SLYME_LANDING,
		
		ZOMBIE_DIE,
		WILOWISP_LADY,
		WILOWISP_MAN,
		WILOWISP_DANDY,
		ROPER_START,
		KNIGHT_LADY_ATTACK,
		KNIGHT_LADY_DIE,
		PANTHER,
		
		DRAGON_DAMAGE,
		DRAGON_DIE,
		WALL_BOUND,
		
		ENEMY_DEATH1,
		KEY,
		DOOR,
		TREASURE_APPEAR,
		TREASURE_BELL,
		TREASURE_OPEN,
		ITEM_GET,
		DEVICE_CHAIN,
		DEVICE_CHAIN2,
		DEVICE_CHAIN3,
		SWITCH,
		FIRE,
		FIRE2,
		THUNDER,
		THUNDER_HURRICANE,
		LASER,
		CRASH,
		CRASH2,
		CRASH3,
		TRAP_FLOOR,
		WARP1,
		WARP2,
		LAST_WORLD1,
		LAST_WORLD2,
		PAUSE,
		JINGLE1,
		JINGLE2,
		JINGLE3,
		NG,
	}
	// @formatter:on	 

	/** サウンド種別 */
	public enum Type {
		SE,
		BGM,
	}

	/** 音源形式 */
	public enum FormatType {
		WAV,
		MIDI,
	}

	/**
	 * Set m_formatType before calling load, play, stop or isExistFile; with neither format those
	 * methods do nothing, except isExistFile, which returns true for a non-null filename.
	 */
	public ID m_id;
	public Type m_type;
	public String m_filename;
	public FormatType m_formatType;
	public long m_startSeekPoint = 0L;

	public AudioClip m_audioClip;
	/**
	 * One sequencer is shared by every MIDI item; initialize opens it before any sequence can
	 * play.
	 */
	public static Sequencer m_midiSequencer;
	public Sequence m_midiSequence;
	/**
	 * When true, BGM filenames are disk paths rather than resource names, and load also prints its
	 * read-error messages.
	 */
	public static boolean m_bgmExternal = false;
	public static boolean m_midiPlay = false;

	// SE・MIDI演奏スレッド.
	public static SEThreadRunnable m_seRun = new SEThreadRunnable();
	public static Thread m_seThread;
	public static MIDIThreadRunnable m_midiRun = new MIDIThreadRunnable();
	public static Thread m_midiThread;

	public static boolean initialize() {
		try {
			m_midiSequencer = MidiSystem.getSequencer();
			m_midiSequencer.open();
		} catch (Exception e) {
			System.out.printf("MIDI sequencer device open error...\n");
			return false;
		}
		m_seThread = new Thread(m_seRun);
		m_seThread.start();
		m_midiThread = new Thread(m_midiRun);
		m_midiThread.start();

		return true;
	}

	/**
	 * Failures are swallowed: on a missing external file or any exception the target field keeps
	 * its previous value, and a message is printed only in external mode. Resource names follow
	 * Class.getResource rules, resolving relative to this class's package unless they begin with a
	 * slash.
	 */
	public void load() {
		if (m_formatType == FormatType.WAV) {
			try {
				// Non-BGM sounds, and BGM when external loading is off, resolve through
				// getResource on SoundItem's own Class object.
				if (m_bgmExternal == false || m_type != SoundItem.Type.BGM) {
					m_audioClip = Applet.newAudioClip(this.getClass()
							.getResource(m_filename));
				} else {
					// The isFile check means a missing path or a directory prints a message
					// instead of throwing.
					if (new File(m_filename).isFile()) {
						m_audioClip = Applet.newAudioClip(new URL("file:" + m_filename));
					} else {
						System.out.printf("File I/O error[%s]\n", m_filename);
					}
				}
			} catch (Exception e) {
				if (m_bgmExternal) {
					System.out.printf("File read error[%s]\n", m_filename);
				}
			}
		} else if (m_formatType == FormatType.MIDI) {
			try {
				if (m_bgmExternal == false || m_type != Type.BGM) {
					m_midiSequence = MidiSystem.getSequence(this.getClass()
							.getResource(m_filename));
				} else {
					if (new File(m_filename).isFile()) {
						// External MIDI is read straight from the File, while external WAV goes
						// through a file URL.
						m_midiSequence = MidiSystem.getSequence(new File(m_filename));
					} else {
						System.out.printf("File I/O error[%s]\n", m_filename);
					}
				}
			} catch (Exception e) {
				if (m_filename == null) {
					return;
				}
				if (m_bgmExternal) {
					System.out.printf("File read error[%s]\n", m_filename);
				}
			}
		}
	}

	/**
	 * This mirrors load's choice of source without reading any data: a resource lookup for non-BGM
	 * items or when external mode is off, an isFile check otherwise.
	 */
	public boolean isExistFile() {
		if (m_filename == null) {
			return false;
		}
		if (m_formatType == FormatType.WAV) {
			try {
				if (m_bgmExternal == false || m_type != SoundItem.Type.BGM) {
					if (this.getClass().getResource(m_filename) != null) {
						return true;
					} else {
						return false;
					}
				} else {
					if (new File(m_filename).isFile()) {
						return true;
					} else {
						return false;
					}
				}
			} catch (Exception e) {
				return false;
			}
		} else if (m_formatType == FormatType.MIDI) {
			try {
				if (m_bgmExternal == false || m_type != SoundItem.Type.BGM) {
					if (this.getClass().getResource(m_filename) != null) {
						return true;
					} else {
						return false;
					}
				} else {
					if (new File(m_filename).isFile()) {
						return true;
					} else {
						return false;
					}
				}
			} catch (Exception e) {
				if (m_filename != null) {
					return false;
				} else {
					return true;
				}
			}
		} else {
			return true;
		}
	}

	/**
	 * For WAV, each call appends a new queue entry for the effect thread; p_loopCount is only used
	 * for MIDI.
	 */
	public void play(int p_loopCount) {
		if (m_formatType == FormatType.WAV) {
			SEThreadRunnable.m_items.add(new SEThreadItem(this, 1)); // 再生命令.
		} else if (m_formatType == FormatType.MIDI) {
			// The item, loop count and command are written together under the class lock, so a
			// reader holding the same lock sees them change as one unit.
			synchronized (MIDIThreadRunnable.class) {
				MIDIThreadRunnable.m_item = this;
				MIDIThreadRunnable.m_loopCount = p_loopCount;
				MIDIThreadRunnable.m_command = 1; // 再生命令.
			}
		}
	}

	public void stop() {
		if (m_formatType == FormatType.WAV) {
			// WAV stop sets a command field shared by all items instead of one tied to this clip.
			SEThreadRunnable.m_allCommand = 2; // 停止命令.
		} else if (m_formatType == FormatType.MIDI) {
			synchronized (MIDIThreadRunnable.class) {
				MIDIThreadRunnable.m_command = 2; // 停止命令.
			}
		}
	}
}
