/*
 * Draws shapes, text, images, gradients and paths onto the Java2D context held in graphics,
 * converting caller coordinates to device pixels with the realToDev* helpers and scaling lengths
 * by mDotPerLen. A caller attaches a context with setGC, issues draw calls and detaches with
 * releaseGC; nothing is drawn while no Graphics2D is attached. Each stroked or filled primitive
 * installs the shared rendering hints and a stroke from applyLineType, then resets the stroke to
 * LINETYPE_DEF, while a color or paint chosen through setColor stays in effect. Paths are
 * accumulated in the instance's GeneralPath by the path* methods and consumed by fillPath,
 * drawPath or shadePath. The quality hints, the cap choice and the rotation scratch transform are
 * static, so every instance shares them.
 */
package jp.cynevex.kwt;

import com.kt.geom.KLocalAxis;
import com.kt.util.KCollection;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

public class KRichGraphics extends AbstractRichGraphics implements IRichGraphics,
		IRichGraphics2 {

	/**
	 * The drawing target; null after releaseGC, and every draw checks for a Graphics2D before
	 * casting.
	 */
	private Graphics graphics;
	/**
	 * Built by setQuality and installed by applyHints, so a quality change reaches every instance
	 * at its next draw.
	 */
	private static RenderingHints renderingHints;
	/**
	 * Read by applyLineType for strokes without a dash array: true gives butt caps, false gives
	 * BasicStroke's default square caps.
	 */
	private static boolean nullStrokeEnd = true;
	/**
	 * Scratch transform reused by rotated drawText calls; it holds the context transform plus one
	 * rotation only for the length of one drawString.
	 */
	private static AffineTransform transform = new AffineTransform();
	/**
	 * Accumulated by the path* methods and drawShadePolygon; it survives fillPath, drawPath and
	 * shadePath until pathClear or pathInit resets it.
	 */
	private GeneralPath path = new GeneralPath();
	private static boolean quality = false;

	static {
		// Runs after the field initializers so renderingHints is built at class load; without it
		// the hint set would stay null until someone called setQuality.
		setQuality(false);
		setNullStrokeEnd(true);
	}

	/**
	 * Builds a new hint set each call: true asks for antialiasing plus quality rendering, false
	 * only switches antialiasing off, so the rendering key falls back to the context default.
	 */
	public static void setQuality(boolean q) {
		quality = q;
		if (KRichGraphics.quality) {
			KRichGraphics.renderingHints = new RenderingHints(
					RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			KRichGraphics.renderingHints.put(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_QUALITY);
		} else {
			KRichGraphics.renderingHints = new RenderingHints(
					RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_OFF);
		}
	}

	public static boolean getQuality() {
		return KRichGraphics.quality;
	}

	public static void setNullStrokeEnd(boolean nullAny) {
		nullStrokeEnd = nullAny;
	}

	/**
	 * Graphics2D.setRenderingHints discards every hint already on the context, so hints set
	 * elsewhere on the same Graphics are replaced at each draw.
	 */
	private void applyHints(Graphics2D g2) {
		g2.setRenderingHints(renderingHints);
	}

	public void setGC(Graphics gc) {
		graphics = gc;
	}

	public Object getGC() {
		return graphics;
	}

	public void releaseGC() {
		graphics = null;
	}

	public void setTextDrawer(Object tdraw) {
	}

	/**
	 * The larger real y is treated as the top edge; e.g. if real y 3 maps to device 40 and real y
	 * 1 to device 100, the clip starts at 40 and is 60 pixels high.
	 */
	public void setClipArea(float x1, float y1, float x2, float y2) {
		if (graphics != null && graphics instanceof Graphics2D) {
			int clipX = realToDevX(Math.min(x1, x2));
			int clipY = realToDevY(Math.max(y1, y2));
			int clipW = realToDevX(Math.max(x1, x2)) - clipX;
			int clipH = realToDevY(Math.min(y1, y2)) - clipY;
			graphics.setClip(clipX, clipY, clipW, clipH);
		}
	}
	
	/**
	 * Resets the clip to the whole component area, from the device origin to mDimension.
	 */
	public void releaseClipArea() {
		if (graphics != null && graphics instanceof Graphics2D) {
			graphics.setClip(0, 0, mDimension.width, mDimension.height);
		}
	}

	/**
	 * Copies the image unscaled with its top-left at the device origin.
	 */
	public void drawBufferImage(Image bufimg) {
		if (graphics != null && graphics instanceof Graphics2D) {
			graphics.drawImage(bufimg, 0, 0, null);
		}
	}

	/**
	 * Graphics2D.setColor also replaces the current paint, so this cancels any gradient set
	 * earlier.
	 */
	public void setColor(Color col) {
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			g2.setColor(col);
		}
	}

	/**
	 * Converts the fill's geometry to device space and installs the paint; it stays in effect for
	 * later fills until another setColor call.
	 */
	public void setColor(KGradientFill gradientFill) {
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			double[] gradientFractions = gradientFill.getFractions();
			Color[] colors = gradientFill.getColor();
			// The gradient constructors take float fractions, so the double values are narrowed
			// one by one.
			float[] fractions = new float[gradientFractions.length];
			for (int i = 0; i < gradientFractions.length; i++) {
				fractions[i] = (float) gradientFractions[i];
			}
			if (gradientFill instanceof KLinearGradientFill) {
				KLinearGradientFill linearGradientFill = (KLinearGradientFill) gradientFill;
				g2.setPaint(createLinearGradientPaint(
						realToDevX(linearGradientFill.getStartX()),
						realToDevY(linearGradientFill.getStartY()),
						realToDevX(linearGradientFill.getEndX()),
						realToDevY(linearGradientFill.getEndY()),
						fractions,
						colors));
			} else if (gradientFill instanceof KRadialGradientFill) {
				// Center and focus are points and go through the coordinate mapping, while the
				// radius is a length and is only scaled; e.g. radius 2 with mDotPerLen 5 gives 10
				// pixels.
				KRadialGradientFill radialGradientFill = (KRadialGradientFill) gradientFill;
				float centerX = realToDevX(radialGradientFill.getCenterX());
				float centerY = realToDevY(radialGradientFill.getCenterY());
				float focusX = realToDevX(radialGradientFill.getFocusX());
				float focusY = realToDevY(radialGradientFill.getFocusY());
				g2.setPaint(createRadialGradientPaint(centerX, centerY,
						(float) (radialGradientFill.getRadius() * mDotPerLen),
						focusX, focusY, fractions, colors));
			} else {
				// Any other gradient subtype is rejected, but only when a Graphics2D is attached.
				throw new IllegalArgumentException();
			}
		}
	}
	
	/**
	 * Looks the paint class and its six-argument constructor up by name at runtime; the float
	 * arguments are boxed for newInstance and unboxed by reflection.
	 */
	protected Paint createLinearGradientPaint(float startX, float startY,
			float endX, float endY, float[] fractions, Color[] colors) {
		try {
			Class<?> paintClass = Class.forName("java.awt.LinearGradientPaint");
			java.lang.reflect.Constructor<?> constructor = paintClass.getConstructor(
					new Class<?>[] {float.class, float.class, float.class, float.class, float[].class, Color[].class});
			// Any exception thrown inside the constructor, such as for fractions out of order,
			// arrives wrapped in InvocationTargetException and also ends in a null return.
			return (Paint)constructor.newInstance(new Object[] { startX, startY, endX, endY, fractions, colors });
		} catch (ClassNotFoundException | SecurityException
				| NoSuchMethodException
				| IllegalArgumentException 
				| InstantiationException | IllegalAccessException
				| InvocationTargetException e) {
			return null;
		}
	}
	
	protected Paint createRadialGradientPaint(float centerX, float centerY,
			float radius, float focusX, float focusY, float[] fractions, Color[] colors) {
		try {
			Class<?> paintClass = Class.forName("java.awt.RadialGradientPaint");
			Class<?> cycleMethodClass = Class.forName("java.awt.MultipleGradientPaint$CycleMethod");
			// NO_CYCLE is a static enum constant, so it is read with a null receiver; points
			// beyond the radius take the end colors.
			Object cycleMethod = cycleMethodClass.getField("NO_CYCLE").get(null);
			java.lang.reflect.Constructor<?> constructor = paintClass.getConstructor(
					new Class<?>[] {float.class, float.class, float.class, float.class, float.class, float[].class, Color[].class, cycleMethodClass});
			return (Paint)constructor.newInstance( new Object[] { centerX, centerY, radius, focusX, focusY, fractions, colors, cycleMethod });
		} catch (NoSuchFieldException | ClassNotFoundException
				| SecurityException
				| NoSuchMethodException
				| IllegalArgumentException 
				| InstantiationException | IllegalAccessException
				| InvocationTargetException e) {
			return null;
		}	
	}

	public void drawLine(float startX, float startY, float endX, float endY,
			KLineType ltype) {
		// Returns before any coordinate conversion when no context is attached.
		if (graphics == null) {
			return;
		}
		double frameStartX = realToDevXd(startX);
		double frameStartY = realToDevYd(startY);
		double frameEndX = realToDevXd(endX);
		double frameEndY = realToDevYd(endY);
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			g2.draw(new Line2D.Double(frameStartX, frameStartY, frameEndX,
					frameEndY));
			// Every primitive resets the stroke afterwards so the next call starts from the
			// default line type.
			g2.setStroke(LINETYPE_DEF);
		}
	}

	public void drawCircle(float x, float y, float r, float startAngle,
			float endAngle, KLineType ltype) {
		double screenX = realToDevXd(x);
		double screenY = realToDevYd(y);
		double radius = r * mDotPerLen;
		// Skips circles whose bounding box lies wholly outside the device area; e.g. screenX -30
		// with radius 20 gives -10 < 0, so nothing is drawn.
		if (screenX + radius < 0 || screenX - radius > mDimension.width) {
			return;
		}
		if (screenY + radius < 0 || screenY - radius > mDimension.height) {
			return;
		}
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			// Equal angles mean a full circle; otherwise the extent is end minus start in degrees,
			// e.g. 30 to 90 sweeps 60 degrees and a smaller end sweeps the other way.
			if (startAngle == endAngle) {
				g2.draw(new Arc2D.Double(screenX - radius, screenY
						- radius, radius * 2, radius * 2, 0, 360,
						Arc2D.OPEN));
			} else {
				g2.draw(new Arc2D.Double(screenX - radius, screenY
						- radius, radius * 2, radius * 2, startAngle,
						endAngle - startAngle, Arc2D.OPEN));
			}
			g2.setStroke(LINETYPE_DEF);
		}
	}

	public void drawFillCircle(float x, float y, float r,
			float startAngle, float endAngle, KLineType ltype) {
		double screenX = realToDevXd(x);
		double screenY = realToDevYd(y);
		double radius = r * mDotPerLen;
		if (screenX + radius < 0 || screenX - radius > mDimension.width) {
			return;
		}
		if (screenY + radius < 0 || screenY - radius > mDimension.height) {
			return;
		}
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			// A full 360-degree arc needs no closure, while partial arcs below use PIE so the fill
			// forms a wedge to the center instead of a chord segment.
			if (startAngle == endAngle) {
				g2.fill(new Arc2D.Double(screenX - radius, screenY
						- radius, radius * 2, radius * 2, 0, 360,
						Arc2D.OPEN));
			} else {
				g2.fill(new Arc2D.Double(screenX - radius, screenY
						- radius, radius * 2, radius * 2, startAngle,
						endAngle - startAngle, Arc2D.PIE));
			}
			g2.setStroke(LINETYPE_DEF);
		}
	}

	/**
	 * b sets the horizontal half-width and a the vertical half-height; e.g. a 1, b 2 with
	 * mDotPerLen 3 gives a 12 by 6 pixel box.
	 */
	public void drawEllipse(float x, float y, float a, float b,
			float startAngle, float endAngle, KLineType ltype) {
		double screenX = realToDevXd(x);
		double screenY = realToDevYd(y);
		double ra = a * mDotPerLen;
		double rb = b * mDotPerLen;
		if (screenX + rb < 0 || screenX - rb > mDimension.width) {
			return;
		}
		if (screenY + ra < 0 || screenY - ra > mDimension.height) {
			return;
		}
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			if (startAngle == endAngle) {
				g2.draw(new Arc2D.Double(
						screenX - rb,
						screenY - ra, rb * 2, ra * 2, 0, 360,
						Arc2D.OPEN));
			} else {
				g2.draw(new Arc2D.Double(
						screenX - rb,
						screenY - ra, rb * 2, ra * 2,
						startAngle, endAngle - startAngle, Arc2D.OPEN));
			}
			g2.setStroke(LINETYPE_DEF);
		}
	}

	/**
	 * Same mapping as drawEllipse: rb is horizontal and ra vertical.
	 */
	public void drawFillEllipse(float x, float y, float ra, float rb,
			float startAngle, float endAngle, KLineType ltype) {
		double screenX = realToDevXd(x);
		double screenY = realToDevYd(y);
		double r1 = ra * mDotPerLen;
		double r2 = rb * mDotPerLen;
		if (screenX + r2 < 0 || screenX - r2 > mDimension.width) {
			return;
		}
		if (screenY + r1 < 0 || screenY - r1 > mDimension.height) {
			return;
		}
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			if (startAngle == endAngle) {
				g2.fill(new Arc2D.Double(screenX - r2,
						screenY - r1, r2 * 2, r1 * 2, 0, 360,
						Arc2D.OPEN));
			} else {
				g2.fill(new Arc2D.Double(screenX - r2,
						screenY - r1, r2 * 2, r1 * 2, startAngle,
						endAngle - startAngle, Arc2D.PIE));
			}
			g2.setStroke(LINETYPE_DEF);
		}
	}

	public void drawRect(float x1, float y1, float x2, float y2,
			KLineType ltype) {
		double frameStartX = realToDevXd(x1);
		double frameStartY = realToDevYd(y1);
		double frameEndX = realToDevXd(x2);
		double frameEndY = realToDevYd(y2);
		double tmpdouble;
		// After the swaps frameStartX is the left edge, frameStartY the larger device y (bottom)
		// and frameEndY the smaller (top).
		if (frameStartX > frameEndX) {
			tmpdouble = frameStartX;
			frameStartX = frameEndX;
			frameEndX = tmpdouble;
		}
		if (frameStartY < frameEndY) {
			tmpdouble = frameStartY;
			frameStartY = frameEndY;
			frameEndY = tmpdouble;
		}
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			// The +1 makes both edges inclusive; e.g. device x 10 to 20 gives a width of 11.
			g2.draw(new Rectangle2D.Double(frameStartX, frameEndY,
					frameEndX - frameStartX + 1d,
					frameStartY - frameEndY + 1d));
			g2.setStroke(LINETYPE_DEF);
		}
	}

	public void drawFillRect(float x1, float y1, float x2, float y2,
			KLineType ltype) {
		double frameStartX = realToDevXd(x1);
		double frameStartY = realToDevYd(y1);
		double frameEndX = realToDevXd(x2);
		double frameEndY = realToDevYd(y2);
		double tmpdouble;
		if (frameStartX > frameEndX) {
			tmpdouble = frameStartX;
			frameStartX = frameEndX;
			frameEndX = tmpdouble;
		}
		if (frameStartY < frameEndY) {
			tmpdouble = frameStartY;
			frameStartY = frameEndY;
			frameEndY = tmpdouble;
		}
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			g2.setStroke(new BasicStroke(3.0f * mDotPerLen));
			g2.fill(new Rectangle2D.Double(frameStartX, frameEndY,
					frameEndX - frameStartX + 1d,
					frameStartY - frameEndY + 1d));
			g2.setStroke(LINETYPE_DEF);
		}
	}

	public void drawRoundRect(float x1, float y1, float x2, float y2,
			float arc, KLineType ltype) {
		double frameStartX = realToDevXd(x1);
		double frameStartY = realToDevYd(y1);
		double frameEndX = realToDevXd(x2);
		double frameEndY = realToDevYd(y2);
		// Truncated to whole pixels and used as both corner arc width and height; e.g. arc 2.5
		// with mDotPerLen 3 gives 7.
		int arcSize = (int) (arc * mDotPerLen);
		double tmpdouble;
		if (frameStartX > frameEndX) {
			tmpdouble = frameStartX;
			frameStartX = frameEndX;
			frameEndX = tmpdouble;
		}
		if (frameStartY < frameEndY) {
			tmpdouble = frameStartY;
			frameStartY = frameEndY;
			frameEndY = tmpdouble;
		}
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			g2.draw(new RoundRectangle2D.Double(frameStartX, frameEndY,
					frameEndX - frameStartX + 1d, frameStartY - frameEndY
							+ 1d, arcSize, arcSize));
			g2.setStroke(LINETYPE_DEF);
		}
	}

	public void drawFillRoundRect(float x1, float y1, float x2, float y2,
			float arc, KLineType ltype) {
		double frameStartX = realToDevXd(x1);
		double frameStartY = realToDevYd(y1);
		double frameEndX = realToDevXd(x2);
		double frameEndY = realToDevYd(y2);
		int arcSize = (int) (arc * mDotPerLen);
		double tmpdouble;
		if (frameStartX > frameEndX) {
			tmpdouble = frameStartX;
			frameStartX = frameEndX;
			frameEndX = tmpdouble;
		}
		if (frameStartY < frameEndY) {
			tmpdouble = frameStartY;
			frameStartY = frameEndY;
			frameEndY = tmpdouble;
		}
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			g2.fill(new RoundRectangle2D.Double(frameStartX, frameEndY,
					frameEndX - frameStartX + 1d, frameStartY - frameEndY
							+ 1d, arcSize, arcSize));
			g2.setStroke(LINETYPE_DEF);
		}
	}

	public void drawImage(Image img, float cx, float cy)
	{
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			// The converted point becomes the image's top-left corner and the image is drawn at
			// its natural size.
			g2.drawImage(img, realToDevX(cx), realToDevY(cy), null);
		}
	}

	public void drawImage(Image img, String src, float cx, float cy, float w,
			float h) {
		// Delegates to the corner-based overload, so w and h are converted as the opposite
		// corner's real coordinates, not as sizes.
		drawImage(img, cx, cy, w, h);
	}

	public void drawImage(Image img, String src, String dst, float cx, float cy, float w,
			float h) {
		drawImage(img, cx, cy, w, h);
	}

	/**
	 * Scales the image into the box spanned by two corners given in either order.
	 */
	public void drawImage(Image img, float sx1, float sy1, float sx2, float sy2) {
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			int x1, y1, x2, y2, ix1, iy1, ix2, iy2;
			x1 = realToDevX(sx1);
			y1 = realToDevY(sy1);
			x2 = realToDevX(sx2);
			y2 = realToDevY(sy2);
			if (x1 > x2) {
			    ix1 = x2;
			    ix2 = x1;
			} else {
			    ix1 = x1;
			    ix2 = x2;
			}
			if (y1 < y2) {
			    iy1 = y2;
			    iy2 = y1;
			} else {
			    iy1 = y1;
			    iy2 = y2;
			}
			// Unlike drawRect there is no +1; e.g. device corners (10,80) and (50,20) give a box
			// at (10,20), 40 wide and 60 high.
			g2.drawImage(img, ix1, iy2, ix2 - ix1, iy1 - iy2, null);
		}
	}

	public void drawText(String text, float x1, float y1, String fontName,
			int fontStyle, float height, float angle) {
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			int px = realToDevX(x1);
			int py = realToDevY(y1);
			// Brings negative angles into range; e.g. -10 becomes 350 and takes the rotated path
			// below.
			while (angle < 0) {
				angle += 360.0F;
			}

			if (mDimension == null
					|| (mDimension.width == 0 && mDimension.height == 0)) {
				return;
			}

			// Culls using the baseline py and the text's pixel height: text whose top lies below
			// the bottom edge, or whose baseline is above the top edge, is skipped.
			if (py - mDotPerLen * height > mDimension.height || py < 0)
				return;

			if (px > mDimension.width)
				return;

			// The font size is the pixel height rounded down, and its width drives the left-edge
			// cull below.
			KFont tmpFont = KFont.getFont(fontName, fontStyle, (float) Math
					.floor(mDotPerLen * height));
			if (px + tmpFont.stringWidthf(text) < 0)
				return;

			g2.setFont(tmpFont.getFontObject());

			if (angle == 0) {
				if (text.length() > 1) {
					// Draw character by character, scaling the advance so the
					// total width matches the width at the real font size.
					float subWidth = KFont.getFont(fontName, fontStyle, height)
							.stringWidthf(text);
					int allWidth = 0;
					float ratio;
					int i;
					String workStr;

					for (i = 0; i < text.length(); i++) {
						workStr = text.substring(i, i + 1);
						// The running total is truncated to an int after each glyph, so fractional
						// widths are dropped step by step.
						allWidth = (int) (allWidth + tmpFont.stringWidthf(workStr));
					}
					// Example: a real width of 12 against 36 summed pixels gives a ratio of 1/3,
					// so a 9-pixel glyph moves workX by 3 real units, which realToDevX maps back
					// to pixels.
					ratio = subWidth / allWidth;

					float workX = x1;
					for (i = 0; i < text.length(); i++) {
						workStr = text.substring(i, i + 1);
						px = realToDevX(workX);
						if (workStr.length() > 0) {
							g2.drawString(workStr, px, py);
						}
						workX += (tmpFont.stringWidthf(workStr) * ratio);
					}
				} else if (text.length() > 0) {
					g2.drawString(text, px, py);
				}
			} else {
				// The rotation is applied to a copy of the current transform and the saved one is
				// restored, so later drawing is not rotated.
				AffineTransform saved = g2.getTransform();
				transform.setTransform(saved);
				// Java2D rotation is clockwise on screen with y pointing down, so negating the
				// angle makes positive angles turn text counterclockwise about its anchor.
				transform.rotate(-angle * Math.PI / 180, px, py);
				g2.setTransform(transform);
				g2.drawString(text, px, py);
				g2.setTransform(saved);
			}
		}
	}

	public void drawShadePolygon(Vector<KCollection<float[]>> list, float x1, float y1, float x2, float y2,
			Color level1, Color level2) {
		// Even-odd winding lets inner rings cut holes in the rings around them.
		pathInit(WIND_EVEN_ODD);
		for (int i = 0; i < list.size(); i++) {
			KCollection<float[]> elm = list.elementAt(i);
			for (int vidx = 0; vidx < elm.size(); vidx++) {
				float[] vpos = elm.elementAt(vidx);
				if (vidx == 0) {
					pathMoveTo(vpos[0], vpos[1], null);
				} else {
					pathLineTo(vpos[0], vpos[1], null);
				}
			}
			// Each ring is closed by a line back to its first vertex rather than closePath.
			float[] vpos = elm.elementAt(0);
			pathLineTo(vpos[0], vpos[1], null);
		}
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			float sfx = (float) realToDevXd(x1);
			float efx = (float) realToDevXd(x2);
			// Both gradient points share y1, so the colors vary only along x between the converted
			// x1 and x2.
			GradientPaint gp = new GradientPaint(sfx, y1, level1, efx, y1, level2);
			// The previous paint is saved so the gradient does not leak into later draws.
			Paint saved = g2.getPaint();
			g2.setPaint(gp);

			fillPath(null);

			// The path is cleared only when a context is attached; otherwise it stays until the
			// next pathInit.
			pathClear();
			g2.setPaint(saved);
		}
	}

	public void drawTextCenter(float x1, float y1, KFont fnt, String text,
			Color fcolor) {

		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			int cx = realToDevX(x1);
			int cy = realToDevY(y1);

			// The font, and the color via setColor, stay set on the context even when text is
			// empty.
			g2.setFont(fnt.getFontObject());

			setColor(fcolor);
			// Shifts left by half the text width and moves the baseline down by half the font
			// height so the text sits centered on the point.
			int tx = fnt.stringWidth(text) / 2;
			int ty = fnt.getHeight() / 2;
			if (text.length() > 0) {
				g2.drawString(text, cx - tx, cy + ty);
			}
		}
	}


	/**
	 * rad is in device pixels and is not scaled; marks use whatever stroke is current.
	 */
	public void drawMark(float x1, float y1, int rad, int type) {
		int px = realToDevX(x1);
		int py = realToDevY(y1);

		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			// Circles span 2*rad, squares have side 2*rad, the cross is two 2*rad lines; unknown
			// types draw nothing.
			switch (type) {
			case MARK_CIR: {
				g2.drawArc(px - rad, py - rad, rad * 2, rad * 2, 0, 360);
				break;
			}
			case MARK_CIR_FILL: {
				g2.fillArc(px - rad, py - rad, rad * 2, rad * 2, 0, 360);
				break;
			}
			case MARK_REC: {
				g2.drawRect(px - rad, py - rad, rad * 2, rad * 2);
				break;
			}
			case MARK_REC_FILL: {
				g2.fillRect(px - rad, py - rad, rad * 2, rad * 2);
				break;
			}
			case MARK_CROS: {
				g2.drawLine(px - rad, py, px + rad, py);
				g2.drawLine(px, py - rad, px, py + rad);
				break;
			}
			default: {
				break;
			}
			}
		}
	}

	private void applyLineType(Graphics2D g2, KLineType ltype) {
		if (ltype != null) {
			float penw = ltype.mWidth;
			// Width type 0 means width and dash lengths are real lengths scaled by mDotPerLen; any
			// other value is taken as pixels; e.g. width 0.5 with mDotPerLen 4 becomes 2 pixels.
			if (ltype.mWidthType == 0) {
				penw *= mDotPerLen;
			}
			if (ltype.mStroke != null) {
				float[] dash1 = ltype.mStroke;
				if (ltype.mWidthType == 0) {
					// Scales into a new array so the line type's own dash lengths stay untouched;
					// e.g. [2, 1] with mDotPerLen 4 becomes [8, 4].
					float[] tmpdash = new float[dash1.length];
					for (int i = 0; i < dash1.length; i++) {
						tmpdash[i] = dash1[i] * mDotPerLen;
					}
					dash1 = tmpdash;
				}
				g2.setStroke(new BasicStroke(penw, BasicStroke.CAP_BUTT,
						BasicStroke.JOIN_MITER, 1.0f, dash1, 0.0f));
			} else if (nullStrokeEnd) {
				g2.setStroke(new BasicStroke(penw, BasicStroke.CAP_BUTT,
						BasicStroke.JOIN_MITER));
			} else {
				// The one-argument BasicStroke uses square caps and mitered joins.
				g2.setStroke(new BasicStroke(penw));
			}
		} else {
			g2.setStroke(LINETYPE_DEF);
		}
	}

	/**
	 * Callers start each shape here; it empties the path and sets how overlapping subpaths are
	 * filled.
	 */
	public void pathInit(int windingRule) {
		pathClear();
		path.setWindingRule(windingRule);
	}

	public void pathClear() {
		path.reset();
	}

	/**
	 * Skips the move when the point matches the current point, so a subpath that continues from
	 * where the last one ended stays connected.
	 */
	public void pathMoveTo(double x, double y, KLocalAxis laxis) {
		Point2D cpoint = path.getCurrentPoint();
		float fx = getx(x, y, laxis);
		float fy = gety(x, y, laxis);
		if (cpoint != null
				&& RichGraphicsUtil.isSame2D(fx, fy, cpoint.getX(), cpoint.getY())) {
			return;
		}
		path.moveTo(fx, fy);
	}

	/**
	 * Path2D rejects a lineTo on an empty path, so a pathMoveTo must come first.
	 */
	public void pathLineTo(double x, double y, KLocalAxis laxis) {
		path.lineTo(getx(x, y, laxis), gety(x, y, laxis));
	}

	public void pathQuadTo(float cx, float cy, float px, float py,
			KLocalAxis laxis) {
		// Each point is passed as an x,y pair to getx and gety, which take both coordinates and
		// the local axis.
		path.quadTo(getx(cx, cy, laxis), gety(cx, cy, laxis), getx(px, py, laxis),
				gety(px, py, laxis));
	}

	public void pathCurveTo(float cx1, float cy1, float cx2, float cy2, float px,
			float py, KLocalAxis laxis) {
		path.curveTo(getx(cx1, cy1, laxis), gety(cx1, cy1, laxis), getx(cx2, cy2,
				laxis), gety(cx2, cy2, laxis), getx(px, py, laxis), gety(px, py,
				laxis));
	}

	public void pathClose() {
		path.closePath();
	}

	/**
	 * Fills with the current color or paint; the path is kept, so callers clear it themselves.
	 */
	public void fillPath(KLineType ltype) {
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			g2.fill(path);
			g2.setStroke(LINETYPE_DEF);
		}
	}

	public void drawPath(KLineType ltype) {
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			g2.draw(path);
			g2.setStroke(LINETYPE_DEF);
		}
	}

	/**
	 * Unlike drawShadePolygon, the gradient paint is left installed after the fill until setColor
	 * replaces it.
	 */
	public void shadePath(KLineType ltype, float x1, float y1, float x2,
			float y2, Color color1, Color color2, boolean cyclic) {
		if (graphics != null && graphics instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) graphics;
			applyHints(g2);
			applyLineType(g2, ltype);
			float sfx = (float) realToDevXd(x1);
			float efx = (float) realToDevXd(x2);
			float sfy = (float) realToDevYd(y1);
			float efy = (float) realToDevYd(y2);
			if (!cyclic) {
				g2.setPaint(new GradientPaint(sfx, sfy, color1, efx, efy, color2));
			} else {
				// The cyclic gradient ends at the midpoint and then repeats back; e.g. device x 0
				// to 100 reaches color2 at 50 and color1 again at 100.
				g2.setPaint(new GradientPaint(sfx, sfy, color1, sfx + (efx - sfx)
						/ 2.0f, sfy + (efy - sfy) / 2.0f, color2, cyclic));
			}
			g2.fill(path);
			g2.setStroke(LINETYPE_DEF);
		}
	}
}
