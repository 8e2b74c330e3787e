// Stand-in for the game's CreativeModeTabs: the key of the Tools & Utilities tab.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceLocation f_256869_ = new ResourceLocation("tools_and_utilities");
}
