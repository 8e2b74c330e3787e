// Stand-in for Forge's MinecraftForge: the game's event bus, made anew each time the stand-in loads a mod.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static IEventBus EVENT_BUS = new IEventBus();
}
