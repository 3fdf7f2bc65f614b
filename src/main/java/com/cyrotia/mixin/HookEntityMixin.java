package com.cyrotia.mixin;

import com.cyrotia.WinchMod;
import com.cyrotia.util.WinchHookAccessor;
import com.yori3o.yo_hooks.common.entity.HookEntity;
import com.yori3o.yo_hooks.common.item.HookItem;
import com.yori3o.yo_hooks.common.util.PlayerWithHookData;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3966;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HookEntity.class)
public abstract class HookEntityMixin implements WinchHookAccessor {
    /**
     * Null until a living entity is struck; cleared when that target dies or vanishes, or when the
     * hook is discarded.
     */
    @Nullable
    private class_1309 cyroTia$attachedTarget;

    /**
     * This body never runs once the mixin applies; reaching the throw means the shadowed method
     * was not found.
     */
    @Shadow
    private void setInBlock(boolean inBlock) {
        throw new UnsupportedOperationException("Mixin shadow was not applied");
    }

    @Override
    @Nullable
    public class_1309 cyroTia$getAttachedTarget() {
        return cyroTia$attachedTarget;
    }

    @Override
    public void cyroTia$setAttachedTarget(@Nullable class_1309 target) {
        this.cyroTia$attachedTarget = target;
    }

    /**
     * Intercepts entity hits. When the owner's held hook carries the Winch
     * enchantment and a living entity is struck, the target is damaged, the
     * hook stops and latches onto it, and the rope length is set to the
     * current distance. The attached target is then followed in
     * {@link #cyroTia$followAttachedTarget(CallbackInfo)} below.
     *
     * Non-living hits, and hits without Winch, are passed through untouched.
     */
    @Inject(method = "method_7454", at = @At("HEAD"), cancellable = true)
    private void cyroTia$onHitEntity(class_3966 result, CallbackInfo ci) {
        HookEntity self = (HookEntity) (Object) this;

        // Client copies do nothing; the cast to the server level below depends on this.
        if (self.method_73183().method_8608()) {
            return;
        }

        if (this.cyroTia$attachedTarget != null) {
            // A projectile should only ever latch once; swallow any
            // follow-up hit events rather than re-attach or discard.
            ci.cancel();
            return;
        }

        if (!(result.method_17782() instanceof class_1309 target)) {
            // Non-living: leave the hit to the default handling.
            return;
        }

        class_1657 owner = self.getPlayerOwner();
        if (owner == null || !cyroTia$hasWinch(owner)) {
            return;
        }

        // Damage is dealt here because cancelling below skips the default hit handling, which
        // would otherwise apply it.
        class_1282 source = self.method_73183().method_48963().method_48811(self, owner);
        target.method_64397((class_3218) self.method_73183(), source, self.damageOnHit);

        // Stop the hook and mark it as anchored.
        self.method_18799(class_243.field_1353);
        this.setInBlock(true);

        this.cyroTia$attachedTarget = target;

        // Set the rope length to the distance from the owner's eyes to the hit point.
        double dist = owner.method_33571().method_1020(result.method_17784()).method_1033();
        self.setLength((float) dist);

        ci.cancel();
    }

    /**
     * After the parent tick runs, carry the projectile with its target and keep
     * it at the target's mid-height, not the spot where the projectile first
     * struck.
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void cyroTia$followAttachedTarget(CallbackInfo ci) {
        HookEntity self = (HookEntity) (Object) this;
        // Removed hooks and client copies skip following.
        if (self.method_31481() || self.method_73183().method_8608()) {
            return;
        }

        class_1309 target = this.cyroTia$attachedTarget;
        if (target == null) {
            return;
        }

        if (!target.method_5805() || target.method_31481()) {
            // Target died or vanished: drop the tether, clear the owner's
            // hook and discard the projectile.
            this.cyroTia$attachedTarget = null;
            class_1657 player = self.getPlayerOwner();
            if (player instanceof PlayerWithHookData pwh) {
                pwh.setHook(null);
            }
            self.method_31472();
            return;
        }

        // A target 1.8 tall standing at y=64 puts the hook at y=64.9, its mid-height.
        self.method_5814(target.method_23317(), target.method_23318() + target.method_17682() * 0.5, target.method_23321());
    }

    /**
     * The main hand wins; the off hand is checked only when the main hand holds no hook item.
     */
    private static boolean cyroTia$hasWinch(class_1657 owner) {
        class_1799 stack = owner.method_6047();
        if (!(stack.method_7909() instanceof HookItem)) {
            stack = owner.method_6079();
        }
        if (!(stack.method_7909() instanceof HookItem)) {
            return false;
        }
        // Any Winch level counts; the level value is ignored.
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : stack.method_58657().method_57539()) {
            if (entry.getKey().method_55840().equals(WinchMod.WINCH_ENCHANTMENT_ID)) {
                return true;
            }
        }
        return false;
    }
}
