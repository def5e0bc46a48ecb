/*
 * Image helpers. loadImage reads a resource, copies it pixel by pixel into a new ARGB image
 * through God's chromakey filter when one is set, and returns null on any failure, including a
 * missing resource. flushImages accepts a null array and null entries.
 */
import java.awt.Component;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

//
//イメージマネージャ
//
public class ImageManager
{
	//
	//オフスクリーンイメージの作成
	//
	public static Image createOffscreenImage(int w, int h, Component component)
	{
		return component.createImage(w, h);
	}

	//
	//イメージ読み込み（クロマキーフィルターを通す。無い場合はnull）
	//
	public static BufferedImage loadImage(String fileName)
	{
		try
		{
			BufferedImage src = ImageIO.read(God.getURL(fileName));
			// The ARGB copy gives the image an alpha channel, so pixels the filter returns as 0
			// become transparent.
			BufferedImage image = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
			for(int y = 0; y < src.getHeight(); y++)
			{
				for(int x = 0; x < src.getWidth(); x++)
				{
					int rgb = src.getRGB(x, y);
					if(God.m_chromakeyFilter != null) rgb = God.m_chromakeyFilter.filterRGB(x, y, rgb);
					image.setRGB(x, y, rgb);
				}
			}
			return image;
		}
		catch(Exception e)
		{
			return null;
		}
	}

	//
	//イメージ配列のフラッシュ
	//
	public static void flushImages(Image[] images)
	{
		if(images == null) return;
		for(Image image : images) if(image != null) image.flush();
	}
}
