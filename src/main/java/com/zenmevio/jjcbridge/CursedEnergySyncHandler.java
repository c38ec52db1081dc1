/*
 * Copies ZenmeVio cursed energy into JujutsuCraft's player variables on the server, so players
 * with ZenmeVio energy or a technique get JujutsuCraft values at least as high as their ZenmeVio
 * ones. The tick handler runs the sync every tenth tick, and CombatBridgeHandler also calls
 * syncCursedEnergy directly before recording a hit. Each JujutsuCraft value is only ever raised,
 * and the JujutsuSorcerer flag is set in the player's persistent data.
 */
package com.zenmevio.jjcbridge;

import zenmevio.network.ZenmevioModVariables;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CursedEnergySyncHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player tick events fire in both START and END phases, so filtering to END runs the check
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        // Client-side players are skipped so only the server's capability data is changed.
        if (player == null || player.m_9236_().m_5776_()) return;

        // Run every 10 ticks (0.5 second)
        if (player.f_19797_ % 10 != 0) return;

        syncCursedEnergy(player);
    }

    /**
     * Calling this again with unchanged ZenmeVio values changes nothing, since each assignment
     * only happens when the JujutsuCraft value is lower.
     */
    public static void syncCursedEnergy(Player player) {
        if (player == null || player.m_9236_().m_5776_()) return;

        player.getCapability(ZenmevioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(zenmevioVars -> {
            // Check if player is a cursed user or has a technique
            boolean hasCE = zenmevioVars.CursedEnegry > 0 || zenmevioVars.CursedEnegryMax > 0;
            // A technique counts only when it is non-null, non-empty and not a string holding just
            // two quote characters.
            boolean hasTech = zenmevioVars.Technique != null && !zenmevioVars.Technique.isEmpty() && !zenmevioVars.Technique.equals("\"\"");

            // Players with no ZenmeVio energy or technique have neither their JujutsuCraft
            // values nor their flag touched.
            if (hasCE || hasTech) {
                player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(jjcVars -> {
                    // Raise JJC former/current/max CursePower to at least the ZenmeVio values
                    double targetFormer = Math.max(jjcVars.PlayerCursePowerFormer, Math.max(500.0, zenmevioVars.CursedEnegryMax));
                    if (jjcVars.PlayerCursePowerFormer < targetFormer) {
                        jjcVars.PlayerCursePowerFormer = targetFormer;
                    }

                    // For example, JJC power 40 and ZenmeVio energy 100 become 100, but JJC power
                    // 150 stays 150.
                    double targetPower = Math.max(jjcVars.PlayerCursePower, zenmevioVars.CursedEnegry);
                    if (jjcVars.PlayerCursePower < targetPower) {
                        jjcVars.PlayerCursePower = targetPower;
                    }

                    double targetMax = Math.max(jjcVars.PlayerCursePowerMAX, zenmevioVars.CursedEnegryMax);
                    if (jjcVars.PlayerCursePowerMAX < targetMax) {
                        jjcVars.PlayerCursePowerMAX = targetMax;
                    }
                });

                // Mark player as a JujutsuSorcerer server-side
                player.getPersistentData().m_128379_("JujutsuSorcerer", true);
            }
        });
    }
}
