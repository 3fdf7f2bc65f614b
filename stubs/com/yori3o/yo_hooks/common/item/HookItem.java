// Stand-in for Yo Hooks' hook item.
package com.yori3o.yo_hooks.common.item;

import com.yori3o.yo_hooks.common.entity.HookEntity;
import com.yori3o.yo_hooks.common.util.PlayerWithHookData;
import net.minecraft.*;

public class HookItem extends class_1792 {
    public void discard(class_1937 world, class_1657 player, HookEntity hook) {
        ((PlayerWithHookData) player).setHook(null);
        if (!world.method_8608()) hook.method_31472();
    }
}
