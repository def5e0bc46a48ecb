/*
 * Writes the back buffer to a PNG file, creating the directory path first and printing the file
 * name if writing fails.
 */
import java.awt.image.RenderedImage;
import java.io.File;

import javax.imageio.ImageIO;

//
//スクリーンショットマネージャ
//
public class ScreenshotManager
{
	//
	//裏スクリーンをPNGで保存（Windowsのパス区切りは環境の区切りにする）
	//
	public static void createScreenShot(String dir, String fileName)
	{
		File directory = new File(dir.replace('\\', File.separatorChar));
		directory.mkdirs();
		try
		{
			ImageIO.write((RenderedImage)God.m_backImage, "png", new File(directory, fileName));
		}
		catch(Exception e)
		{
			System.out.printf("screenshot error [%s]\n", fileName);
		}
	}
}
