// Stand-in for Yo Hooks' hook entity.
package com.yori3o.yo_hooks.common.entity;

import net.minecraft.*;

public class HookEntity extends class_1297 {
    public int damageOnHit = 4;
    private final class_1657 owner;
    private float length;
    private boolean inBlock;
    public HookEntity(class_1937 world, class_1657 owner) { super(world, 0.25f); this.owner = owner; }
    public class_1657 getPlayerOwner() { return owner; }
    public float getLength() { return length; }
    public void setLength(float length) { this.length = length; }
    public boolean isInBlock() { return inBlock; }
    private void setInBlock(boolean inBlock) { this.inBlock = inBlock; }

    public void method_7454(class_3966 hit) {
        if (!method_73183().method_8608() && hit.method_17782() instanceof class_1309 living) living.method_64397((class_3218) method_73183(), method_73183().method_48963().method_48811(this, owner), damageOnHit);
    }

    @Override public void method_5773() { if (!inBlock) super.method_5773(); }
}
