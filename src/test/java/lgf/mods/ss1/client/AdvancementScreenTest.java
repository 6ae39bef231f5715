/*
 * Tests the advancements-screen client helpers against stubbed game state set directly on
 * Minecraft.getInstance(). It covers tab placement around the enlarged window, window sizing,
 * criterion labels built from translations, registries and name patterns, the check that a list of
 * names refers to advancements, the one-shot dialog cursor memory, and the quality pair for each
 * frame type. Each test sets the screen, player, language keys or registries it needs. Two of them
 * reset shared client fields at the end.
 */
package lgf.mods.ss1.client;

import static lgf.mods.ss1.client.Quality.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementTree;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class AdvancementScreenTest {
    /**
     * The shared client singleton: tests change its gui.screen and player fields directly.
     */
    private static final Minecraft CLIENT = Minecraft.getInstance();

    /** An advancements screen with that many tabs, as its mixin makes it. */
    private static final class TabbedScreen extends AdvancementsScreen implements TabLayout {
        /**
         * The fixed count reported through TabLayout, standing in for what the mixin adds to the
         * real screen.
         */
        private final int tabs;

        TabbedScreen(int tabs) { this.tabs = tabs; }
        @Override public int lgfSs1$tabCount() { return tabs; }
    }

    @Test
    void tabsFillTopAndBottomThenLeftThenRight() {
        // A plain Screen is not a TabLayout advancements screen, so AdvTabs gives no position.
        CLIENT.gui.screen = new Screen();
        assertEquals(OptionalInt.empty(), AdvTabs.x(0, 0));
        // The window size follows AdvWindow: height max(140, 240-64) = 176, width max(252,
        // min(427-64 = 363, 176*252/140 = 316)) = 316.
        CLIENT.gui.screen = new TabbedScreen(3);
        // 427x240: a 316x176 window, slots of 105 across
        assertEquals(OptionalInt.of(248), AdvTabs.x(0, 2));
        assertEquals(OptionalInt.of(-28), AdvTabs.y(0, 2));
        // With three tabs, the first argument's value 1 gets no position at all.
        assertEquals(OptionalInt.empty(), AdvTabs.x(1, 0));
        // With twenty tabs the groups 1 and 2 have positions, but y(3, 0) is still empty.
        CLIENT.gui.screen = new TabbedScreen(20);
        assertEquals(OptionalInt.of(172), AdvTabs.y(1, 7));
        assertEquals(OptionalInt.of(-28), AdvTabs.x(2, 3));
        assertEquals(OptionalInt.of(140), AdvTabs.y(2, 3));
        assertEquals(OptionalInt.empty(), AdvTabs.y(3, 0));
        // The screen is cleared so no later test sees a TabbedScreen.
        CLIENT.gui.screen = null;
        // outerHeight(150) = max(140, 86) = 140, and the width is max(252, min(236, 140*252/140 =
        // 252)) = 252, the vanilla floor.
        assertEquals(252, AdvWindow.outerWidth(300, 150));
        assertEquals(140, AdvWindow.outerHeight(150));
        // outerHeight(584) is 520, and 520*252/140 = 936 is below 4000-64, so the aspect cap sets
        // the width.
        assertEquals(936, AdvWindow.outerWidth(4000, 584));
    }

    /**
     * Every label is built for the criterion key within the advancement story/mine.
     */
    private static String label(String key) {
        return CriterionLabels.of(key, "story/mine").getString();
    }

    @Test
    void criterionNamedFromScopeRegistriesAndKnownShapesElseTitleCase() {
        // These keys stay in the static Language map after this test.
        Language.getInstance().keys.putAll(Map.of("lgf-ss1.criterion.story.mine.stone", "Any stone",
                "entity.minecraft.zombie", "Zombie", "item.minecraft.diamond", "Diamond", "block.minecraft.dirt", "Dirt",
                "enchantment.minecraft.sharpness", "Sharpness", "entity.minecraft.villager.armorer", "Armorer",
                "biome.minecraft.snowy_plains", "Snowy Plains", "trim_pattern.minecraft.coast", "Coast"));
        // tryParse without a namespace gives minecraft:zombie.
        BuiltInRegistries.ENTITY_TYPE.put(Identifier.tryParse("zombie"), new EntityType("entity.minecraft.zombie"));
        BuiltInRegistries.ITEM.put(Identifier.tryParse("diamond"), new Item("item.minecraft.diamond"));
        BuiltInRegistries.BLOCK.put(Identifier.tryParse("dirt"), new Block("block.minecraft.dirt"));
        // The scoped translation lgf-ss1.criterion.story.mine.stone takes priority.
        assertEquals("Any stone", label("stone"));
        assertEquals("Zombie", label("minecraft:zombie"));
        assertEquals("Diamond", label("diamond"));
        assertEquals("Dirt", label("dirt"));
        // A trailing _mob still resolves to the zombie entity name.
        assertEquals("Zombie", label("zombie_mob"));
        // A level of 3 becomes III, while 11 stays in digits.
        assertEquals("Sharpness III", label("sharpness3"));
        assertEquals("Sharpness 11", label("sharpness11"));
        // "snow" resolves to the Snowy Plains biome name, shown in brackets after the profession.
        assertEquals("Armorer (Snowy Plains)", label("armorer_snow"));
        assertEquals("Coast", label("coast_armor_trim"));
        // ender_dragon has no registry entry or translation here, so the label falls back to title
        // case without the _mob suffix.
        assertEquals("Ender Dragon", label("minecraft:ender_dragon_mob"));
    }

    private static AdvancementNode node(String id, boolean shown) {
        // The advancement has a display only when shown is true. The id string serves as the
        // display value.
        return new AdvancementNode(new AdvancementHolder(Identifier.tryParse(id)), new Advancement(Optional.of(id).filter(x -> shown)));
    }

    @Test
    void listsAdvancementsWhenFourFifthsAreShownAdvancements() {
        List<String> names = List.of("story/a", "minecraft:story/b", "c", "d", "hidden");
        // No player with an advancement tree is set yet, so the names are not recognised.
        assertFalse(AdvancementRefs.listsAdvancements(names));
        ClientPacketListener connection = new ClientPacketListener();
        // a, minecraft:story/b, c (through x/c) and d match shown advancements, while
        // recipes/hidden has no display. That makes four of five names.
        connection.advancements = new ClientAdvancements(new AdvancementTree(List.of(node("story/a", true),
                node("story/b", true), node("x/c", true), node("d", true), node("recipes/hidden", false))));
        CLIENT.player = new LocalPlayer(connection);
        assertTrue(AdvancementRefs.listsAdvancements(names));
        // Only c and d match, two of five, which is below four fifths.
        assertFalse(AdvancementRefs.listsAdvancements(List.of("c", "d", "hidden", "x", "y")));
        CLIENT.player = null;
    }

    @Test
    void cursorTakenOnceAfterRemembered() {
        // Nothing has been remembered, so take gives null.
        assertNull(DialogCursorMemory.take());
        DialogCursorMemory.remember(3, 4);
        assertArrayEquals(new double[] {3, 4}, DialogCursorMemory.take());
        // take clears the memory, so a second call gives null.
        assertNull(DialogCursorMemory.take());
    }

    @Test
    void qualityPairPerFrame() {
        assertArrayEquals(new Quality[] {COPPER, IRON}, pairOf(AdvancementType.TASK));
        assertArrayEquals(new Quality[] {GOLD, EMERALD}, pairOf(AdvancementType.GOAL));
        assertArrayEquals(new Quality[] {DIAMOND, NETHERITE}, pairOf(AdvancementType.CHALLENGE));
    }
}
