/*
 * Keeps animation images in a static array, which flushAnimationImage flushes and then sets to
 * null.
 */
import java.awt.Image;

//
//WilowispTask（このキャラクタを作るステージはまだない）
//
public class WilowispTask
{
	//
	//メンバ変数
	//
	public static Image[] m_animationImage;		//アニメーション画像（読み込み時だけ）

	//
	//アニメーション画像のフラッシュ
	//
	public static void flushAnimationImage()
	{
		ImageManager.flushImages(m_animationImage);
		m_animationImage = null;
	}
}
