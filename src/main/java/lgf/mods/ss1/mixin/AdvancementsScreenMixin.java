/*
 * Adds TabLayout to Minecraft's advancements screen. The tab count it reports is the size of the
 * screen's shadowed tabs map.
 */
package lgf.mods.ss1.mixin;

import java.util.Map;

import lgf.mods.ss1.client.TabLayout;

import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AdvancementsScreen.class)
public class AdvancementsScreenMixin implements TabLayout {
    @Shadow @Final private Map<?, ?> tabs;

    @Override public int lgfSs1$tabCount() { return tabs.size(); }
}
