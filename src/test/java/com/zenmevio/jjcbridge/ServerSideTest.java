/*
 * Runs the bridge as a dedicated server and checks its effects through the BridgeExample helpers,
 * which post player ticks, attacks and hurts on the event bus and read the results back. Ticks are
 * expected to copy a player's energy into curse power. Hurts on curse entities that are cut to
 * near zero are expected to come back as the attack's 12.0, with particles recorded in the
 * ServerLevel's sent list. The mod is built once for the class, so its listeners are shared, while
 * JUnit makes a new instance for each test, giving each test a fresh level and player.
 */
package com.zenmevio.jjcbridge;

import static example.BridgeExample.*;
import static net.minecraftforge.event.TickEvent.Phase.END;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.DistExecutor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerSideTest {
    /**
     * Fresh for each test, so sent holds only that test's particle messages.
     */
    private final ServerLevel level = new ServerLevel();
    /**
     * Holds 800 energy of a 1200 maximum; its curse variables start at zero.
     */
    private final Player player = player(level, 800, 1200, "");
    /**
     * What a tick returns when nothing is synced: the curse variables keep their default zeros.
     */
    private final List<Double> unchanged = List.of(0.0, 0.0, 0.0);

    @BeforeAll
    static void load() {
        // DistExecutor here runs code only for the side held at call time, so the side is set
        // before the mod is built.
        DistExecutor.side = Dist.DEDICATED_SERVER;
        new ZenmeVioJJCBridge();
    }

    /**
     * The attacker is both the causing and the direct entity. hit posts an attack of 12.0 and then
     * a hurt of cutTo, and returns what the hurt listeners leave.
     */
    private float hitOnCurseBy(Player attacker, float cutTo) {
        return hit(entity(level, "jujutsucraft", "mahito"), new DamageSource("player", attacker, attacker), cutTo);
    }

    @Test
    void onServerSoundsPlayAndTickSyncsEnergy() {
        assertTrue(plays("jujutsucraft:crush", 1.0f));
        // Tick 20 at END with 800 of 1200 energy copies current 800 and max 1200, and former
        // becomes 1200.
        assertEquals(List.of(1200.0, 800.0, 1200.0), tick(player, 20, END));
        assertTrue(player.getPersistentData().m_128471_("JujutsuSorcerer"));
    }

    @Test
    void syncSkipsOtherTicksPhasesClientLevelsAndPlayersWithoutEnergy() {
        // Tick count 15 syncs nothing, while 20 and 30 do in other tests.
        assertEquals(unchanged, tick(player, 15, END));
        assertEquals(unchanged, tick(player, 20, TickEvent.Phase.START));
        // A player in a client-side level is skipped.
        assertEquals(unchanged, tick(player(new Level(true), 800, 1200, ""), 20, END));
        // With no energy and the technique left at the variables' default, nothing is synced and
        // no sorcerer flag is written.
        Player none = player(level, 0, 0, "\"\"");
        assertEquals(unchanged, tick(none, 20, END));
        assertFalse(none.getPersistentData().m_128441_("JujutsuSorcerer"));
        // With the Limitless technique and no energy, only former is raised, to 500.
        assertEquals(List.of(500.0, 0.0, 0.0), tick(player(level, 0, 0, "Limitless"), 20, END));
    }

    @Test
    void syncRaisesFormerToAtLeast500AndKeepsHigherCurseValues() {
        // Energy of 100 of 300 meets curse power already at 900 of 1500: former rises to 500,
        // while current and max keep the higher values.
        Player weak = player(level, 100, 300, "");
        curseVars(weak).PlayerCursePower = 900;
        curseVars(weak).PlayerCursePowerMAX = 1500;
        assertEquals(List.of(500.0, 900.0, 1500.0), tick(weak, 30, END));
    }

    @Test
    void hitOnCurseCutToNearZeroIsRestoredWithParticles() {
        // Gives the attacker a held item, whose tag receives CursePower.
        player.mainHand = new ItemStack(new Item());
        // The hurt cut to 0.02 comes back as the 12.0 posted by the attack.
        assertEquals(12.0f, hitOnCurseBy(player, 0.02f));
        // Particles are centred on the target: y of 10 plus half its 2.0 height gives 11.0. Ten
        // colour particles come first, then one shock hit.
        assertEquals(List.of("jujutsucraft:particle_curse_power_blue at 4.0, 11.0, -2.0 x10",
                "jujutsucraft:particle_shock_hit at 4.0, 11.0, -2.0 x1"), level.sent);
        assertEquals("{CursePower=20.0}", player.mainHand.m_41784_().toString());
        // The hit alone sets the attacker's current curse power to its 800 energy; no tick ran in
        // this test.
        assertEquals(800.0, curseVars(player).PlayerCursePower);
    }

    @Test
    void onlyNearZeroHitsOnCursesByTheEnergyModAreRestored() {
        // A hit cut to 3.0 is not near zero, so it stays.
        assertEquals(3.0f, hitOnCurseBy(player, 3.0f));
        LivingEntity flaggedZombie = entity(level, "minecraft", "zombie");
        // Even with the CursedSpirit flag, a zombie from the minecraft namespace keeps its 0.02.
        flaggedZombie.getPersistentData().m_128379_("CursedSpirit", true);
        assertEquals(0.02f, hit(flaggedZombie, new DamageSource("player", player, player), 0.02f));
        // An attacker with no energy and the default technique gets no restore.
        assertEquals(0.02f, hitOnCurseBy(player(level, 0, 500, "\"\""), 0.02f));
        // Exactly two particle messages are recorded across the three hits above.
        assertEquals(2, level.sent.size());
        // With no attacker entity at all, a hurt on a curse is still restored to 12.0.
        assertEquals(12.0f, hit(entity(level, "jujutsucraft", "jogo"), new DamageSource("innate", null, null), 0.02f));
    }

    @Test
    void hitRecordedOver500msAgoIsNotRestored() throws InterruptedException {
        LivingEntity curse = entity(level, "jujutsucraft", "mahito");
        DamageSource source = new DamageSource("innate", null, null);
        // Records the attack, then waits past 500 ms, so the hurt finds the attack too old.
        attack(curse, source);
        Thread.sleep(510);
        assertEquals(0.02f, hurt(curse, source, 0.02f));
        assertTrue(level.sent.isEmpty());
    }

    @Test
    void attackersColourPicksTheParticleAndUnknownStaysBlue() {
        // Colours match regardless of case and with or without quotes; Pink has no mapping and
        // falls back to blue.
        String[] colours = {"\"Red\"", "purple", "Green", "Orange", "White", "Pink"};
        String[] particles = {"red", "purple", "green", "orange", "white", "blue"};
        for (int i = 0; i < colours.length; i++) {
            energy(player).CursedEnergyColour = colours[i];
            // Cleared on each round, so get(0) is this hit's first message, the colour particle.
            level.sent.clear();
            hitOnCurseBy(player, 0.02f);
            assertTrue(level.sent.get(0).startsWith("jujutsucraft:particle_curse_power_" + particles[i] + " "));
        }
    }
}
