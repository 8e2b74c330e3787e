// Stand-in for the game's Level: a world, on the server or on a client.
package net.minecraft.world.level;

public class Level {
    public final boolean f_46443_;

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }
}
