/*
 * Runs at the start of the hook item's discard step on the server and flings the living target
 * that a Winch hook latched onto toward the player. It reads the target stored on the hook through
 * WinchHookAccessor and clears it afterwards, so each latch launches once.
 */
package com.cyrotia.mixin;

import com.cyrotia.util.WinchHookAccessor;
import com.yori3o.yo_hooks.common.entity.HookEntity;
import com.yori3o.yo_hooks.common.item.HookItem;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HookItem.class)
public abstract class HookItemMixin {
    private static final double PULL_STRENGTH = 1.6;
    private static final double PULL_LIFT = 0.15;

    @Inject(method = "discard(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lcom/yori3o/yo_hooks/common/entity/HookEntity;)V", at = @At("HEAD"))
    private void cyroTia$launchAttachedTarget(class_1937 level, class_1657 player, HookEntity hook, CallbackInfo ci) {
        if (level.method_8608()) {
            return;
        }

        WinchHookAccessor accessor = (WinchHookAccessor) hook;
        class_1309 target = accessor.cyroTia$getAttachedTarget();
        if (target == null || !target.method_5805()) {
            return;
        }

        // Vector from target to player; if both nearly coincide (squared length below 0.0001)
        // there is no usable direction, so straight up is used instead.
        class_243 direction = player.method_73189().method_1020(target.method_73189());
        if (direction.method_1027() < 0.0001) {
            direction = new class_243(0.0, 1.0, 0.0);
        } else {
            direction = direction.method_1029();
        }

        // Existing motion is zeroed so the pull replaces it; direction (1, 0, 0) gives velocity
        // (1.6, 0.15, 0).
        target.method_18799(class_243.field_1353);
        target.method_5762(direction.field_1352 * PULL_STRENGTH, direction.field_1351 * PULL_STRENGTH + PULL_LIFT, direction.field_1350 * PULL_STRENGTH);
        accessor.cyroTia$setAttachedTarget(null);
    }
}
