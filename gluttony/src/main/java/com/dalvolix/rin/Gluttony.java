/*
 * Forge mod entry point: when a Player joins a world, its FoodData is replaced by an
 * ImprovedFoodStats instance, written into the reflected Player field after a CompoundTag round
 * trip.
 */
package com.dalvolix.rin;

import java.lang.reflect.Field;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("gluttony")
public class Gluttony {
    public static final Logger LOGGER = LogManager.getLogger();

    public Gluttony() {
        // Registers this instance so the annotated handler below receives events from the Forge
        // bus.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event){
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            FoodData oldStats = player.m_36324_();
            // Skips players already holding an ImprovedFoodStats, so repeated join events keep the
            // same object.
            if (!(oldStats instanceof ImprovedFoodStats)) {
                // Replace the player's food data with the uncapped version, carrying over the current values
                ImprovedFoodStats newStats = new ImprovedFoodStats();
                CompoundTag foodnbt = new CompoundTag();
                oldStats.m_38719_(foodnbt);
                newStats.m_38715_(foodnbt);
                try {
                    foodStat.set(player, newStats);
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    // On failure the player keeps the original FoodData, and only a stack trace is
                    // printed.
                    e.printStackTrace();
                }
            }
        }
    }
	
    /**
     * Resolved once when the class is initialised, before the constructor or any handler runs.
     */
    private static Field foodStat = ObfuscationReflectionHelper.findField(Player.class, "f_36097_");

}
