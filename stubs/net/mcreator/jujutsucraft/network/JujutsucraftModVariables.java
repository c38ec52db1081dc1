// Stand-in for the curse mod's player variables.
package net.mcreator.jujutsucraft.network;

import net.minecraftforge.common.capabilities.Capability;

public class JujutsucraftModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>();

    public static class PlayerVariables {
        public double PlayerCursePowerFormer;
        public double PlayerCursePower;
        public double PlayerCursePowerMAX;
    }
}
