// Stand-in for the game's InteractionResultHolder: the result of using an item, with the stack it leaves.
package net.minecraft.world;

public record InteractionResultHolder<T>(T value) {
    public static <T> InteractionResultHolder<T> m_19090_(T value) {
        return new InteractionResultHolder<>(value);
    }
}
