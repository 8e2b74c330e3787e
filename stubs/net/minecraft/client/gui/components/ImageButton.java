// Stand-in for the game's ImageButton: a textured button, drawn from v + yDiffTex while hovered.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public record ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex,
                          ResourceLocation texture, int textureWidth, int textureHeight, Consumer<ImageButton> onPress) {
    private boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int v = yTexStart + (isMouseOver(mouseX, mouseY) ? yDiffTex : 0);
        guiGraphics.m_280163_(texture, x, y, xTexStart, v, width, height, textureWidth, textureHeight);
    }

    /**
     * Any mouse button presses and no sound plays, unlike the game's button, which clicks audibly.
     */
    public boolean click(double mouseX, double mouseY) {
        boolean pressed = isMouseOver(mouseX, mouseY);
        if (pressed) onPress.accept(this);
        return pressed;
    }
}
