// Stand-in for the game's Font: nothing is measured here.
package net.minecraft.client.gui;

public class Font {
}
