/*
 * Runs the bridge on the client side and checks two effects. Sounds posted through PlaySoundEvent
 * are muted when listeners clear the event's sound, and a client tick resets the local player's
 * fade values. The side is set before the mod is built, and the plays and clientTick helpers post
 * the events.
 */
package com.zenmevio.jjcbridge.client;

import static example.BridgeExample.clientTick;
import static example.BridgeExample.plays;
import static org.junit.jupiter.api.Assertions.*;

import com.zenmevio.jjcbridge.ZenmeVioJJCBridge;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.DistExecutor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import zenmevio.network.ZenmevioModVariables;

class ClientSideTest {
    @BeforeAll
    static void load() {
        DistExecutor.side = Dist.CLIENT;
        new ZenmeVioJJCBridge();
    }

    @Test
    void hitSoundsAreMuted() {
        // Muted means the event's sound was set to null.
        assertFalse(plays("jujutsucraft:crush", 1.0f));
        assertFalse(plays("jujutsucraft:strong_hit", 1.0f));
        assertFalse(plays("jujutsucraft:guard_sword", 1.0f));
        assertFalse(plays("minecraft:block.anvil.place", 1.0f));
    }

    @Test
    void anvilOutsideTheVolumeBandAndOtherSoundsPlay() {
        // Anvil place at 0.5 or 1.5 still plays, so only volumes near 1.0 are muted.
        assertTrue(plays("minecraft:block.anvil.place", 0.5f));
        assertTrue(plays("minecraft:block.anvil.place", 1.5f));
        // Other curse mod sounds, such as slash, are left alone.
        assertTrue(plays("jujutsucraft:slash", 1.0f));
    }

    @Test
    void fadesAreClearedAtTickEndOnly() {
        // clientTick gives a new local player fades of 0.6 and 0.4; END leaves both at zero.
        ZenmevioModVariables.PlayerVariables end = clientTick(TickEvent.Phase.END);
        assertEquals(0.0, end.LapseBlueFade + end.ReversalRedFade);
        // START leaves both fades untouched.
        ZenmevioModVariables.PlayerVariables start = clientTick(TickEvent.Phase.START);
        assertEquals(0.6, start.LapseBlueFade);
        assertEquals(0.4, start.ReversalRedFade);
    }
}
