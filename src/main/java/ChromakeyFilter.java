/*
 * An image filter that makes pixels exactly matching the key colour fully transparent, and scales
 * each remaining colour channel by brightness/255 while keeping alpha unchanged.
 */
import java.awt.image.RGBImageFilter;

//
//クロマキーフィルター（クロマキー色を透明に、他の色を濃度で暗くする）
//
public class ChromakeyFilter extends RGBImageFilter
{
	//
	//メンバ変数
	//
	private int m_chromakey;	//クロマキー色
	private int m_brightness;	//濃度（255が標準）

	//
	//コンストラクタ
	//
	public ChromakeyFilter(int chromakey, int brightness)
	{
		m_chromakey = chromakey;
		m_brightness = brightness;
		canFilterIndexColorModel = true;
	}

	//
	//ピクセル変換
	//
	public int filterRGB(int x, int y, int rgb)
	{
		if(rgb == m_chromakey) return 0;
		// With brightness 128, a red channel of 200 becomes 200 * 128 / 255 = 100.
		int r = ((rgb >> 16) & 0xff) * m_brightness / 255;
		int g = ((rgb >> 8) & 0xff) * m_brightness / 255;
		int b = (rgb & 0xff) * m_brightness / 255;
		return (rgb & 0xff000000) | (r << 16) | (g << 8) | b;
	}
}
