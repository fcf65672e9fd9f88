// Stand-in for Minecraft's class net.minecraft.block.Block: a kind of block, with one state.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
    public final Material field_149764_J;
    private final IBlockState defaultState = () -> this;

    public Block(Material material) {
        this.field_149764_J = material;
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    /** Whether an entity may pass through the block. */
    public boolean func_176205_b(World world, BlockPos pos) {
        return !field_149764_J.func_76230_c();
    }
}
