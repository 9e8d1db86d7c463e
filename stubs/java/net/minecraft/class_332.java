// Stand-in for Minecraft (GuiGraphics): paints fills and text into an image (2 image pixels per gui
// pixel) that can be saved as PNG; the pose's translation moves what is drawn.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.joml.Matrix3x2fStack;

public final class class_332 {
	static final int SCALE = 2;
	private final BufferedImage image;
	private final Graphics2D g;
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
	private final List<String> texts = new ArrayList<>();

	public class_332(int width, int height) {
		image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_ARGB);
		g = image.createGraphics();
		g.scale(SCALE, SCALE);
		g.setFont(class_327.AWT_FONT);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}

	/** pose */
	public Matrix3x2fStack method_51448() {
		return pose;
	}

	private int tx(float x) {
		return Math.round(x + pose.m20());
	}

	private int ty(float y) {
		return Math.round(y + pose.m21());
	}

	/** fill */
	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		g.setColor(new Color(argb, true));
		g.fillRect(tx(Math.min(x1, x2)), ty(Math.min(y1, y2)), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	/** drawString; returns the x after the text */
	public int method_51433(class_327 font, String text, int x, int y, int argb, boolean shadow) {
		texts.add(text);
		if (shadow) {
			draw(text, x + 1, y + 1, (argb & 0xFF000000) | ((argb & 0xFCFCFC) >> 2));
		}
		draw(text, x, y, argb);
		return x + font.method_1727(text);
	}

	private void draw(String text, int x, int y, int argb) {
		g.setColor(new Color(argb, true));
		g.drawString(text, tx(x), ty(y + 7));
	}

	/** drawString of a component, with shadow */
	public int method_27535(class_327 font, class_2561 text, int x, int y, int argb) {
		return method_51433(font, text.getString(), x, y, argb, true);
	}

	/** drawCenteredString */
	public void method_27534(class_327 font, class_2561 text, int centerX, int y, int argb) {
		String s = text.getString();
		method_51433(font, s, centerX - font.method_1727(s) / 2, y, argb, true);
	}

	/** enableScissor */
	public void method_44379(int x1, int y1, int x2, int y2) {
		g.setClip(tx(x1), ty(y1), x2 - x1, y2 - y1);
	}

	/** disableScissor */
	public void method_44380() {
		g.setClip(null);
	}

	/** Every string drawn, in order. */
	public List<String> texts() {
		return texts;
	}

	/** The colour at a gui pixel, as ARGB. */
	public int pixel(int x, int y) {
		return image.getRGB(x * SCALE + 1, y * SCALE + 1);
	}

	public void save(Path file) throws IOException {
		Files.createDirectories(file.toAbsolutePath().getParent());
		ImageIO.write(image, "png", file.toFile());
	}
}
