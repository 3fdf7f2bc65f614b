// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    private final float height;
    private class_243 position = class_243.field_1353, velocity = class_243.field_1353;
    private boolean removed;
    public class_1297(class_1937 world, float height) { this.world = world; this.height = height; }
    public class_1937 method_73183() { return world; }
    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }
    public class_243 method_73189() { return position; }
    public double method_23317() { return position.field_1352; }
    public double method_23318() { return position.field_1351; }
    public double method_23321() { return position.field_1350; }
    public float method_17682() { return height; }
    /**
     * Eye height is always 0.85 of height in this stub, so a player's eye is at 1.53, not
     * Minecraft's standing 1.62.
     */
    public class_243 method_33571() { return position.method_1019(new class_243(0, height * 0.85, 0)); }
    public void method_5814(double x, double y, double z) { position = new class_243(x, y, z); }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_5762(double x, double y, double z) { velocity = velocity.method_1019(new class_243(x, y, z)); }
    public void method_5773() { position = position.method_1019(velocity); }
}
