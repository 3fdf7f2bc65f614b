// Stand-in for Minecraft's ServerPlayerEntity, with Yo Hooks' hook slot.
package net.minecraft;

import com.yori3o.yo_hooks.common.entity.HookEntity;
import com.yori3o.yo_hooks.common.util.PlayerWithHookData;

public class class_3222 extends class_1657 implements PlayerWithHookData {
    private HookEntity hook;
    public class_3222(class_3218 world, class_1799 mainHand, class_1799 offHand) { super(world, mainHand, offHand); }
    public HookEntity getHook() { return hook; }
    public void setHook(HookEntity hook) { this.hook = hook; }
}
