/*
 * Point-in-rectangle test: left and top edges inside, right and bottom outside.
 */
package net.normeno.the_supply_orb.util;

public class MouseUtil {
    public static boolean isMouseOver(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
