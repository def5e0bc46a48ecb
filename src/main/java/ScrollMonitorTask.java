/*
 * Scrolls the screen layers each frame so the player sprite stays inside configurable bands of the
 * view. execute reads the player's screen position and then handles each axis unless it is locked.
 * Horizontally it nudges the screen manager and the third background, using the right or left
 * offset tables chosen by two status bits. Vertically it either follows the player outright or
 * steps toward the band between the two Y offsets. The public fields are read on every execute
 * call, so changes take effect on the next frame, while setScrollPosX and setScrollPosY place the
 * layers directly.
 */
import java.awt.Point;

public class ScrollMonitorTask extends Task {
	/** X軸スクロール固定 */
	public boolean m_scrollLockX;
	/** Y軸スクロール固定 */
	public boolean m_scrollLockY;

	/** Y軸スクロールオフセット1 */
	public int m_scrollYOffset1;
	/** Y軸スクロールオフセット2 */
	public int m_scrollYOffset2;
	/** スクロールY軸常時ON（キャラクタの表示位置がｙ座標と一致する） */
	public boolean m_yScrollAlwaysOn;
	/** 指定Y位置より地面の座標が下側ならスクロールを停止する。座標指定でなければ0を設定 */
	public int m_scrollUnderStop;
	/** スクロールX軸右スクロールオフセット */
	public int[] m_scrollXOffsetRight;
	/** スクロールX軸左スクロールオフセット */
	public int[] m_scrollXOffsetLeft;

	public ScrollMonitorTask() {
		super(8, 0);
		m_scrollLockX = false;
		m_scrollLockY = false;
		m_scrollYOffset1 = 160;
		m_scrollYOffset2 = 168;
		m_yScrollAlwaysOn = false;
		m_scrollUnderStop = 0;
		m_scrollXOffsetRight = new int[3];
		m_scrollXOffsetLeft = new int[3];
		// These are the default horizontal bands, and setCenterXMonitorValue replaces them with
		// larger values.
		setXMonitorValue(64, 80, 56, 88, 104, 80);
	}

	/**
	 * In each table, index 0 is the edge where scrolling starts, index 1 the edge for the faster
	 * step, and index 2 the edge for scrolling back the other way; execute subtracts the left
	 * values from the view width.
	 */
	public void setXMonitorValue(int p_rightScrollValue1, int p_rightScrollValue2, int p_rightScrollValue3,
			int p_leftScrollValue1, int p_leftScrollValue2, int p_leftScrollValue3) {
		m_scrollXOffsetRight[0] = p_rightScrollValue1;
		m_scrollXOffsetRight[1] = p_rightScrollValue2;
		m_scrollXOffsetRight[2] = p_rightScrollValue3;
		m_scrollXOffsetLeft[0] = p_leftScrollValue1;
		m_scrollXOffsetLeft[1] = p_leftScrollValue2;
		m_scrollXOffsetLeft[2] = p_leftScrollValue3;
	}

	public void setCenterXMonitorValue() {
		setXMonitorValue(104, 120, 96, 128, 136, 120);
	}

	@Override
	public void execute() {
		// The player position is converted to view coordinates, and every band test below compares
		// against this value, not the map position.
		Point scrollChar = God.m_spriteScreen.getScreenPosition(God.m_my.m_XY);

		// scroll x.
		if (m_scrollLockX == false) {
			// With the default right offsets 64, 80, 56, x=70 scrolls 2 (layer three 1), x=90
			// scrolls 4 (2), beyond SCREEN_WIDTH scrolls 10 (5), and x below 56 scrolls back by 2
			// (1); layer three always moves half as far as the screen manager on this axis.
			if ((God.m_my.m_status & 0x10000000) != 0) {
				if (scrollChar.x > m_scrollXOffsetRight[0]) {
					if (scrollChar.x > God.SCREEN_WIDTH) {
						God.m_screenManager.scroll(10, 0);
						God.m_bgScreen3.scroll(5, 0);
					} else if (scrollChar.x > m_scrollXOffsetRight[1]) {
						God.m_screenManager.scroll(4, 0);
						God.m_bgScreen3.scroll(2, 0);
					} else {
						God.m_screenManager.scroll(2, 0);
						God.m_bgScreen3.scroll(1, 0);
					}
				} else if (scrollChar.x < m_scrollXOffsetRight[2]) {
					// The fast return only applies once the sprite sits left of the view by more
					// than its width plus 8.
					if (scrollChar.x < -(God.m_my.m_WH.width + 8)) {
						God.m_screenManager.scroll(-10, 0);
						God.m_bgScreen3.scroll(-5, 0);
					} else {
						God.m_screenManager.scroll(-2, 0);
						God.m_bgScreen3.scroll(-1, 0);
					}
				}
			}
			// This mirrors the branch above with edges measured from the view width: for width W
			// and defaults 88, 104, 80, x below W-88 scrolls left by 2, below W-104 by 4, below 0
			// by 10, and above W-80 scrolls back right; if both bits are set, both branches run in
			// the same frame.
			if ((God.m_my.m_status & 0x20000000) != 0) {
				if (scrollChar.x < God.m_spriteScreen.m_viewRect.width - m_scrollXOffsetLeft[0]) {
					if (scrollChar.x < 0) {
						God.m_screenManager.scroll(-10, 0);
						God.m_bgScreen3.scroll(-5, 0);
					} else if (scrollChar.x < God.m_spriteScreen.m_viewRect.width - m_scrollXOffsetLeft[1]) {
						God.m_screenManager.scroll(-4, 0);
						God.m_bgScreen3.scroll(-2, 0);
					} else {
						God.m_screenManager.scroll(-2, 0);
						God.m_bgScreen3.scroll(-1, 0);
					}
				} else if (scrollChar.x > God.m_spriteScreen.m_viewRect.width - m_scrollXOffsetLeft[2]) {
					if (scrollChar.x > God.SCREEN_WIDTH) {
						God.m_screenManager.scroll(10, 0);
						God.m_bgScreen3.scroll(5, 0);
					} else {
						God.m_screenManager.scroll(2, 0);
						God.m_bgScreen3.scroll(1, 0);
					}
				}
			}
		}

		// scroll y.
		if (m_scrollLockY == false) {
			// Always-on mode skips the bands: each of the four layers gets its space-Y call first,
			// then a vertical scroll of the player's map y minus m_scrollYOffset1.
			if (m_yScrollAlwaysOn) {
				God.m_spriteScreen.setSpaceY();
				God.m_bgScreen1.setDrawSpaceY();
				God.m_bgScreen2.setDrawSpaceY();
				God.m_bgScreen3.setDrawSpaceY();
				God.m_spriteScreen.scroll(0, God.m_my.m_XY.y - m_scrollYOffset1);
				God.m_bgScreen1.scroll(0, God.m_my.m_XY.y - m_scrollYOffset1);
				God.m_bgScreen2.scroll(0, God.m_my.m_XY.y - m_scrollYOffset1);
				God.m_bgScreen3.scroll(0, God.m_my.m_XY.y - m_scrollYOffset1);
			} else if (God.m_my.m_onGround || God.m_my.m_onFloatGround) { // 足場あり
				if (scrollChar.y > m_scrollYOffset2) {
					// Downward scrolling stops once m_scrollUnderStop is nonzero and the first
					// background's draw cell y offset has reached it.
					if (m_scrollUnderStop == 0 || (m_scrollUnderStop > God.m_bgScreen1.m_drawCellOffsetXY.y)) {
						// On the ground, vertical movement also needs status bit 8, and layer
						// three moves the same amount as the screen manager, unlike on the
						// horizontal axis.
						if ((God.m_my.m_status & 8) != 0) {
							int value;
							if (scrollChar.y > God.SCREEN_HEIGHT) {
								God.m_screenManager.scroll(0, 10);
								God.m_bgScreen3.scroll(0, 10);
							} else {
								// The step is capped at 4 per frame: with offset 168 and y=175,
								// the raw 7 becomes 4, while an off-screen y jumps by 10.
								value = scrollChar.y - m_scrollYOffset2;
								if (value > 4) {
									value = 4;
								}
								God.m_screenManager.scroll(0, value);
								God.m_bgScreen3.scroll(0, value);
							}
						}
					}
				} else if (scrollChar.y < m_scrollYOffset1) {
					if ((God.m_my.m_status & 8) != 0) {
						int value;
						if (scrollChar.y < 0) {
							God.m_screenManager.scroll(0, -10);
							God.m_bgScreen3.scroll(0, -10);
						} else {
							// The same cap applies upward: y=150 with offset 160 gives 10, which
							// is clamped to 4.
							value = m_scrollYOffset1 - scrollChar.y;
							if (value > 4) {
								value = 4;
							}
							God.m_screenManager.scroll(0, -value);
							God.m_bgScreen3.scroll(0, -value);
						}
					}
				}
			} else { // 足場なし
				// In the air the view only follows downward, jumping straight to player y minus
				// m_scrollYOffset2 with no per-frame cap, and the under-stop limit still applies.
				if (scrollChar.y > m_scrollYOffset2) {
					if (m_scrollUnderStop == 0 || (m_scrollUnderStop > God.m_bgScreen1.m_drawCellOffsetXY.y)) {
						God.m_spriteScreen.setSpaceY();
						God.m_bgScreen1.setDrawSpaceY();
						God.m_bgScreen2.setDrawSpaceY();
						God.m_bgScreen3.setDrawSpaceY();
						God.m_spriteScreen.scroll(0, God.m_my.m_XY.y - m_scrollYOffset2);
						God.m_bgScreen1.scroll(0, God.m_my.m_XY.y - m_scrollYOffset2);
						God.m_bgScreen2.scroll(0, God.m_my.m_XY.y - m_scrollYOffset2);
						God.m_bgScreen3.scroll(0, God.m_my.m_XY.y - m_scrollYOffset2);
					}
				}
			}
		}
	}

	/**
	 * After their space-X calls, the sprite screen and the first two backgrounds scroll by p_x;
	 * layer three only gets its draw-space call here.
	 */
	public void setScrollPosX(int p_x) {
		God.m_spriteScreen.setSpaceX();
		God.m_bgScreen1.setDrawSpaceX();
		God.m_bgScreen2.setDrawSpaceX();
		God.m_bgScreen3.setDrawSpaceX();

		God.m_spriteScreen.scroll(p_x, 0);
		God.m_bgScreen1.scroll(p_x, 0);
		God.m_bgScreen2.scroll(p_x, 0);
	}

	/**
	 * This runs the same sequence vertically, and here all four layers scroll by p_y.
	 */
	public void setScrollPosY(int p_y) {
		God.m_spriteScreen.setSpaceY();
		God.m_bgScreen1.setDrawSpaceY();
		God.m_bgScreen2.setDrawSpaceY();
		God.m_bgScreen3.setDrawSpaceY();

		God.m_spriteScreen.scroll(0, p_y);
		God.m_bgScreen1.scroll(0, p_y);
		God.m_bgScreen2.scroll(0, p_y);
		God.m_bgScreen3.scroll(0, p_y);
	}
}
