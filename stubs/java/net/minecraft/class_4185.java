// Stand-in for Minecraft (Button): a labelled box that runs its action when pressed.
package net.minecraft;

public class class_4185 implements class_364, class_4068, class_6379 {
	private final class_2561 message;
	private final class_4241 onPress;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
		this.message = message;
		this.onPress = onPress;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** builder */
	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7840(message, onPress);
	}

	public class_2561 getMessage() {
		return message;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void onPress() {
		onPress.onPress(this);
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// Any mouse button presses the button here, with no active or visible check and no sound,
		// while Minecraft's button takes only the left button and plays a click.
		if (mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height) {
			onPress();
			return true;
		}
		return false;
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		graphics.method_25294(x, y, x + width, y + height, 0xFF000000);
		graphics.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF6C6C6C);
		class_327 font = class_310.method_1551().field_1772;
		graphics.method_27534(font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
	}

	/** Button.OnPress */
	public interface class_4241 {
		void onPress(class_4185 button);
	}

	/** Button.Builder */
	public static final class class_7840 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;

		class_7840(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		/** bounds */
		public class_7840 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		/** build */
		public class_4185 method_46431() {
			return new class_4185(message, onPress, x, y, width, height);
		}
	}
}
