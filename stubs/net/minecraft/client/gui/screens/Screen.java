// Stand-in for the game's Screen: keeps its widgets, draws them, and presses the one a click falls in.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.network.chat.Component;

public class Screen {
    private final List<ImageButton> widgets = new ArrayList<>();
    private Minecraft minecraft;
    protected final Font f_96547_ = new Font();
    protected int f_96543_;

    /**
     * The title is dropped here; the real Screen keeps it.
     */
    protected Screen(Component title) {
    }

    /**
     * The height is ignored here, while the real Screen stores it as well as the width.
     */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        f_96543_ = width;
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected void m_142416_(ImageButton widget) {
        widgets.add(widget);
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        widgets.forEach(widget -> widget.render(guiGraphics, mouseX, mouseY));
    }

    public void m_280273_(GuiGraphics guiGraphics) {
        guiGraphics.lines.add("background");
    }

    /** mouseClicked: presses the widget under the mouse. */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return widgets.stream().anyMatch(widget -> widget.click(mouseX, mouseY));
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    public boolean m_6913_() {
        return true;
    }

    public boolean m_7043_() {
        return true;
    }
}
