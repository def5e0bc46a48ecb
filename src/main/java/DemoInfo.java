//
//デモ情報
//
public class DemoInfo
{
	/**
	 * Stage.initialize sets this true for every stage except FIRST.
	 */
	public boolean m_demoOn = false;	//デモ中フラグ
}
