//
//アイテムデータ
//
public class ItemData
{
	//
	//アイテムID
	//
	public enum ID
	{
		TREASURE_BELL,
		TREASURE_LOOKING_GLASS,
		TIME_INCREASE,
		DOOR_INDICATOR_SCROLL,
		RESIST_FIRE,
		RESIST_THUNDER,
		/**
		 * MyCharacterTask.powerup raises jump power from 9 to 12 while this ID is held.
		 */
		SKY_BOOTS,
		HYPER_GAUNTLET,
		HYPER_SHIELD,
		HYPER_SWORD,
		HYPER_HELMET,
		SANITIZE,
		HYPER_ARMOR,
		RESIST_CURSE,
		RESIST_CURSE2,
	}

	//
	//アイテム種別
	//
	public enum Type
	{
		TOOL,
		WEAPON,
	}

	//
	//メンバ変数
	//
	public ID m_id;				//アイテムID
	public Type m_type;			//アイテム種別
	/**
	 * ItemDataSet.add adds to this count when an ID repeats, which keeps one entry per ID.
	 */
	public int m_count;			//個数
	public int m_flash = 0;		//取得フラッシュ
}
