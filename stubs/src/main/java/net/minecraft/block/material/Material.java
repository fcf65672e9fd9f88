// Stand-in for Minecraft's class net.minecraft.block.material.Material: whether a block stops movement.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false);
    public static final Material field_151576_e = new Material(true, false);
    private final boolean solid, liquid;

    /**
     * Takes the flags directly; Minecraft's constructor takes a map color instead.
     */
    public Material(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }

    public boolean func_76230_c() {
        return solid;
    }

    public boolean func_76224_d() {
        return liquid;
    }
}
