// Stand-in for the game's client: its own player, linked to that player's side on the server, and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;

    public final Player f_91074_;
    public final ServerPlayer serverPlayer;
    public Screen screen;

    public Minecraft(Player player, ServerPlayer serverPlayer) {
        this.f_91074_ = player;
        this.serverPlayer = serverPlayer;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 640, 360);
    }
}
