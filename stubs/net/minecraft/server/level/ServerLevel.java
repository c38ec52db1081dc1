// Stand-in for the game's ServerLevel: records the particles it is asked to send.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** Each call as "type at x, y, z xcount". */
    public final List<String> sent = new ArrayList<>();

    public ServerLevel() { super(false); }

    /**
     * Returns nothing here; the game's version returns an int count.
     */
    public void m_8767_(SimpleParticleType type, double x, double y, double z, int count,
                        double dx, double dy, double dz, double speed) {
        sent.add(type + " at " + x + ", " + y + ", " + z + " x" + count);
    }
}
