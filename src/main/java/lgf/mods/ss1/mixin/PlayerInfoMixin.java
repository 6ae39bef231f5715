package lgf.mods.ss1.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import lgf.mods.core.client.ContributorCape;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.world.entity.player.PlayerSkin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(PlayerInfo.class)
public class PlayerInfoMixin {
    @ModifyReturnValue(method = "getSkin", at = @At("RETURN"))
    private PlayerSkin lgfSs1$contributorCape(PlayerSkin skin) {
        // Casting through Object reaches the mixin's target instance, and every getSkin result
        // passes through ContributorCape.
        return ContributorCape.skin((PlayerInfo) (Object) this, skin);
    }
}
