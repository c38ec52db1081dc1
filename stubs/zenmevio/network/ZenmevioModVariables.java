// Stand-in for the energy mod's player variables.
package zenmevio.network;

import net.minecraftforge.common.capabilities.Capability;

public class ZenmevioModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>();

    public static class PlayerVariables {
        public double CursedEnegry;
        public double CursedEnegryMax;
        public double LapseBlueFade;
        public double ReversalRedFade;
        public String Technique = "\"\"";
        public String CursedEnergyColour = "\"\"";
    }
}
