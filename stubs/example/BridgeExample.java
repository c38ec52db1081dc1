// Example that plays the game's part: it loads the mod on a side (first argument, CLIENT by default), posts each
// event the mod listens to and prints what it changed. The tests play the game's part through its methods too.
package example;

import java.util.List;

import com.zenmevio.jjcbridge.ZenmeVioJJCBridge;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.ForgeRegistries;
import zenmevio.network.ZenmevioModVariables;

public class BridgeExample {
    public static void main(String[] args) {
        System.setProperty("log4j2.level", "INFO");
        DistExecutor.side = Dist.valueOf(args.length > 0 ? args[0] : "CLIENT");
        new ZenmeVioJJCBridge();

        ServerLevel level = new ServerLevel();
        Player player = player(level, 800, 1200, "\"\"");
        energy(player).CursedEnergyColour = "\"Red\"";
        player.mainHand = new ItemStack(new Item());
        System.out.println("Tick, energy 800 of 1200: curse power former, current, max " + tick(player, 20, TickEvent.Phase.END)
                + ", data " + player.getPersistentData());

        float dealt = hit(entity(level, "jujutsucraft", "mahito"), new DamageSource("player", player, player), 0.02f);
        System.out.println("Hit 12.0 on a curse, cut to 0.02: " + dealt + " dealt, item tag " + player.mainHand.m_41784_());
        level.sent.forEach(particles -> System.out.println("  " + particles));

        System.out.println("Sound jujutsucraft:crush " + (plays("jujutsucraft:crush", 1.0f) ? "plays" : "muted"));
        ZenmevioModVariables.PlayerVariables fades = clientTick(TickEvent.Phase.END);
        System.out.println("Client tick, fades 0.6 and 0.4: now " + fades.LapseBlueFade + " and " + fades.ReversalRedFade);
    }

    public static Player player(Level level, double energy, double max, String technique) {
        Player player = new Player(level);
        ZenmevioModVariables.PlayerVariables vars = new ZenmevioModVariables.PlayerVariables();
        vars.CursedEnegry = energy;
        vars.CursedEnegryMax = max;
        vars.Technique = technique;
        player.attach(ZenmevioModVariables.PLAYER_VARIABLES_CAPABILITY, vars);
        player.attach(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, new JujutsucraftModVariables.PlayerVariables());
        return player;
    }

    public static ZenmevioModVariables.PlayerVariables energy(Player player) {
        return player.getCapability(ZenmevioModVariables.PLAYER_VARIABLES_CAPABILITY, null).resolve().get();
    }

    public static JujutsucraftModVariables.PlayerVariables curseVars(Player player) {
        return player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).resolve().get();
    }

    /** Returns curse power former, current and max. */
    public static List<Double> tick(Player player, int tick, TickEvent.Phase phase) {
        player.f_19797_ = tick;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
        JujutsucraftModVariables.PlayerVariables vars = curseVars(player);
        return List.of(vars.PlayerCursePowerFormer, vars.PlayerCursePower, vars.PlayerCursePowerMAX);
    }

    /** 2.0 high, at 4, 10, -2. */
    public static LivingEntity entity(Level level, String namespace, String path) {
        EntityType type = new EntityType(2.0f);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(namespace, path), type);
        LivingEntity entity = new LivingEntity(type, level);
        entity.setPos(4, 10, -2);
        return entity;
    }

    /** Returns the amount dealt. */
    public static float hit(LivingEntity target, DamageSource source, float cutTo) {
        attack(target, source);
        return hurt(target, source, cutTo);
    }

    public static void attack(LivingEntity target, DamageSource source) {
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(target, source, 12.0f));
    }

    public static float hurt(LivingEntity target, DamageSource source, float cutTo) {
        LivingHurtEvent hurt = new LivingHurtEvent(target, source, cutTo);
        MinecraftForge.EVENT_BUS.post(hurt);
        return hurt.getAmount();
    }

    public static boolean plays(String sound, float volume) {
        String[] location = sound.split(":");
        PlaySoundEvent event = new PlaySoundEvent(new SoundInstance(new ResourceLocation(location[0], location[1]), volume));
        MinecraftForge.EVENT_BUS.post(event);
        return event.getSound() != null;
    }

    /** Fades 0.6 and 0.4 before the tick. */
    public static ZenmevioModVariables.PlayerVariables clientTick(TickEvent.Phase phase) {
        LocalPlayer player = new LocalPlayer(new Level(true));
        ZenmevioModVariables.PlayerVariables vars = new ZenmevioModVariables.PlayerVariables();
        vars.LapseBlueFade = 0.6;
        vars.ReversalRedFade = 0.4;
        player.attach(ZenmevioModVariables.PLAYER_VARIABLES_CAPABILITY, vars);
        Minecraft.m_91087_().f_91074_ = player;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
        return vars;
    }
}
