// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.contents.TranslatableContents;

public final class Component {
    private final Object contents;
    private final List<Component> siblings = new ArrayList<>();

    private Component(Object contents) { this.contents = contents; }
    public static Component translatable(String key) { return new Component(new TranslatableContents(key)); }
    public static Component literal(String text) { return new Component(text); }
    /**
     * Literal text comes back as a bare String here. Vanilla wraps it in PlainTextContents.
     */
    public Object getContents() { return contents; }
    public Component append(String text) { return append(literal(text)); }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder text = new StringBuilder(contents instanceof TranslatableContents translatable
                ? Language.getInstance().getOrDefault(translatable.getKey()) : (String) contents);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
