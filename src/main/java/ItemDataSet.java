/*
 * The player's items, with one entry per ID when filled through add(id, count, type): a repeated
 * ID only raises the count and ignores the new type, and isID reports presence whatever the count.
 */
import java.util.ArrayList;

//
//アイテムデータセット（マイキャラの持ち物）
//
public class ItemDataSet extends ArrayList<ItemData>
{
	//
	//追加（持っているアイテムは個数を増やす）
	//
	public void add(ItemData.ID id, int count, ItemData.Type type)
	{
		for(ItemData item : this)
		{
			if(item.m_id != id) continue;
			item.m_count += count;
			return;
		}
		ItemData item = new ItemData();
		item.m_id = id;
		item.m_type = type;
		item.m_count = count;
		add(item);
	}

	//
	//アイテムを持っているか
	//
	public boolean isID(ItemData.ID id)
	{
		for(ItemData item : this)
		{
			if(item.m_id == id) return true;
		}
		return false;
	}
}
