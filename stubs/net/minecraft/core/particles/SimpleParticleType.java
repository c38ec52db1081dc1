// Stand-in for the game's SimpleParticleType.
package net.minecraft.core.particles;

public class SimpleParticleType {
    private final String name;

    /**
     * Takes a name here; the game's constructor takes a limiter flag and no name.
     */
    public SimpleParticleType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
