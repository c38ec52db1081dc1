/*
 * Client-side handler that suppresses three JujutsuCraft hit sounds and the anvil place sound at
 * near-normal volume, and keeps two ZenmeVio fade values at zero. Sounds are intercepted in
 * PlaySoundEvent before playback, and setting the event's sound to null stops it from playing. At
 * the end of each client tick, the local player's capability is checked and any positive
 * LapseBlueFade or ReversalRedFade is cleared.
 */
package com.zenmevio.jjcbridge.client;

import zenmevio.network.ZenmevioModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class SoundMuteHandler {

    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        SoundInstance sound = event.getSound();
        // Sounds without a location are left alone, which also keeps the toString call below from
        // failing.
        if (sound == null || sound.m_7904_() == null) return;

        String soundId = sound.m_7904_().toString();
        
        // Mute these JujutsuCraft hit sounds
        if (soundId.equals("jujutsucraft:strong_hit") || 
            soundId.equals("jujutsucraft:guard_sword") || 
            soundId.equals("jujutsucraft:crush")) {
            event.setSound(null); // Mute it
            return;
        }

        // Mute the anvil place sound only when its volume is close to 1.0
        if (soundId.equals("minecraft:block.anvil.place")) {
            // The range is inclusive: a volume of 1.0 or 0.8 is muted, while 0.5 or 1.5 still
            // plays.
            if (sound.m_7783_() >= 0.79f && sound.m_7783_() <= 1.21f) {
                event.setSound(null);
            }
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // The local player is null while no world is loaded, for example on the title screen.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        // Reset the blue and red fade values of ZenmeVio skills every tick
        player.getCapability(ZenmevioModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(zenmevioVars -> {
            // Only positive values are reset; zero or negative values are left as they are.
            if (zenmevioVars.LapseBlueFade > 0.0) {
                zenmevioVars.LapseBlueFade = 0.0;
            }
            if (zenmevioVars.ReversalRedFade > 0.0) {
                zenmevioVars.ReversalRedFade = 0.0;
            }
        });
    }
}
