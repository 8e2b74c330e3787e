// Stand-in for the game's renderer: each draw becomes one line of text; a blit of a texture that is not on the
// class path fails, as a missing resource would.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        lines.add("centered " + text.getString() + " at " + x + "," + y);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        lines.add("text " + text.getString() + " at " + x + "," + y);
        return x;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        if (GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null)
            throw new IllegalStateException("Missing texture " + texture);
        lines.add("blit " + texture + " at " + x + "," + y + " from " + u + "," + v);
    }

    public void m_280677_(Font font, List<Component> tooltip, Optional<?> image, int x, int y) {
        lines.add("tooltip " + String.join(" | ", tooltip.stream().map(Component::getString).toList()));
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        m_280677_(font, List.of(text), Optional.empty(), x, y);
    }
}
