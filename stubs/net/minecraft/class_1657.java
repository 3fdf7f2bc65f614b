// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    /**
     * Hands stay fixed; Minecraft reads the selected inventory slot.
     */
    private final class_1799 mainHand, offHand;
    public class_1657(class_1937 world, class_1799 mainHand, class_1799 offHand) { super(world, 1.8f); this.mainHand = mainHand; this.offHand = offHand; }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
}
