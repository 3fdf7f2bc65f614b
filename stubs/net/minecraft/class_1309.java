// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;
    public class_1309(class_1937 world, float height) { super(world, height); }
    /**
     * Damage only subtracts here, unlike Minecraft, which also applies armor and invulnerability
     * checks.
     */
    public void method_64397(class_3218 world, class_1282 source, float amount) { health -= amount; }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }
}
