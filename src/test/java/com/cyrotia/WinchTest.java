/*
 * Tests a winch enchantment addon on stubbed game classes, with the mod's mixins applied by the
 * stubbed loader. Each test casts a hook at a living target through hit and reads the latch back
 * through WinchHookAccessor. The tests cover latching, following the target on tick, and the fling
 * on discard.
 */
package com.cyrotia;

import static org.junit.jupiter.api.Assertions.*;

import com.cyrotia.util.WinchHookAccessor;
import com.yori3o.yo_hooks.common.entity.HookEntity;
import com.yori3o.yo_hooks.common.item.HookItem;
import it.unimi.dsi.fastutil.objects.AbstractObject2IntMap.BasicEntry;
import java.io.*;
import java.util.Set;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class WinchTest {
    /**
     * JUnit builds a new instance per test, so each test starts with a fresh world, a target at 20
     * health and the winch stack in the player's main hand.
     */
    class_3218 world = new class_3218();
    HookItem item = new HookItem();
    class_1799 winch = new class_1799(item, new class_9304(Set.of(new BasicEntry<>(new class_6880<>(WinchMod.WINCH_ENCHANTMENT_ID), 1))));
    class_3222 player = new class_3222(world, winch, null);
    class_1309 target = new class_1309(world, 2);
    HookEntity hook;

    /**
     * Hits struck at the owner's eye plus (3, 0, 4), five blocks off, while the hook is still
     * moving. Keeps the hook in the field for later checks and returns its latched target or null.
     */
    class_1309 hit(class_1937 world, class_1657 owner, class_1297 struck) {
        hook = new HookEntity(world, owner);
        hook.method_18799(new class_243(1, 0, 0));
        hook.method_7454(new class_3966(struck, owner.method_33571().method_1019(new class_243(3, 0, 4))));
        return ((WinchHookAccessor) hook).cyroTia$getAttachedTarget();
    }

    static void assertAt(double x, double y, double z, class_243 actual) { assertEquals(0, actual.method_1020(new class_243(x, y, z)).method_1033(), 1e-9); }

    @Test
    void startRunsTheEntrypointWithMixins() throws Exception {
        var out = new ByteArrayOutputStream();
        var err = System.err;
        System.setErr(new PrintStream(out));
        net.fabricmc.loader.Knot.main(null);
        System.setErr(err);
        assertTrue(out.toString().contains("Winch enchantment addon initialized."));
        assertTrue(new HookEntity(world, player) instanceof WinchHookAccessor);
    }

    @Test
    void latchesOnceOntoALivingTarget() {
        assertSame(target, hit(world, player, target));
        // A second hit on the same hook must not damage again: 20 health minus damageOnHit of 4
        // leaves 16.
        hook.method_7454(new class_3966(target, null));
        assertEquals(16, target.health);
        assertAt(0, 0, 0, hook.method_18798());
        assertTrue(hook.isInBlock());
        assertEquals(5, hook.getLength());
        // An off-hand winch with an empty main hand still latches, but a bare hook in the main
        // hand does not.
        assertSame(target, hit(world, new class_3222(world, new class_1799(null, null), winch), target));
        assertNull(hit(world, new class_3222(world, new class_1799(item, new class_9304(Set.of())), winch), target));
        assertNull(hit(world, player, new class_1297(world, 1)));
        assertNull(hit(new class_1937(true), player, target));
    }

    @Test
    void followsTheTargetUntilItDies() {
        hit(world, player, target);
        player.setHook(hook);
        target.method_5814(10, 64, 2);
        hook.method_5773();
        // The hook ends one block above the target's feet.
        assertAt(10, 65, 2, hook.method_73189());
        target.health = 0;
        hook.method_5773();
        assertNull(player.getHook());
        assertTrue(hook.method_31481());
        assertNull(((WinchHookAccessor) hook).cyroTia$getAttachedTarget());
    }

    @Test
    void flingsTheTargetTowardThePlayerOnce() {
        target.method_5814(5, 0, 0);
        hit(world, player, target);
        item.discard(world, player, hook);
        target.method_5814(0.001, 0, 0);
        item.discard(world, player, hook);
        ((WinchHookAccessor) hook).cyroTia$setAttachedTarget(target);
        target.health = 0;
        item.discard(world, player, hook);
        assertAt(-1.6, 0.15, 0, target.method_18798());
        target.health = 1;
        item.discard(world, player, hook);
        assertAt(0, 1.75, 0, target.method_18798());
    }
}
