/*
 * Mod entry point that registers the bridge's handlers on the Forge event bus when the mod is
 * constructed. The energy sync and combat handlers are registered as classes on every side, which
 * subscribes their static event methods; the sound handler is registered only on the physical
 * client.
 */
package com.zenmevio.jjcbridge;

import com.zenmevio.jjcbridge.client.SoundMuteHandler;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ZenmeVioJJCBridge.MODID)
public class ZenmeVioJJCBridge {
    public static final String MODID = "zenmevio_jjc_bridge";
    public static final Logger LOGGER = LogManager.getLogger();

    public ZenmeVioJJCBridge() {
        LOGGER.info("[ZenmeVio - JujutsuCraft Bridge] Initializing compatibility bridge...");

        // Register Sync Energy Handler
        MinecraftForge.EVENT_BUS.register(CursedEnergySyncHandler.class);

        // Register Combat Interceptor
        MinecraftForge.EVENT_BUS.register(CombatBridgeHandler.class);

        // Register Client-Side Sound Muter and Visual Fader
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // Wrapping this in DistExecutor keeps the client-only handler class from loading on a
            // dedicated server.
            MinecraftForge.EVENT_BUS.register(SoundMuteHandler.class);
            LOGGER.info("[ZenmeVio - JujutsuCraft Bridge] Client sound muter registered.");
        });

        LOGGER.info("[ZenmeVio - JujutsuCraft Bridge] Bridge initialized successfully.");
    }
}
