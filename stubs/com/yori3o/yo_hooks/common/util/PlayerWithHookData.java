// Stand-in for Yo Hooks' hook slot on a player.
package com.yori3o.yo_hooks.common.util;

import com.yori3o.yo_hooks.common.entity.HookEntity;

public interface PlayerWithHookData {
    HookEntity getHook();
    void setHook(HookEntity hook);
}
