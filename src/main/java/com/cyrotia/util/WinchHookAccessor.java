package com.cyrotia.util;

import net.minecraft.class_1309;

import org.jetbrains.annotations.Nullable;

/**
 * Bridge interface used by {@link com.cyrotia.mixin.HookEntityMixin} to
 * stash the {@link class_1309} a hook has attached to. Implemented directly
 * on {@link com.yori3o.yo_hooks.common.entity.HookEntity} via the mixin (see
 * {@code HookEntityMixin implements WinchHookAccessor}).
 */
public interface WinchHookAccessor {
    /**
     * Null whenever no living target is attached; callers must check before use.
     */
    @Nullable
    class_1309 cyroTia$getAttachedTarget();

    /**
     * Passing null detaches the target.
     */
    void cyroTia$setAttachedTarget(@Nullable class_1309 target);
}
