/*
 * Client screen listing up to 35 loadouts from the JSON the server sent, in a grid of 7 columns by
 * 5 rows numbered row by row. init adds a small confirm button to each cell; pressing it sends
 * that cell's index to the server and closes the screen. Each frame, render draws a tile per cell
 * and, for cells that have an entry, its name, a tooltip listing its items when the mouse is over
 * the name, and a hint when it is over the button.
 */
package net.normeno.the_supply_orb.screen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.normeno.the_supply_orb.neteworks.ModPackets;
import net.normeno.the_supply_orb.util.MouseUtil;
import net.normeno.the_supply_orb.util.OrbJsonHelper;

public class OrbScreen extends Screen {
    public final JsonObject json;

    public OrbScreen(JsonObject json) {
        super(Component.m_237113_("screen.the_supply_orb.orb"));
        this.json = json;
    }
    @Override
    protected void m_7856_() {
        super.m_7856_();

        ResourceLocation id = new ResourceLocation("the_supply_orb", "textures/gui/confirm.png");

        for (int i = 0; i < 7; i++ ) {
            for (int ii = 0; ii < 5; ii++ ) {
                // Row by row: column 2 in row 1 gives 2 + 1 * 7 = 9, the tenth entry of "values".
                int slot = i + ii * 7;
                // Buttons sit at 128 + 70 * column, 130 + 30 * row, so slot 9 is at (268, 160);
                // render's hint uses the same origin. Every cell gets a button, even past the end
                // of "values", and the server drops such indexes.
                this.m_142416_(new ImageButton(128 + i * 70, 130 + ii * 30, 8, 8, 0, 0, 8, id, 8, 16, pButton -> {
                    ModPackets.GIVE_SUPPLY.send2Server(slot);
                    // Setting the screen to null closes it right after the request is sent.
                    this.getMinecraft().m_91152_(null);
                }));
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // The background goes first so the tiles, text and tooltips are drawn above it.
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(f_96547_, Component.m_237115_("screen.the_supply_orb.orb"), f_96543_ / 2, 85, 0xffffff);

        // Read afresh on each frame; a JSON without a "values" array would make this call throw.
        JsonArray values = GsonHelper.m_13933_(json, "values");

        ResourceLocation id = new ResourceLocation("the_supply_orb", "textures/gui/supply.png");

        for (int i = 0; i < 7; i++ ) {
            for (int ii = 0; ii < 5; ii++ ) {
                // Each 50 by 20 tile starts 40 pixels left of and 10 above its button, so cell (0,
                // 0) has its tile at (88, 120) and its button at (128, 130).
                guiGraphics.m_280163_(id, 88 + i * 70, 120 + ii * 30, 0, 0, 50, 20, 50, 20);

                int slot = i + ii * 7;

                // Cells past the number of entries show only the empty tile.
                if (slot < values.size()) {
                    JsonObject value = values.get(slot).getAsJsonObject();

                    String name = GsonHelper.m_13906_(value, "name");
                    JsonArray items = GsonHelper.m_13933_(value, "items");
                    List<ItemStack> itemStacks = OrbJsonHelper.getItemStacks(items);
                    // The name sits just inside the tile's corner, offset by (2, 1).
                    guiGraphics.m_280430_(f_96547_, Component.m_237113_(name), 90 + i * 70, 121 + ii * 30, 0xffffff);
                    // The name area is 46 by 7 starting at (89 + 70 * column, 121 + 30 * row); it
                    // is tested first, so at most one tooltip is drawn for a cell.
                    if (MouseUtil.isMouseOver(mouseX, mouseY, 89 + i * 70, 121 + ii * 30, 46, 7)) {
                        List<Component> toolTip = new ArrayList<>();
                        toolTip.add(Component.m_237113_(name));

                        // Entries with unknown items are null and are left out of the tooltip
                        toolTip.addAll(itemStacks.stream().filter(itemStack -> itemStack != null).map(
                                itemStack -> Component.m_237113_("x" + itemStack.m_41613_() + " ")
                                        .m_7220_(itemStack.m_41611_().m_6881_().m_130940_(ChatFormatting.DARK_GRAY)).m_130940_(ChatFormatting.DARK_GRAY)
                        ).toList());

                        guiGraphics.m_280677_(f_96547_, toolTip, Optional.empty(), mouseX, mouseY);
                    }else if (MouseUtil.isMouseOver(mouseX, mouseY, 128 + i * 70, 130 + ii * 30, 8, 7)) {
                        guiGraphics.m_280557_(f_96547_, Component.m_237115_("screen.the_supply_orb.orb.select"), mouseX, mouseY);
                    }
                }
            }
        }

        // The parent render comes last so the confirm buttons are drawn over the tiles.
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
