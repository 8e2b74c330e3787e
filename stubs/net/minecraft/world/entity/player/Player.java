// Stand-in for the game's Player (with its Entity and LivingEntity parts): its level, main hand, inventory,
// and the chat lines and sounds that reach it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    public ItemStack mainHand = new ItemStack(null, 0);
    public final List<ItemStack> inventory = new ArrayList<>();
    public final List<Component> chat = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Player(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_5661_(Component message, boolean actionBar) {
        chat.add(message);
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return mainHand;
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.add(stack);
    }

    public void m_216990_(SoundEvent sound) {
        sounds.add(sound);
    }
}
