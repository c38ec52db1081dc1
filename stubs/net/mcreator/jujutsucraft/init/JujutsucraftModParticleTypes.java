// Stand-in for the curse mod's particle types.
package net.mcreator.jujutsucraft.init;

import java.util.function.Supplier;

import net.minecraft.core.particles.SimpleParticleType;

public class JujutsucraftModParticleTypes {
    public static final Supplier<SimpleParticleType> PARTICLE_CURSE_POWER_BLUE = register("curse_power_blue");
    public static final Supplier<SimpleParticleType> PARTICLE_CURSE_POWER_RED = register("curse_power_red");
    public static final Supplier<SimpleParticleType> PARTICLE_CURSE_POWER_PURPLE = register("curse_power_purple");
    public static final Supplier<SimpleParticleType> PARTICLE_CURSE_POWER_GREEN = register("curse_power_green");
    public static final Supplier<SimpleParticleType> PARTICLE_CURSE_POWER_ORANGE = register("curse_power_orange");
    public static final Supplier<SimpleParticleType> PARTICLE_CURSE_POWER_WHITE = register("curse_power_white");
    public static final Supplier<SimpleParticleType> PARTICLE_SHOCK_HIT = register("shock_hit");

    private static Supplier<SimpleParticleType> register(String path) {
        SimpleParticleType type = new SimpleParticleType("jujutsucraft:particle_" + path);
        return () -> type;
    }
}
