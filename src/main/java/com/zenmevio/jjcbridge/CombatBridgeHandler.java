package com.zenmevio.jjcbridge;

import zenmevio.network.ZenmevioModVariables;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.jujutsucraft.init.JujutsucraftModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Carries a hit on a JujutsuCraft curse from the attack event to the hurt event, so ZenmeVio
 * damage cut to almost nothing in between can be put back.
 */
public class CombatBridgeHandler {

    // Lookup table to store the original damage amount connecting LivingAttackEvent to LivingHurtEvent
    private static final Map<UUID, Float> PENDING_DAMAGE = new ConcurrentHashMap<>();
    /**
     * Keyed by target UUID like PENDING_DAMAGE. A second attack before the hurt event overwrites
     * both entries, and stale entries stay until that target is hurt again.
     */
    private static final Map<UUID, Long> PENDING_TIMESTAMP = new ConcurrentHashMap<>();

    /**
     * Checks if an entity is a JujutsuCraft cursed spirit.
     */
    public static boolean isJujutsuCraftCurse(LivingEntity entity) {
        if (entity == null) return false;
        ResourceLocation loc = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // Only entities registered under the "jujutsucraft" namespace qualify, even if they carry
        // the CursedSpirit flag.
        if (loc == null || !loc.m_135827_().equals("jujutsucraft")) return false;
        
        // Check for standard marker flag
        if (entity.getPersistentData().m_128471_("CursedSpirit")) return true;
        
        String path = loc.m_135815_();
        // Fallback checks by registry path
        return path.contains("cursed_spirit") || path.equals("mahito") || path.equals("jogo")
                || path.equals("hanami") || path.equals("dagon") || path.equals("ko_guy")
                || path.equals("finger_bearer") || path.equals("tamamo_no_mae");
    }

    /**
     * Checks if the damage source is powered by ZenmeVio cursed energy or techniques.
     */
    public static boolean isZenmeVioAttack(DamageSource source) {
        if (source == null) return false;
        String msgId = source.m_19385_();

        // These damage types always count as ZenmeVio attacks
        if ("innate".equals(msgId) || "normal_damage".equals(msgId)) {
            // These message ids count whoever the attacker is, even with no player behind them.
            return true;
        }

        Entity attacker = source.m_7639_();
        if (attacker instanceof Player player) {
            // Check ZenmeVio capability data
            Optional<ZenmevioModVariables.PlayerVariables> opt =
                    player.getCapability(ZenmevioModVariables.PLAYER_VARIABLES_CAPABILITY, null).resolve();
            // Without the capability, a player attack falls through to the projectile check.
            if (opt.isPresent()) {
                ZenmevioModVariables.PlayerVariables zenmevioVars = opt.get();
                // If the player is a sorcerer or has cursed energy charged
                return zenmevioVars.CursedEnegry > 0.0 || (zenmevioVars.Technique != null && !zenmevioVars.Technique.isEmpty() && !zenmevioVars.Technique.equals("\"\""));
            }
        }

        // Check if direct entity is a ZenmeVio projectile
        Entity immediate = source.m_7640_();
        if (immediate instanceof Projectile proj) {
            ResourceLocation loc = ForgeRegistries.ENTITY_TYPES.getKey(proj.m_6095_());
            if (loc != null && loc.m_135827_().equals("zenmevio")) {
                return true;
            }
        }

        return false;
    }

    /**
     * HIGHEST records the amount before other listeners at later priorities can cancel or change
     * the attack.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingAttack(LivingAttackEvent event) {
        LivingEntity target = event.getEntity();
        if (target == null || target.m_9236_().m_5776_()) return;

        // Target must be a JujutsuCraft Cursed Spirit
        if (!isJujutsuCraftCurse(target)) return;

        DamageSource source = event.getSource();
        if (!isZenmeVioAttack(source)) return;

        float amount = event.getAmount();
        // Zero or negative hits store nothing, so the hurt handler never restores or shows effects
        // for them.
        if (amount <= 0) return;

        // Give the held item a CursePower tag if it has none
        Entity attacker = source.m_7639_();
        if (attacker instanceof Player player) {
            // Update JJC variables
            CursedEnergySyncHandler.syncCursedEnergy(player);

            ItemStack mainHand = player.m_21205_();
            // Marks only a real held item, and never overwrites an existing CursePower value.
            if (!mainHand.m_41619_() && mainHand.m_41720_() != Items.f_41852_) {
                if (!mainHand.m_41784_().m_128441_("CursePower")) {
                    mainHand.m_41784_().m_128347_("CursePower", 20.0);
                }
            }
        }

        // Save the calculated base damage to the lookup table
        PENDING_DAMAGE.put(target.m_20148_(), amount);
        // Stamped in wall-clock milliseconds, compared against the 500 ms window in onLivingHurt.
        PENDING_TIMESTAMP.put(target.m_20148_(), System.currentTimeMillis());
    }

    /**
     * LOWEST runs after other listeners have reduced the amount, so the check sees the final
     * value.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        if (target == null || target.m_9236_().m_5776_()) return;
        if (!isJujutsuCraftCurse(target)) return;

        UUID targetId = target.m_20148_();
        // Both entries are removed on every hurt event, so a pending value is used at most once,
        // even when it is too old.
        Float originalAmount = PENDING_DAMAGE.remove(targetId);
        Long timestamp = PENDING_TIMESTAMP.remove(targetId);

        // Only perform restoration if both values exist and are within 500ms
        if (originalAmount != null && timestamp != null && (System.currentTimeMillis() - timestamp) < 500) {
            // Only a near-zero result is restored. For example, 10.0 reduced to 0.02 becomes 10.0
            // again, but 10.0 reduced to 3.0 stays 3.0.
            if (event.getAmount() <= 0.05f && originalAmount > 0.05f) {
                // Restore the original amount when the damage was reduced to almost nothing
                event.setAmount(originalAmount);
            }

            // Play the visual effects of cursed energy hit
            spawnCursedEnergyVFX(target, event.getSource());
        }
    }

    private static void spawnCursedEnergyVFX(LivingEntity target, DamageSource source) {
        if (target.m_9236_() instanceof ServerLevel serverLevel) {
            String color = "Blue";
            Entity attacker = source.m_7639_();
            if (attacker instanceof Player player) {
                Optional<ZenmevioModVariables.PlayerVariables> opt =
                        player.getCapability(ZenmevioModVariables.PLAYER_VARIABLES_CAPABILITY, null).resolve();
                // Quotes are stripped first, so a stored value like "\"Red\"" still matches below.
                // Any unmatched colour keeps blue.
                if (opt.isPresent() && opt.get().CursedEnergyColour != null) {
                    color = opt.get().CursedEnergyColour.replace("\"", "").trim();
                }
            }

            SimpleParticleType ceParticle = JujutsucraftModParticleTypes.PARTICLE_CURSE_POWER_BLUE.get();
            if (color.equalsIgnoreCase("Red")) {
                ceParticle = JujutsucraftModParticleTypes.PARTICLE_CURSE_POWER_RED.get();
            } else if (color.equalsIgnoreCase("Purple")) {
                ceParticle = JujutsucraftModParticleTypes.PARTICLE_CURSE_POWER_PURPLE.get();
            } else if (color.equalsIgnoreCase("Green")) {
                ceParticle = JujutsucraftModParticleTypes.PARTICLE_CURSE_POWER_GREEN.get();
            } else if (color.equalsIgnoreCase("Orange")) {
                ceParticle = JujutsucraftModParticleTypes.PARTICLE_CURSE_POWER_ORANGE.get();
            } else if (color.equalsIgnoreCase("White")) {
                ceParticle = JujutsucraftModParticleTypes.PARTICLE_CURSE_POWER_WHITE.get();
            }

            double x = target.m_20185_();
            // Particles start at half the entity's height so they appear at its middle.
            double y = target.m_20186_() + target.m_20206_() * 0.5;
            double z = target.m_20189_();

            // Shoot Cursed Energy particles
            serverLevel.m_8767_(ceParticle, x, y, z, 10, 0.3, 0.4, 0.3, 0.08);
            // Sparks
            SimpleParticleType spark = JujutsucraftModParticleTypes.PARTICLE_SHOCK_HIT.get();
            serverLevel.m_8767_(spark, x, y, z, 1, 0.1, 0.1, 0.1, 0.01);
        }
    }
}
