// Stand-in for the game's Component (and MutableComponent): text with a colour and siblings; a translatable key
// reads as its text in the loaded lang files, or as the key itself where they lack it.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class Component {
    public static final Map<String, String> LANG = new HashMap<>();

    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    public ChatFormatting color;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public static Component m_237115_(String key) {
        return m_237110_(key);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(String.format(LANG.getOrDefault(key, key), args));
    }

    public Component m_6881_() {
        Component copy = new Component(text);
        copy.siblings.addAll(siblings);
        copy.color = color;
        return copy;
    }

    public Component m_130940_(ChatFormatting format) {
        color = format;
        return this;
    }

    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        return text + String.join("", siblings.stream().map(Component::getString).toList());
    }
}
